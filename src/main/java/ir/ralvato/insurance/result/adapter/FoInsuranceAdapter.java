/*
 * Shows one card per RspFoInsSearch result, with the zone's Fa and En names, a price summed over
 * the result's passengers and the logo2 image. Button taps go to the ResultPresenter. It shares
 * its row layout with DoInsuranceAdapter and follows the same create, bind and click flow. It
 * differs in the name getters, the logo getter and the presenter methods it calls.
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
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;
import ir.ralvato.insurance.result.ResultPresenter;
import ir.ralvato.insurance.result.ResultView;

import java.util.List;

public class FoInsuranceAdapter extends RecyclerView.Adapter<FoInsuranceAdapter.VH> {

    private ResultView resultView;
    private List<RspFoInsSearch.Result> results;
    private ResultPresenter listener;

    /**
     * The results list is stored as given and must be non-null.
     */
    public FoInsuranceAdapter(ResultView resultView,ResultPresenter listener ,List<RspFoInsSearch.Result> results) {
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

        RspFoInsSearch.Result result = results.get(i);

        // insurance Fa Name
        String insZoneFaName = result.getData().getZoneNameFa();
        vh.mInsTypeTextViewFa.setText(insZoneFaName);

        // insurance En Name
        String insZoneEnName = result.getData().getZoneNameEn();
        vh.mInsTypeTextViewEn.setText(insZoneEnName);

        // calculate insurance price
        int sumPrice = 0;
        // Each passenger adds base price plus tax, both cut to int. Two passengers at 300000+27000
        // and 200000+18000 give 545000 followed by the unit suffix, and no passengers give 0.
        for (int i1=0 ;i1<result.getPassengers().size(); i1++) {
            sumPrice += result.getPassengers().get(i1).getBasePrice().intValue() + result.getPassengers().get(i1).getTax().intValue();
        }
        String finalSumPrice = String.valueOf(sumPrice) + " ریال ";
        vh.mInsPriceTextView.setText(finalSumPrice);

        // insurance Logo
        DrawableTypeRequest request = Glide.with(resultView).load(result.getData().getLogo2());
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(vh.mInsLogoImageView);

        // issue insurance
        vh.mBtnLayInsIssuing.setOnClickListener(e -> {
            listener.openFoInsuranceForm(resultView, result);
        });

        // Insurance Price Details
        vh.mBtnInsPriceDetails.setOnClickListener(e -> {
            listener.selectFoInsurance(result);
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
        TextView mBtnInsPriceDetails;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
