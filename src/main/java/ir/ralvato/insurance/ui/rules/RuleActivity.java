/*
 * Shows one of four trip screens, chosen by the WHICH_QUEST extra: baggage rules, fee details,
 * ticket rules or way details. onCreate injects the presenter and factory, binds the views and
 * calls loadRuleContent. That method either fills the list at once (fees) or asks RulePresenter to
 * load data with the token held by RuleViewModel. RuleView callbacks then build either a
 * RecyclerView adapter or tabbed FragmentRule, FragmentDetail or FragmentBagInfo pages. When the
 * session expires, onTokenReceived replays the request using questType and arguments kept from the
 * first load.
 */
package ir.ralvato.insurance.ui.rules;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.parceler.Parcels;

import retrofit2.Response;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.request.ReqBaggageInfo;
import ir.ralvato.insurance.models.api.request.ReqDFRule;
import ir.ralvato.insurance.models.api.request.ReqFDetail;
import ir.ralvato.insurance.models.api.response.RspBaggageInfo;
import ir.ralvato.insurance.models.api.response.RspBaggageServiceItem;
import ir.ralvato.insurance.models.api.response.RspDFlightRule;
import ir.ralvato.insurance.models.api.response.RspFDetail;
import ir.ralvato.insurance.models.api.response.RspFDetailItem;
import ir.ralvato.insurance.models.api.response.RspFRule;
import ir.ralvato.insurance.models.api.response.RspRuleItem;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.rules.adapter.BaggageRuleAdapter;
import ir.ralvato.insurance.ui.rules.adapter.FeeCountAdapter;
import ir.ralvato.insurance.ui.rules.fragments.FragmentBagInfo;
import ir.ralvato.insurance.ui.rules.fragments.FragmentDetail;
import ir.ralvato.insurance.ui.rules.fragments.FragmentRule;
import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.viewmodels.RuleViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RuleActivity extends AppCompatActivity implements RuleView {

    private RuleViewModel viewModel;
    /**
     * 0 is baggage, 1 fees, 2 ticket rules and 3 way details, as set in loadRuleContent.
     * hideLoading and onTokenReceived switch on it too, and any other value shows nothing.
     */
    private int questType;
    /**
     * Intent extras, kept so that onTokenReceived can rebuild the request after a new token
     * arrives; null until loadRuleContent runs.
     */
    private Bundle arguments;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    RulePresenter presenter;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.lst_baggage)
    RecyclerView lst_baggage;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    SmartTabLayout tabs;
    /**
     * Set by showBaggageInfo and read by hideLoading for quest type 0: true shows the tabbed
     * pager, false the plain list.
     */
    private boolean hasServiceBaggage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        ((App) getApplication()).getApiService().inject(this);
        // Binding needs setContentView to have run first, because the views are found in the
        // inflated layout.
        ButterKnife.bind(this);
        lst_baggage.setLayoutManager(new LinearLayoutManager(this));
        presenter.attachView(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RuleViewModel.class);
        // The view model has to exist by now, because loadRuleContent reads the stored token from
        // it.
        loadRuleContent();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so that Calligraphy can apply its font handling to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void loadRuleContent() {
        arguments = getIntent().getExtras();
        // With no extras or no WHICH_QUEST entry there is nothing to show, so the screen reports a
        // problem and closes. The return keeps the switch from reading a missing questType.
        if (arguments == null || arguments.get("WHICH_QUEST") == null) {
            Toast.makeText(this, "something is wrong", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        questType = arguments.getInt("WHICH_QUEST");
        String token = viewModel.getToken();
        // Every presenter call below receives the token. Case 1 needs none, because the fees
        // arrive ready-made in the extras.
        switch (questType) {
            case 0: {
                txt_title.setText(R.string.baggage_rules);
                // Parcels.unwrap is applied to every parcelable before it goes to the presenter.
                presenter.loadBaggageInfo(Parcels.unwrap(arguments.getParcelable("KEY_BAGGAGE_INFO")), token);
                break;
            }
            case 1: {
                txt_title.setText(R.string.fee_details);
                showFeeCounts(arguments);
                break;
            }
            case 2: {
                txt_title.setText(R.string.ticket_rules);
                // KEY_TYPE 1 collects up to three per-passenger rules in adult, child, infant
                // order and skips any that are absent. KEY_TYPE 0 sends the single domestic rule,
                // and any other value loads nothing.
                if (arguments.getInt("KEY_TYPE") == 1) {
                    List flightRules = new ArrayList<>();
                    if (arguments.get("KEY_FLIGHT_RULES_ADT") != null) {
                        flightRules.add(Parcels.unwrap(arguments.getParcelable("KEY_FLIGHT_RULES_ADT")));
                    }
                    if (arguments.get("KEY_FLIGHT_RULES_CHD") != null) {
                        flightRules.add(Parcels.unwrap(arguments.getParcelable("KEY_FLIGHT_RULES_CHD")));
                    }
                    if (arguments.get("KEY_FLIGHT_RULES_INF") != null) {
                        flightRules.add(Parcels.unwrap(arguments.getParcelable("KEY_FLIGHT_RULES_INF")));
                    }
                    presenter.loadFlightRules(flightRules, token);
                }
                else if (arguments.getInt("KEY_TYPE") == 0) {
                    presenter.loadDomesticRule(Parcels.unwrap(arguments.getParcelable("KEY_D_FLIGHT_RULES")), token);
                }
                break;
            }
            case 3: {
                txt_title.setText(R.string.way_details);
                presenter.loadFlightDetail(Parcels.unwrap(arguments.getParcelable("KEY_FLIGHT_DETAIL")), token);
                break;
            }
        }

    }

    private void showFeeCounts(Bundle arguments) {
        // Fees come straight from the extras with no network call. A null is appended to the
        // bundle's list in place, so 3 pairs give the adapter 4 items. hideLoading then shows the
        // list, because questType is 1.
        List fees = arguments.getParcelableArrayList("KEY_FEE_COUNT_PAIRS");
        fees.add(null);
        FeeCountAdapter adapter = new FeeCountAdapter(fees);
        lst_baggage.setAdapter(adapter);
        ViewUtils.runLayoutAnimation(lst_baggage, R.anim.layout_animation_fall_down);
        hideLoading();
    }

    @Override
    public void onSessionExpired() {
        // Asks for a new token with the saved credentials; onTokenReceived handles the answer.
        presenter.authenticate(viewModel.getAuth());
    }

    @Override
    public void showDomesticRule(RspDFlightRule rspDomesticRule) {
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.Creator adapter = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this);
        RspRuleItem item = rspDomesticRule.getItem();
        // Tabs are added in infant, child, adult order, each only when its list is non-null.
        // KEY_TYPE 1 marks string lists under RSP_FLIGHT_RULE, whereas showFlightRules puts a
        // wrapped RspFRule there with 0.
        if (item.getINF() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TYPE", 1);
            bundle.putStringArrayList("RSP_FLIGHT_RULE", (ArrayList) item.getINF());
            adapter.add(ViewUtils.getPassengerRulesRes("INF"), FragmentRule.class, bundle);
        }
        if (item.getCHD() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TYPE", 1);
            bundle.putStringArrayList("RSP_FLIGHT_RULE", (ArrayList) item.getCHD());
            adapter.add(ViewUtils.getPassengerRulesRes("CHD"), FragmentRule.class, bundle);
        }
        if (item.getADT() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TYPE", 1);
            bundle.putStringArrayList("RSP_FLIGHT_RULE", (ArrayList) item.getADT());
            adapter.add(ViewUtils.getPassengerRulesRes("ADT"), FragmentRule.class, bundle);
        }
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter =
                new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                        getSupportFragmentManager(), adapter.create());
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);
        // Selects the last tab added, which is the adult tab whenever it exists. With all three
        // lists present the count is 3, so item 2 is shown.
        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
    }

    @Override
    public void showFlightDetail(RspFDetail lst) {
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.Creator adapter = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this);
        RspFDetailItem items = lst.getItems();
        // The return tab goes in first. The departure tab is labelled R.string.going when a return
        // leg exists, and R.string.departure otherwise.
        if (items.getRet().size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("LIST", items.getRet());
            adapter.add(getString(R.string.returny), FragmentDetail.class, bundle);
        }
        if (items.getDept().size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("LIST", items.getDept());
            String dep = getString(R.string.departure);
            adapter.add(items.getRet().size() > 0 ? getString(R.string.going) : dep, FragmentDetail.class, bundle);
        }
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter =
                new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                        getSupportFragmentManager(), adapter.create());
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);
        // Opens on the last tab, the departure leg: with both legs the count is 2 and item 1 is
        // selected.
        viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    @Override
    public void onTokenReceived(RspToken rspToken) {
        // The new token is stored first, so later getToken calls return it. The switch repeats
        // loadRuleContent's dispatch with the fresh token but leaves the title alone, because it
        // is already set.
        viewModel.saveToken(rspToken.toString());
        switch (questType) {
            case 0: {
                presenter.loadBaggageInfo(Parcels.unwrap(arguments.getParcelable("KEY_BAGGAGE_INFO")), rspToken.toString());
                break;
            }
            case 1: {
                showFeeCounts(arguments);
                break;
            }
            case 2: {
                if (arguments.getInt("KEY_TYPE") == 1) {
                    List flightRules = new ArrayList<>();
                    if (arguments.get("KEY_FLIGHT_RULES_ADT") != null) {
                        flightRules.add(Parcels.unwrap(arguments.getParcelable("KEY_FLIGHT_RULES_ADT")));
                    }
                    if (arguments.get("KEY_FLIGHT_RULES_CHD") != null) {
                        flightRules.add(Parcels.unwrap(arguments.getParcelable("KEY_FLIGHT_RULES_CHD")));
                    }
                    if (arguments.get("KEY_FLIGHT_RULES_INF") != null) {
                        flightRules.add(Parcels.unwrap(arguments.getParcelable("KEY_FLIGHT_RULES_INF")));
                    }
                    presenter.loadFlightRules(flightRules, rspToken.toString());
                }
                else if (arguments.getInt("KEY_TYPE") == 0) {
                    presenter.loadDomesticRule(Parcels.unwrap(arguments.getParcelable("KEY_D_FLIGHT_RULES")), rspToken.toString());
                }
                break;
            }
            case 3: {
                presenter.loadFlightDetail(Parcels.unwrap(arguments.getParcelable("KEY_FLIGHT_DETAIL")), rspToken.toString());
                break;
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Any failure logs the stack trace, shows a short toast and closes the screen, so there is
        // no retry from here.
        throwable.printStackTrace();
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The progress bar is hidden for every quest type, and the switch then picks which
        // container to show.
        prg.setVisibility(View.GONE);
        switch (questType) {
            case 0: {
                // For baggage, showBaggageInfo must already have set hasServiceBaggage. The
                // pager's parent view is made visible, not the pager itself.
                if (hasServiceBaggage) {
                    lst_baggage.setVisibility(View.GONE);
                    ((View) viewPager.getParent()).setVisibility(View.VISIBLE);
                } else {
                    lst_baggage.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                lst_baggage.setVisibility(View.VISIBLE);
                break;
            }
            // The rule and detail screens always use the pager.
            case 2:
            case 3: {
                lst_baggage.setVisibility(View.GONE);
                ((View) viewPager.getParent()).setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void showBaggageInfo(Response<RspBaggageInfo> baggageInfo) {
        RspBaggageInfo rspBaggage = baggageInfo.body();
        // An unsuccessful response builds nothing, so the list and the pager stay as they were.
        if (rspBaggage.isSuccess()) {
            // A type of "service" produces tabbed baggage pages; any other type falls back to a
            // plain list of baggage items.
            if (rspBaggage.getType().equals("service")) {
                hasServiceBaggage = true;
                RspBaggageServiceItem items = rspBaggage.getServiceItems();
                com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.Creator adapter = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this);
                Bundle bundle = new Bundle();
                // Picks one source in this order: per-passenger, then per-passenger outbound and
                // inbound, then group, then group outbound and inbound. A split pair is used only
                // when both halves are non-null; if nothing fits, the bundle stays empty.
                if (items.getPerPax() != null) {
                    bundle.putParcelableArrayList("LIST", (ArrayList<? extends Parcelable>) items.getPerPax());
                } else {
                    if (items.getPerPaxInbound() != null && items.getPerPaxOutbound() != null) {
                        bundle.putParcelableArrayList("LIST_OUTBOUND", (ArrayList<? extends Parcelable>) items.getPerPaxOutbound());
                        bundle.putParcelableArrayList("LIST_INBOUND", (ArrayList<? extends Parcelable>) items.getPerPaxInbound());
                    } else {
                        if (items.getGroupPax() != null) {
                            bundle.putParcelableArrayList("LIST", (ArrayList<? extends Parcelable>) items.getGroupPax());
                        } else {
                            if (items.getGroupPaxInbound() != null && items.getGroupPaxOutbound() != null) {
                                bundle.putParcelableArrayList("LIST_OUTBOUND", (ArrayList) items.getGroupPaxOutbound());
                                bundle.putParcelableArrayList("LIST_INBOUND", (ArrayList) items.getGroupPaxInbound());
                            }
                        }
                    }
                }
                // Per-passenger baggage also gets infant and child tabs
                if (items.getPerPax() != null || (items.getPerPaxInbound() != null && items.getPerPaxOutbound() != null)) {
                    // Example: KEY_COUNT_INF 0 and KEY_COUNT_CHD 2 give a child tab plus the adult
                    // tab, while group baggage never gets these two tabs.
                    if (arguments.getInt("KEY_COUNT_INF") > 0) {
                        adapter.add(ViewUtils.getPassengerRulesRes("INF"), FragmentBagInfo.class, bundle);
                    }
                    if (arguments.getInt("KEY_COUNT_CHD") > 0) {
                        adapter.add(ViewUtils.getPassengerRulesRes("CHD"), FragmentBagInfo.class, bundle);
                    }
                }
                // The adult tab is always added, and every tab receives the same bundle object.
                adapter.add(ViewUtils.getPassengerRulesRes("ADT"), FragmentBagInfo.class, bundle);
                com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter =
                        new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                                getSupportFragmentManager(), adapter.create());
                viewPager.setAdapter(pagerAdapter);
                tabs.setViewPager(viewPager);

            } else {
                // Cleared so that hideLoading shows the list rather than the pager.
                hasServiceBaggage = false;
                BaggageRuleAdapter adapter = new BaggageRuleAdapter(rspBaggage.getBaggageItems());
                lst_baggage.setAdapter(adapter);
                ViewUtils.runLayoutAnimation(lst_baggage, R.anim.layout_animation_fall_down);
            }
        }
    }

    @Override
    public void showFlightRules(List<RspFRule> flightRules) {
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.Creator adapter = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this);
        // One tab per rule, in list order, titled by its passenger type. No tab is selected
        // explicitly, so the pager opens on the first.
        for (RspFRule rspFRule : flightRules) {
            Bundle bundle = new Bundle();
            // KEY_TYPE 0 marks a wrapped RspFRule, in contrast to the string lists that
            // showDomesticRule sends with 1.
            bundle.putInt("KEY_TYPE", 0);
            // Each rule is passed through Parcels.wrap before going into its fragment's bundle.
            bundle.putParcelable("RSP_FLIGHT_RULE", Parcels.wrap(rspFRule));
            adapter.add(ViewUtils.getPassengerRulesRes(rspFRule.getPassenger_type()), FragmentRule.class, bundle);
        }
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter =
                new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                        getSupportFragmentManager(), adapter.create());
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        // presenter.unsubscribe runs before super.onDestroy, while the views still exist.
        presenter.unsubscribe();
        super.onDestroy();
    }
}
