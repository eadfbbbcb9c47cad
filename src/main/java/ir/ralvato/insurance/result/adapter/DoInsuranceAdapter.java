/*
 * Shows one card per insurance search result, with its Fa and En names, a total price summed over
 * the result's passengers and a logo loaded with Glide. RecyclerView calls onCreateViewHolder to
 * inflate a row, whose holder fills its view fields through ButterKnife, then calls
 * onBindViewHolder to fill that row for a position. The two buttons hand the bound result to the
 * ResultPresenter: one opens the issuing form and the other selects the result for price details.
 */
package ir.ralvato.insurance.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.result.ResultPresenter;
import ir.ralvato.insurance.result.ResultView;

import java.util.List;

public class DoInsuranceAdapter extends RecyclerView.Adapter<DoInsuranceAdapter.VH> {

    private ResultView resultView;
    private List<RspDoInsSearch.Result> results;
    private ResultPresenter listener;

    /**
     * The list is kept by reference, not copied, so item count and binding read whatever the
     * caller's list holds at the time. It must not be null.
     */
    public DoInsuranceAdapter(ResultView resultView,ResultPresenter listener ,List<RspDoInsSearch.Result> results) {
        this.resultView = resultView;
        this.results = results;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {

        RspDoInsSearch.Result result = results.get(i);

        // insurance Fa Name
        String insFaName = result.getData().getFaName();
        vh.mInsTypeTextViewFa.setText(insFaName);

        // insurance En Name
        String insEnName = result.getData().getEnName();
        vh.mInsTypeTextViewEn.setText(insEnName);

        // calculate insurance price
        int sumPrice = 0;
        // The total adds base price and tax of every passenger, each cut to int first. For
        // passengers at 100000+9000 and 120000+10800 the text is 239800 followed by the unit
        // suffix. An empty passenger list shows 0.
        for (int i1=0; i1<result.getPassengers().size(); i1++) {
            sumPrice += result.getPassengers().get(i1).getBasePrice().intValue() + result.getPassengers().get(i1).getTax().intValue();
        }
        String finalSumPrice = String.valueOf(sumPrice) + " ریال ";
        vh.mInsPriceTextView.setText(finalSumPrice);

        // insurance Logo
        DrawableTypeRequest request = Glide.with(resultView).load(result.getData().getLogo());
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(vh.mInsLogoImageView);

        // issue insurance
        vh.mBtnLayInsIssuing.setOnClickListener(e -> {
            listener.openDoInsuranceForm(resultView, result);
        });

        // Insurance Price Details
        vh.mBtnLayInsPriceDetails.setOnClickListener(e -> {
            listener.selectDoInsurance(result);
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
       return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_insurance_search, viewGroup, false));
    }

    public class VH extends RecyclerView.ViewHolder {
        ImageView mInsLogoImageView;
        TextView mInsTypeTextViewFa;
        TextView mInsTypeTextViewEn;
        TextView mInsPriceTextView;
        LinearLayout mBtnLayInsIssuing;
        TextView mBtnLayInsPriceDetails;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
