/*
 * Hosts one of three booking forms in a single container activity. A caller uses one of the static
 * start methods, which puts a numeric service type and the search-result parcelables into the
 * intent. onCreate reads the type back and dispatches to the matching show method. That method
 * unpacks the same extras and adds a FormFragment built from them. The extra key strings must
 * match between each start method and its show method, and the type numbers must match the switch
 * in onCreate.
 */
package ir.ralvato.insurance.form.form;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;

import java.util.ArrayList;

public class FormActivity extends AppCompatActivity {

    /**
     * Holds the type read in onCreate. getInt yields 0 when the key is absent, which matches no
     * case and leaves the container empty.
     */
    private int serviceType;

    private void showCipForm(Bundle savedInstanceState) {
        RspCipSearch.Result.Cip cip = getIntent().getParcelableExtra("KEY_NEW_INTENT_CIP_RESULT_CIP");
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment into the container, so adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            Fragment cipFragment = FormFragment.newCipForm(cip);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout_container, cipFragment);
            fragmentTransaction.commit();
        }
    }

    public static void startCipForm(Context context, RspCipSearch.Result.Cip cip) {
        Intent form = new Intent(context, FormActivity.class);
        form.putExtra("KEY_SERVICE_TYPE", 8);
        form.putExtra("KEY_NEW_INTENT_CIP_RESULT_CIP", cip);
        // NEW_TASK lets this be launched from a context that is not an activity, such as the
        // application context.
        form.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(form);
    }

    public static void startDoInsForm(Context context, RspDoInsSearch.Result dataResult) {
        Intent form = new Intent(context, FormActivity.class);
        form.putExtra("KEY_SERVICE_TYPE", 7);
        form.putExtra("KEY_NEW_INTENT_DO_INSURANCE_RESULT", dataResult);
        // The result, its data and its passenger list travel as three separate extras, and
        // showDoInsForm reads each back under the same key.
        form.putExtra("KEY_NEW_INTENT_DO_INSURANCE_DATA", dataResult.getData());
        form.putExtra("KEY_NEW_INTENT_DO_INSURANCE_PASSENGER", dataResult.getPassengers());
        form.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(form);

    }

    public static void startFoInsForm(Context context, RspFoInsSearch.Result result) {
        Intent form = new Intent(context, FormActivity.class);
        form.putExtra("KEY_SERVICE_TYPE", 6);
        form.putExtra("KEY_NEW_INTENT_FO_INSURANCE_RESULT", result);
        form.putExtra("KEY_NEW_INTENT_FO_INSURANCE_DATA", result.getData());
        // These are the same three extras as the domestic form, but under foreign-insurance keys
        // that showFoInsForm reads.
        form.putExtra("KEY_NEW_INTENT_FO_INSURANCE_PASSENGER", result.getPassengers());
        form.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(form);
    }

    private void showDoInsForm(Bundle savedInstanceState) {
        ArrayList passengers = getIntent().getParcelableArrayListExtra("KEY_NEW_INTENT_DO_INSURANCE_PASSENGER");
        RspDoInsSearch.Data data = getIntent().getParcelableExtra("KEY_NEW_INTENT_DO_INSURANCE_DATA");
        RspDoInsSearch.Result result = getIntent().getParcelableExtra("KEY_NEW_INTENT_DO_INSURANCE_RESULT");
        if (savedInstanceState == null) {
            Fragment doFragment = FormFragment.newDoForm(passengers, data, result);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout_container, doFragment);
            fragmentTransaction.commit();
        }
    }

    private void showFoInsForm(Bundle savedInstanceState) {
        ArrayList passengers = getIntent().getParcelableArrayListExtra("KEY_NEW_INTENT_FO_INSURANCE_PASSENGER");
        RspFoInsSearch.Data data = getIntent().getParcelableExtra("KEY_NEW_INTENT_FO_INSURANCE_DATA");
        RspFoInsSearch.Result result = getIntent().getParcelableExtra("KEY_NEW_INTENT_FO_INSURANCE_RESULT");
        if (savedInstanceState == null) {
            FormFragment foFragment = FormFragment.newFoForm(passengers, data, result);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout_container, foFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no form type or data to show, so the activity closes itself at
        // once.
        if (bundle != null) {
            serviceType = bundle.getInt("KEY_SERVICE_TYPE");
            // 8: CIP, 7: domestic insurance, 6: foreign insurance
            switch (serviceType) {
                case 8:
                    showCipForm(savedInstanceState);
                    break;
                case 7:
                    showDoInsForm(savedInstanceState);
                    break;
                case 6:
                    showFoInsForm(savedInstanceState);
                    // An unknown type adds no fragment, so only the empty container layout stays
                    // on screen.
                    break;
            }
        } else {
            finish();
        }
    }
}
