/*
 * Holder for the rule object list; the field is also public.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.List;

public class RspFRuleItem {
    public List<RspFRuleItemObject> rules;

    public List<RspFRuleItemObject> getRules() {
        return rules;
    }
}
