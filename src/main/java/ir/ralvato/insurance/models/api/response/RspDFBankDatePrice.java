/*
 * Gson target with twelve String fields: three quentity values, then soto, tax and final for each
 * of adt, chd and inf. Each field name is the JSON key Gson matches.
 */
package ir.ralvato.insurance.models.api.response;

public class RspDFBankDatePrice {

    private String quentity_adult;

    private String quentity_child;

    private String quentity_infant;

    private String soto_adt;

    private String tax_adt;

    private String final_adt;

    private String soto_chd;

    private String tax_chd;

    private String final_chd;

    private String soto_inf;

    private String tax_inf;

    private String final_inf;

}
