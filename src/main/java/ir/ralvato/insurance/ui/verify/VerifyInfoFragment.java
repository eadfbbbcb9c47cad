/*
 * Shows the confirmation screen for an insurance purchase: the insurer's names, logo and total
 * price, a list of reserved passengers, a rules checkbox and pay buttons. A factory method fills
 * either the domestic or the foreign set of fields, plus insuranceType. onViewCreated then finds
 * the views, fills the header and list for that type, and wires the clicks. Every click is handed
 * to the FormHost navigator, so the fragment holds no flow logic of its own. The type must match
 * the data passed in, because the other type's fields stay null.
 */
package ir.ralvato.insurance.ui.verify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.ralvato.insurance.form.form.FormFragment;
import ir.ralvato.insurance.form.form.FormHost;
import ir.ralvato.insurance.form.verifyInfo.adapter.VerifyDoInsAdapter;
import ir.ralvato.insurance.form.verifyInfo.adapter.VerifyFoInsAdapter;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspDoInsReserve;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;

import java.util.List;

@SuppressLint("ValidFragment")
public class VerifyInfoFragment extends Fragment {

    // 6: foreign insurance, 7: domestic insurance
    private Integer insuranceType;
    /**
     * Domestic (type 7) data; null when the fragment is built through newFoInstance.
     */
    private RspDoInsSearch.Data doSearchData;
    private List<RspDoInsSearch.Passenger> doSearchPassengers;

    /**
     * Foreign (type 6) data; null when the fragment is built through newDoInstance.
     */
    private RspFoInsSearch.Data foSearchData;
    private List<RspFoInsSearch.Passenger> foSearchPassengers;
    private List<RspDoInsReserve.Passenger> doReservePassengers;
    private List<RspFoInsReserve.Passenger> foReservePassengers;

    private RecyclerView verifyList;
    private LinearLayout creditPayButton;
    private LinearLayout onlinePayButton;
    private TextView showRuleButton;
    private CheckBox rulesCheckBox;
    private TextView obligationsText;
    private TextView priceDetailsButton;
    private ImageView logoImage;
    private TextView typeFaText;
    private TextView typeEnText;
    private TextView priceText;
    private FormHost navigator;
    /**
     * Read at click time, so each pay button reports the checkbox state at the moment it is
     * pressed.
     */
    private boolean isRulesChecked() {
        return rulesCheckBox.isChecked();
    }
    private void bindClickListeners() {
        // Both pay buttons pass the checkbox state and insuranceType, and the host receives the
        // call even when the box is unchecked.
        creditPayButton.setOnClickListener(view -> navigator.setRuleState(isRulesChecked(),insuranceType));

        onlinePayButton.setOnClickListener(view -> {
            Log.i("VERy", "setOnClicked: "+insuranceType);
            navigator.setRulesAccepted(isRulesChecked(),insuranceType);

        });


        // The remaining controls forward to host navigation calls with no arguments.
        obligationsText.setOnClickListener(view -> navigator.onFormFinished());

        priceDetailsButton.setOnClickListener(view -> navigator.refreshData());

        showRuleButton.setOnClickListener(view -> navigator.onNextRequested());
    }

    /**
     * The overload is chosen by the static type of data, so this path sets only the domestic
     * fields. Pass 7 here for bindInsuranceInfo and setupRecycler to fill the screen.
     */
    public static Fragment newDoInstance(FormFragment navigator, Integer insuranceType, RspDoInsSearch.Data data, List<RspDoInsSearch.Passenger> passengers, List<RspDoInsReserve.Passenger> passengersList) {
        VerifyInfoFragment fragment = new VerifyInfoFragment(navigator, data, passengers,passengersList);
        fragment.insuranceType = insuranceType;
        return fragment;
    }

    public static Fragment newFoInstance(FormFragment navigator, Integer insuranceType, RspFoInsSearch.Data data, List<RspFoInsSearch.Passenger> passengers, List<RspFoInsReserve.Passenger> passengersList) {
        VerifyInfoFragment fragment = new VerifyInfoFragment(navigator, data, passengers,passengersList);
        fragment.insuranceType = insuranceType;
        return fragment;
    }


    /**
     * Stores navigator as a FormHost, so any FormFragment passed in must be one.
     */
    public VerifyInfoFragment(FormFragment navigator, RspFoInsSearch.Data searchData, List<RspFoInsSearch.Passenger> searchPassengers, List<RspFoInsReserve.Passenger> passengers) {
        this.foReservePassengers=passengers;
        this.navigator = navigator;
        this.foSearchData = searchData;
        this.foSearchPassengers = searchPassengers;
    }

    public VerifyInfoFragment(FormFragment navigator, RspDoInsSearch.Data searchData, List<RspDoInsSearch.Passenger> searchPassengers, List<RspDoInsReserve.Passenger> passengers) {
        this.doReservePassengers=passengers;
        this.navigator = navigator;
        this.doSearchData = searchData;
        this.doSearchPassengers = searchPassengers;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_verify_info, container, false);
    }

    /**
     * The switch unboxes insuranceType, so a null type throws NullPointerException. A value of 7
     * picks the domestic adapter and 6 the foreign one; any other value leaves the list without an
     * adapter.
     */
    private void setupRecycler(Integer type) {
        // The header is filled first. For an unknown type it also returns early, leaving the
        // header texts and price as they are in the layout.
        bindInsuranceInfo(type);

        verifyList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        RecyclerView.Adapter adapter = null;
        switch (type) {
            case 7: {
                adapter = new VerifyDoInsAdapter(doReservePassengers);
                break;
            }
            case 6:
                adapter = new VerifyFoInsAdapter(foReservePassengers);
                break;
            default:
                return;
        }
        verifyList.setAdapter(adapter);
    }

    private void bindInsuranceInfo(Integer type) {
        int price;
        switch (type){
            case 6:{
                typeFaText.setText(foSearchData.getZoneNameFa());
                typeEnText.setText(foSearchData.getZoneNameEn());
                // Glide loads the logo into logoImage tied to this fragment's lifecycle and keeps
                // both the source and resized images in its disk cache.
                DrawableTypeRequest logoRequest = Glide.with(this).load(foSearchData.getLogo2());
                logoRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                logoRequest.into(logoImage);
                price = 0;
                // The total is the sum over search passengers of basePrice plus tax, each taken as
                // intValue. For example, two passengers at 1000 base and 90 tax give 2180.
                for (int i = 0; i< foSearchPassengers.size(); i++) {
                    price += foSearchPassengers.get(i).getBasePrice().intValue() + foSearchPassengers.get(i).getTax().intValue();
                }
                break;
            }
            case 7:{
                typeFaText.setText(doSearchData.getFaName());
                typeEnText.setText(doSearchData.getEnName());
                DrawableTypeRequest logoRequest = Glide.with(this).load(doSearchData.getLogo());
                logoRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                logoRequest.into(logoImage);
                price = 0;
                for (int i = 0; i< doSearchPassengers.size(); i++) {
                    price += doSearchPassengers.get(i).getBasePrice().intValue() + doSearchPassengers.get(i).getTax().intValue();
                }
                break;
            }

               default:
                 return;

        }
        // Appends a fixed suffix string after the number; an empty passenger list shows 0.
        priceText.setText(price + " \u0631\u06cc\u0627\u0644 ");
    }



    /**
     * Must run before setupRecycler and bindClickListeners, which both use these fields.
     */
    private void bindViews(View rootView) {
        verifyList = rootView.findViewById(R.id.rv_verify_info);
        creditPayButton = rootView.findViewById(R.id.btn_credit_pay);
        onlinePayButton = rootView.findViewById(R.id.btn_online_pay);
        showRuleButton = rootView.findViewById(R.id.btn_show_ins_rule);
        rulesCheckBox = rootView.findViewById(R.id.ins_rules_check_box);
        obligationsText = rootView.findViewById(R.id.id_obligations_insurer);
        priceDetailsButton = rootView.findViewById(R.id.btn_insurance_price_details);
        logoImage = rootView.findViewById(R.id.img_ins_logo_item);
        typeFaText = rootView.findViewById(R.id.txt_insurance_type_fa);
        typeEnText = rootView.findViewById(R.id.txt_insurance_type_en);
        priceText = rootView.findViewById(R.id.txt_insurance_price);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Order matters: views are bound, then data is shown, then listeners are attached.
        // insuranceType comes from the factory method.
        setupRecycler(insuranceType);
        bindClickListeners();
    }


}
