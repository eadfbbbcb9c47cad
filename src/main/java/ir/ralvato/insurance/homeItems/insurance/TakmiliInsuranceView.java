/*
 * Activity where the user enters a national code for an insurance query. On creation it binds its
 * views and gets the SearchPresenter from the application's API service. It then attaches itself
 * to the presenter and sets up listeners. A valid code goes through the presenter, which calls
 * showResult back here to open the result screen.
 */
package ir.ralvato.insurance.homeItems.insurance;

import android.support.v4.app.FragmentActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rey.material.widget.Button;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.result.ResultView;

public class TakmiliInsuranceView extends Activity implements ResultDisplay {


    Button mButton;

    EditText edit_national_code;

    TextView inner_toolbar_page_title;

    ImageView inner_toolbar_pre_page;

    private SearchPresenter presenter;

    private void setupListeners() {
        // Empty input and input over 10 characters show a toast and stop. For example, 11
        // characters are rejected, while 1 to 10 characters of any kind reach the presenter.
        mButton.setOnClickListener(v -> {
            if (edit_national_code.getText().toString().equals(""))
                Toast.makeText(this, getResources().getString(R.string.input_your_nat_number), Toast.LENGTH_LONG).show();
            else if (edit_national_code.getText().toString().length() > 10)
                Toast.makeText(this, getResources().getString(R.string.input_your_nat_number_currectly), Toast.LENGTH_LONG).show();
            else
                presenter.showResult(edit_national_code.getText().toString());
        });
        inner_toolbar_pre_page.setOnClickListener(v -> finish());
    }

    /**
     * Takes a FragmentActivity because InsuranceView calls it with its getActivity().
     */
    public static void start(FragmentActivity context) {
        Intent starter = new Intent(context, TakmiliInsuranceView.class);
        context.startActivity(starter);
    }

    @Override
    public void showResult(String nat_code) {
        // The result screen's title is a fixed label, a dash, then the code.
        ResultView.startTakInsuranceResults(this, nat_code, "بیمه تکمیلی" + " - " + nat_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.takmili_insurance);
        ButterKnife.bind(this);
        inner_toolbar_page_title.setText("استعلام بیمه درمان تکمیلی ");
        // attachView must run before any click, since the presenter's showResult forwards to the
        // view it stored.
        presenter = App.getInstance().getApiService().getSearchPresenter();
        presenter.attachView(this);
        setupListeners();
    }
}
