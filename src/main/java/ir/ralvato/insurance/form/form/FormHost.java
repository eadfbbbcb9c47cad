/*
 * Calls that child form fragments make back into their host. FormFragment implements it and passes
 * itself to InsuranceFormFragment, VerifyInfoFragment and BookFragment. Reserve requests, city
 * choice and rule state reach the presenter through it.
 */
package ir.ralvato.insurance.form.form;

import ir.ralvato.insurance.models.api.request.ReqDoInsReserve;
import ir.ralvato.insurance.models.api.request.ReqFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;

public interface FormHost {
    void setFieldsController(FormFieldsController controller);

    void onNextRequested();

    void onFormFinished();

    void sendDoReserve(ReqDoInsReserve request);

    void sendFoReserve(ReqFoInsReserve request);

    void setCity(RspDoInsCityList.Result result);

    void onStepSelected(int type);

    void setRulesAccepted(boolean accepted, int formType);

    void setRuleState(boolean accepted, int formType);

    void refreshData();

    /**
     * Empty; FormFragment implements it next to FormHost.
     */
    interface FormHostMarker {
    }
}
