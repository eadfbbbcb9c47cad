package ir.ralvato.insurance.homeItems.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;

/**
 * Foreign travel-insurance search. It is DoInsuranceView in its foreign mode: the destination row
 * opens the country picker, and the search button sends the picked country's id, so the results
 * come from the foreign search.
 */
public class FoInsuranceView extends DoInsuranceView {

    /**
     * This flag is set only by showCountries and starts false for every new instance of the
     * screen.
     */
    private boolean countryPicked;

    /**
     * Opens this screen with no extras; everything the screen needs is set up in onCreate.
     */
    public static void start(FragmentActivity context) {
        Intent starter = new Intent(context, FoInsuranceView.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent sets up the layout and its listeners first. The lines below then overwrite
        // the title, the destination row and the search handler.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.inner_toolbar_page_title)).setText("بیمه مسافرت های خارجی");
        // No destination until a country is picked.
        ((TextView) findViewById(R.id.txt_destination)).setText(getString(R.string.destination_country));
        ((ImageView) findViewById(R.id.flg_destination)).setImageResource(R.drawable.ic_location);
        // On this screen clearForm is what opens the country picker; the search button's else
        // branch relies on the same thing.
        findViewById(R.id.lay_destination).setOnClickListener(v -> presenter.clearForm());
        // The true flag takes the foreign branch of setProgressVisible. Without a country, the
        // picker opens first.
        findViewById(R.id.btn_search).setOnClickListener(v -> {
            if (countryPicked)
                presenter.updateProgress(false, true);
            else
                presenter.clearForm();
        });
    }

    @Override
    public void showCountries(RspFoInsCountryList.Result selectedCountry) {
        // The parent shows the country first, and the search is enabled only after that.
        super.showCountries(selectedCountry);
        countryPicked = true;
    }
}
