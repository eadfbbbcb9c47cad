/*
 * Holds three lists of rule strings under the keys ADT, CHD and INF, and getRulesOf picks one of
 * them by that exact key.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.List;

public class RspRuleItem {
    private List<String> CHD;
    private List<String> ADT;
    private List<String> INF;

    public List<String> getADT() {
        return ADT;
    }

    public List<String> getCHD() {
        return CHD;
    }

    public List<String> getINF() {
        return INF;
    }

    /**
     * Any other key, including a different letter case, returns null, and a null key throws
     * NullPointerException from the string switch.
     */
    public List<String> getRulesOf(String ADTorCHDorINF){
        switch (ADTorCHDorINF){
            case "ADT" :
                return ADT;
            case "CHD" :
                return CHD;
            case "INF" :
                return INF;
            default:
                return null;
        }
    }

}
