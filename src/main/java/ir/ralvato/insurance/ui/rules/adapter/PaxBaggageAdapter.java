/*
 * Lists Pax entries in a RecyclerView that mixes header rows and baggage rows, choosing between
 * them by each entry's id. getItemViewType returns that id, onCreateViewHolder inflates the header
 * layout for -1 and the baggage layout otherwise, and onBindViewHolder re-reads the type so the
 * cast matches the holder made for it.
 */
package ir.ralvato.insurance.ui.rules.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.Pax;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.List;

public class PaxBaggageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Pax> paxList;

    public PaxBaggageAdapter(List<Pax> paxList) {
        this.paxList = paxList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type -1 marks a header row
        if(viewType != -1) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pax_baggage, parent, false));
        }
        else{
            return new HeaderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pax_baggage_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        Pax pax = paxList.get(position);

        if(getItemViewType( position ) != -1)
            ((VH) holder).bind(pax);
        else
            ((HeaderVH) holder).bind(pax);
    }

    @Override
    public int getItemCount() {
        return paxList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the raw id makes every distinct id its own view type, so baggage rows with
        // different ids are pooled and recycled separately.
        return paxList.get(position).getId();
    }

    class VH extends RecyclerView.ViewHolder{

        TextView txt_text;

        VH( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Pax pax){

            // Shows the text, a " - " separator and the formatted amount, e.g. text X with amount
            // 20 gives "X - " followed by 20 formatted; a null text throws here.
            txt_text.setText(pax.getText()
                    .concat(" - ")
                    .concat(ViewUtils.groupDigitsWithCommas(String.valueOf(pax.getAmount()))));
        }

    }

    class HeaderVH extends RecyclerView.ViewHolder{

        TextView txt_header;

        HeaderVH( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Pax pax){

        // Headers show only the text; the amount is ignored.
        txt_header.setText(pax.getText());
        }

    }
}
