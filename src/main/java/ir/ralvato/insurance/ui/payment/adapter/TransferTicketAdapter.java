/*
 * Lists transfer bookings, one adapter_transfer_ticket row per RspTransferBook.FinalResult. Each
 * row shows a title chosen by position, the invoice code, origin, destination, departure date and
 * time, and the cars. It also loads the organisation's image with Glide. The stored context
 * supplies both the title strings and the Glide request.
 */
package ir.ralvato.insurance.ui.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspTransferBook;

import java.util.ArrayList;

public class TransferTicketAdapter extends RecyclerView.Adapter<TransferTicketAdapter.VH> {

    private ArrayList<RspTransferBook.FinalResult> results;
    /**
     * Used for string lookups and as Glide's context. Glide.with ties each image load to this
     * context's lifecycle.
     */
    private Context context;

    public class VH extends RecyclerView.ViewHolder {
        TextView txt_title;
        TextView txt_reserve_code;
        TextView txt_origin;
        TextView txt_destination;
        TextView txt_move_date;
        TextView txt_car;
        ImageView img_organization;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public TransferTicketAdapter(Context context, ArrayList<RspTransferBook.FinalResult> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspTransferBook.FinalResult finalResult = results.get(position);
        // Only position 0 gets the wenty string, and every later row gets returny. Example: with
        // three results, rows 1 and 2 both show returny.
        holder.txt_title.setText(position == 0 ? context.getString(R.string.wenty) : context.getString(R.string.returny));
        holder.txt_reserve_code.setText(finalResult.getInvoice_code());
        holder.txt_origin.setText(finalResult.getOrigin());
        holder.txt_destination.setText(finalResult.getDestination());
        holder.txt_move_date.setText(finalResult.getDeparture_date_and_time());
        holder.txt_car.setText(finalResult.getCars());

        // Shows the yellow colour while loading and the primary-dark colour if loading fails.
        // DiskCacheStrategy.ALL caches both the source and the resized image, so scrolling back
        // reloads from disk, not the network.
        DrawableTypeRequest request = Glide.with(context).load(finalResult.getOrg_image_url());
        request.placeholder(R.color.yellow);
        request.error(R.color.colorPrimaryDark);
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(holder.img_organization);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but left unattached, as RecyclerView adds
        // each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transfer_ticket, parent, false);
        return new VH(view);
    }

}
