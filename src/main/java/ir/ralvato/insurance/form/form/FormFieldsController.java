/*
 * Gives the host access to the child form's input fields: validate or enable a field by id, and
 * push in city or foreign search data. FormFragment receives one through setFieldsController.
 */
package ir.ralvato.insurance.form.form;

import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;

import java.util.List;

public interface FormFieldsController {
    boolean validateField(int fieldId);

    void setCityResult(RspDoInsCityList.Result result);

    void setFoSearch(RspFoInsSearch.Result result, List<RspFoInsSearch.Passenger> passengers);

    void setFieldEnabled(int field, boolean enabled);

    /**
     * Empty marker type.
     */
    interface FieldsMarker {
    }
}
