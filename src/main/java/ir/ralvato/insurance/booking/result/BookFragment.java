/*
 * Shows the outcome of an insurance booking: a header with name, logo and summed price, then
 * either a passenger list from the booking result or an error layout. One of two factory methods
 * builds the instance with either the Fo* or the Do* search and booking data plus a numeric type.
 * onCreateView inflates the layout and attaches the fragment to the PdfController from the app's
 * API service, and onViewCreated binds the views and then the content for that type. requestPdf
 * sends a PDF request for the stored type through the controller, and showDoInsPdf or showFoInsPdf
 * later receives the response and opens its link with an ACTION_VIEW intent.
 */
package ir.ralvato.insurance.booking.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.form.book.adapter.DoInsBookAdapter;
import ir.ralvato.insurance.form.book.adapter.FoInsBookAdapter;
import ir.ralvato.insurance.form.form.FormFragment;
import ir.ralvato.insurance.form.form.FormFieldsController;
import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.response.RspDoInsBook;
import ir.ralvato.insurance.models.api.response.RspDoInsPdf;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspFoInsBook;
import ir.ralvato.insurance.models.api.response.RspFoInsPdf;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;

import java.util.List;

@SuppressLint("ValidFragment")
public class BookFragment extends Fragment implements
        PdfView,
        FormFieldsController.FieldsMarker {

    /**
     * Filled by bindViews, so these stay null until onViewCreated has run.
     */
    private LinearLayout errorLayout, successLayout;
    /**
     * Chooses in bindContent between the passenger list with the success layout and the error
     * layout alone.
     */
    private boolean success;
    private ImageView logoView;
    private TextView faTypeView, enTypeView, priceView;
    private RecyclerView recyclerView;

    /**
     * Set in onCreateView, so requestPdf must not run before the view has been created.
     */
    private PdfController presenter;
    /**
     * The type this instance was created with, set by the create call.
     */
    private int insuranceType;

    /**
     * Only one of the Do* and Fo* groups is set per instance, by whichever constructor ran; the
     * other group stays null.
     */
    private RspDoInsSearch.Data doSearchData;
    private List<RspDoInsSearch.Passenger> doPassengers;

    private RspFoInsSearch.Data foSearchData;
    private List<RspFoInsSearch.Passenger> foPassengers;

    private RspDoInsBook doBook;
    private RspFoInsBook foBook;

    /**
     * Stores the Do* booking result, outcome flag, search data and passenger list; insuranceType
     * stays 0 until the factory assigns it.
     */
    public BookFragment(FormFragment fragment,
                        List<RspDoInsSearch.Passenger> passengers,
                        RspDoInsSearch.Data data,
                        List<RspDoInsSearch.Passenger> insuredPassengers,
                        RspDoInsBook mRspDoInsBook,
                        boolean bookSuccessfully) {

        doBook = mRspDoInsBook;
        success = bookSuccessfully;
        doSearchData = data;
        doPassengers = passengers;
    }

    public BookFragment(FormFragment fragment,
                        List<RspFoInsSearch.Passenger> passengers,
                        RspFoInsSearch.Data data,
                        List<RspFoInsSearch.Passenger> insuredPassengers,
                        RspFoInsBook mRspFoInsBook,
                        boolean bookSuccessfully) {
        
        foBook = mRspFoInsBook;
        success = bookSuccessfully;
        foSearchData = data;
        foPassengers = passengers;
    }

    /**
     * Passes the same passenger list as both passengers and insured passengers, then sets the type
     * after construction. Only case 7 of bindHeader, bindContent and requestPdf reads the Do*
     * fields set here; with 6 bindHeader would read the unset foSearchData.
     */
    public static Fragment newDoInstance(FormFragment fragment,
                                                int type,
                                                List<RspDoInsSearch.Passenger> passengers,
                                                RspDoInsSearch.Data searchData,
                                                RspDoInsBook doInsBook,
                                                boolean bookSuccessfully) {

        BookFragment bookFragment = new BookFragment(fragment, passengers, searchData,
                passengers, doInsBook, bookSuccessfully);
        bookFragment.insuranceType = type;
        return bookFragment;
    }

    /**
     * Mirror of newDoInstance for the Fo* data, which only case 6 of the type switches reads.
     */
    public static Fragment newFoInstance(FormFragment fragment,
                                                int type,
                                                List<RspFoInsSearch.Passenger> passengers,
                                                RspFoInsSearch.Data searchData,
                                                RspFoInsBook foInsBook,
                                                boolean bookSuccessfully) {
        BookFragment bookFragment = new BookFragment(fragment, passengers, searchData, passengers,
                foInsBook, bookSuccessfully);
        bookFragment.insuranceType = type;
        return bookFragment;
    }

    /**
     * Looks up the ids of fragment_form_book; this must run before bindContent, which dereferences
     * every field set here.
     */
    private void bindViews(View parent) {

        errorLayout = parent.findViewById(R.id.book_error_message);
        successLayout = parent.findViewById(R.id.book_success_message);
        recyclerView = parent.findViewById(R.id.rv_book);
        logoView = parent.findViewById(R.id.img_ins_logo_item);
        faTypeView = parent.findViewById(R.id.txt_insurance_type_fa);
        enTypeView = parent.findViewById(R.id.txt_insurance_type_en);
        priceView = parent.findViewById(R.id.txt_insurance_price);
    }

    /**
     * A type other than 6 or 7 matches no case and leaves the header views as inflated.
     */
    private void bindHeader(int type) {
        switch (type) {

            case 6: {

                String zoneNameFa = foSearchData.getZoneNameFa();
                faTypeView.setText(zoneNameFa);

                String zoneNameEn = foSearchData.getZoneNameEn();
                enTypeView.setText(zoneNameEn);

                DrawableTypeRequest<String> builder =
                        Glide.with(this).load(foSearchData.getLogo2());

                // DiskCacheStrategy.ALL keeps both the downloaded image and its resized form on
                // disk; Glide.with(this) ties the load to this fragment's lifecycle.
                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                builder.into(logoView);

                // Each passenger adds basePrice plus tax, each truncated by intValue; passengers
                // of 1000 + 100 and 2000 + 200 give 3300, shown followed by the currency suffix.
                // An empty list shows 0.
                int sumTotalPrice = 0;
                for (int i = 0; i < foPassengers.size(); i++) {

                    RspFoInsSearch.Passenger passenger = foPassengers.get(i);
                    int totalPrice = passenger.getBasePrice().intValue() + passenger.getTax().intValue();
                    sumTotalPrice += totalPrice;
                }

                String totalPriceWithText = sumTotalPrice + " ریال ";
                priceView.setText(totalPriceWithText);

                break;
            }

            case 7: {

                String faName = doSearchData.getFaName();
                faTypeView.setText(faName);

                String enName = doSearchData.getEnName();
                enTypeView.setText(enName);

                DrawableTypeRequest<String> builder =
                        Glide.with(this).load(doSearchData.getLogo());

                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                builder.into(logoView);

                // Same summation as case 6, over the Do* passengers.
                int sumTotalPrice = 0;
                for (int i = 0; i < doPassengers.size(); i++) {

                    RspDoInsSearch.Passenger passenger = doPassengers.get(i);
                    int totalPrice = passenger.getBasePrice().intValue() + passenger.getTax().intValue();
                    sumTotalPrice += totalPrice;
                }

                String totalPriceWithText = sumTotalPrice + " ریال ";
                priceView.setText(totalPriceWithText);

                break;
            }


        }
    }

    /**
     * The header is bound first and whatever the outcome, so price and logo show even when the
     * booking failed.
     */
    private void bindContent(int type) {

        bindHeader(type);
        if (success) {

            errorLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            RecyclerView.Adapter adapter;
            switch (type) {

                case 6: {

                    // The list comes from the booking response's result, not from the search
                    // passengers used for the header price; the adapter is given this fragment.
                    adapter = new FoInsBookAdapter(foBook.getResult().getPassengers(), this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
                    recyclerView.setAdapter(adapter);
                    break;
                }

                case 7: {

                    adapter = new DoInsBookAdapter(doBook.getResult().getPassengers(), this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
                    recyclerView.setAdapter(adapter);
                    break;
                }

                // For an unknown type the success layout and list stay visible, but the list has
                // no adapter or layout manager.
                default:
                    break;
            }

        } else {

            // On failure only the error layout is shown; the list and success message are hidden.
            errorLayout.setVisibility(View.VISIBLE);

            recyclerView.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_form_book, container, false);

        // Attaching makes this fragment the receiver of the showDoInsPdf and showFoInsPdf
        // callbacks for requests sent through this controller.
        presenter = App.getInstance().getApiService().getPdfController();
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        // The type this instance was created with is used here.
        bindContent(insuranceType);
    }

    @Override
    public void showDoInsPdf(RspDoInsPdf rspDoInsPdf) {
        // Opens the returned link in whichever installed app handles ACTION_VIEW for that URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rspDoInsPdf.getLink())));
    }

    @Override
    public void showFoInsPdf(RspFoInsPdf body) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(body.getLink())));
    }

    /**
     * Wraps the link in the request type that matches insuranceType, 6 for Fo* and 7 for Do*; any
     * other value sends nothing. The response arrives later through showFoInsPdf or showDoInsPdf.
     */
    public void requestPdf(String link) {

        switch (insuranceType) {

            case 6: {

                ReqFoInsPdf reqFoInsPdf = new ReqFoInsPdf(link);
                presenter.requestFoInsPdf(reqFoInsPdf);
                break;
            }

            case 7: {

                ReqDoInsPdf reqDoInsPdf = new ReqDoInsPdf(link);
                presenter.requestDoInsPdf(reqDoInsPdf);
                break;
            }

            default:
                break;
        }
    }
}
