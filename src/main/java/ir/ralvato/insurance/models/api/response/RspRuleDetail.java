/*
 * Holds a subtitle and text pair, exposed through plain getters.
 */
package ir.ralvato.insurance.models.api.response;

public class RspRuleDetail {
    public String subtitle;
    public String text;

    public String getSubtitle() {
        return subtitle;
    }

    public String getText() {
        return text;
    }
}
