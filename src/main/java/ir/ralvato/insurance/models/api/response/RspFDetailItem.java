/*
 * Outbound and return leg lists whose getters never return null. A missing list, including one set
 * to null, is replaced by an empty list that is kept, so callers may add to it directly.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.ArrayList;

public class RspFDetailItem {
    private ArrayList<RspFlightDetailItem> dept;
    private ArrayList<RspFlightDetailItem> ret;

    public ArrayList<RspFlightDetailItem> getDept() {
        if (dept == null)
            dept = new ArrayList<>();
        return dept;
    }

    public ArrayList<RspFlightDetailItem> getRet() {
        if (ret == null)
            ret = new ArrayList<>();
        return ret;
    }

    public void setDept(ArrayList<RspFlightDetailItem> dept) {
        this.dept = dept;
    }

    public void setRet(ArrayList<RspFlightDetailItem> ret) {
        this.ret = ret;
    }
}
