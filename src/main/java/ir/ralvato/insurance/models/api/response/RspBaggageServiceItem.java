/*
 * Six lists of Pax entries, split into per-pax and group lists, each in inbound, outbound and
 * undirected variants. The getters return the lists as stored, which is null for any list absent
 * from the decoded JSON.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.List;

public class RspBaggageServiceItem {
    private List<Pax> PerPaxInbound;
    private List<Pax> PerPaxOutbound;
    private List<Pax> GroupPaxInbound;
    private List<Pax> GroupPaxOutbound;
    private List<Pax> GroupPax;
    private List<Pax> PerPax;

    public List<Pax> getGroupPax() {
        return GroupPax;
    }

    public List<Pax> getGroupPaxInbound() {
        return GroupPaxInbound;
    }

    public List<Pax> getGroupPaxOutbound() {
        return GroupPaxOutbound;
    }

    public List<Pax> getPerPax() {
        return PerPax;
    }

    public List<Pax> getPerPaxInbound() {
        return PerPaxInbound;
    }

    public List<Pax> getPerPaxOutbound() {
        return PerPaxOutbound;
    }
}
