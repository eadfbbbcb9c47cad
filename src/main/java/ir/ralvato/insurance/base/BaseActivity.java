/*
 * Base for the app's screens: it injects the token API and view model factory, starts a
 * token-refresh timer shared by all screens, and builds a toolbar plus a right-side sliding drawer
 * whose menu depends on login state. Subclasses supply getToolbar and call initLayout with their
 * layout after onCreate. Menu taps reach onItemSelected, which maps adapter positions to
 * activities. It uses App's active count to skip reopening the page already shown. The login flag,
 * the refresh subscription and the active count live on App, so every screen sees the same values.
 */
package ir.ralvato.insurance.base;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yarolegovich.slidingrootnav.SlideGravity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.token.TokenApi;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.aboutus.AboutUsActivity;
import ir.ralvato.insurance.ui.auth.AuthActivity;
import ir.ralvato.insurance.ui.contactus.ContactUsActivity;
import ir.ralvato.insurance.ui.detail.DetailActivity;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.menu.MenuAdapter;
import ir.ralvato.insurance.ui.menu.DrawerItem;
import ir.ralvato.insurance.ui.menu.SimpleItem;
import ir.ralvato.insurance.ui.menu.SpacerItem;
import ir.ralvato.insurance.ui.report.ReportActivity;
import ir.ralvato.insurance.ui.track.TrackActivity;
import ir.ralvato.insurance.viewmodels.BaseViewModel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements TokenView, MenuAdapter.OnMenuItemSelectedListener {

    /**
     * Package-private so the generated members injector can assign this field and apiService
     * during onCreate.
     */
    ViewModelProvider.Factory viewModelFactory;
    TokenApi apiService;
    /**
     * Set by initLayout to the opposite of viewModel.isLoggedIn() at layout time; false until
     * then.
     */
    public boolean isGuest;
    private App app;
    private BaseViewModel viewModel;
    private TextView pageTitleView, menuButton, userInfoView;
    private SlidingRootNav drawer;

    private MenuAdapter menuAdapter;
    /**
     * Assigned to this in onResume, so it is null before the first resume, and openActivity then
     * finishes this screen.
     */
    private BaseActivity currentActivity;

    private String[] menuIcons;
    private String[] menuTitles;

    private String[] getMenuIcons() {
        int arrRsc = viewModel.isLoggedIn() ? R.array.logged_in_menu_icons : R.array.guest_menu_icons;
        return getResources().getStringArray(arrRsc);
    }

    private String[] getMenuTitles() {
        int arrRsc = viewModel.isLoggedIn() ? R.array.logged_in_menu_titles : R.array.guest_menu_titles;
        return getResources().getStringArray(arrRsc);
    }

    // Periodically requests a new token; on error it restarts itself.
    private void refreshToken() {
        // App's flag is application-wide, so only the first activity to get here starts the timer;
        // later screens return at once.
        if (app.isLoggedIn())
            return;

        app.setLoggedIn(true);
        // interval emits first after 900 seconds, so the first token request comes 15 minutes
        // after start and then every 15 minutes; the subscription is handed to App to hold.
        app.setCallback(Observable.interval(900, TimeUnit.SECONDS)
                .flatMap((Function<Long, io.reactivex.ObservableSource<?>>) time -> apiService.requestToken(viewModel.getAuth()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(token -> viewModel.saveToken(token.toString()),
                        e -> {
                            e.printStackTrace();
                            // Clearing the flag first is what lets the recursive call pass the
                            // guard and start a fresh timer, since the failed stream has ended.
                            app.setLoggedIn(false);
                            refreshToken();
                        },
                        () -> {
                        },
                        disposable -> {
                        }));
    }

    private void openActivity(Class<?> cls) {
        // The intent uses the application context; MainActivity stays beneath the new screen,
        // while any other screen finishes itself.
        startActivity(new Intent(app, cls));

        if (!(currentActivity instanceof MainActivity))
            finish();
    }

    private int getTitleResId(BaseActivity a) {
        // Checked in order with instanceof, so a subclass of a listed activity takes that entry;
        // any other screen shows the app name.
        if (a instanceof MainActivity)
            return R.string.empty;
        else if (a instanceof AboutUsActivity)
            return R.string.about_us;
        else if (a instanceof ContactUsActivity)
            return R.string.contact_us;
        else if (a instanceof DetailActivity)
            return R.string.details;
        else if (a instanceof AuthActivity)
            return R.string.empty;
        else if (a instanceof ReportActivity)
            return R.string.menu_title_report;
        else if (a instanceof TrackActivity)
            return R.string.tracking;

        return R.string.app_name;
    }

    private int getColor2(int p) {
        return android.support.v4.content.ContextCompat.getColor(this, p);
    }

    /**
     * Position i reads entry i of both arrays; the positions used are 0 to 4 and 6, so both arrays
     * need at least seven entries.
     */
    private DrawerItem createMenuItem(int i) {
        SimpleItem item = new SimpleItem(menuIcons[i], menuTitles[i]);
        item.withIconColor(getColor2(R.color.textColorSecondary));
        item.withTitleColor(getColor2(R.color.textColorPrimary));
        item.withSelectedIconColor(getColor2(R.color.colorAccent));
        item.withSelectedTitleColor(getColor2(R.color.colorAccent));
        return item;
    }

    /**
     * Unlocks the drawer and swaps the Up arrow for the menu button; hideMenu does the reverse.
     */
    public void showMenu() {
        menuButton.setVisibility(View.VISIBLE);
        drawer.setMenuLocked(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void hideMenu() {
        menuButton.setVisibility(View.GONE);
        drawer.setMenuLocked(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected abstract Toolbar getToolbar();

    /**
     * Must run after onCreate, which sets viewModel; getToolbar is called after setContentView so
     * it can find the toolbar in the new layout.
     */
    public void initLayout(int contentViewId, Bundle savedInstanceState) {
        setContentView(contentViewId);

        ViewGroup toolbar = getToolbar();
        ButterKnife.bind(toolbar);

        menuButton = toolbar.findViewById(R.id.txt_menu);
        pageTitleView = toolbar.findViewById(R.id.txt_page_title);
        pageTitleView.setText(getTitleResId(this));

        SlidingRootNavBuilder builder = new SlidingRootNavBuilder(this);
        builder.withMenuLayout(R.layout.menu_drawer);
        builder.withGravity(SlideGravity.RIGHT);
        builder.addDragStateListener(new DragStateListener() {
            @Override
            public void onDragStart() {
                // The menu button fades out while dragging and fades back in, its icon text
                // switched to show whether the drawer ended open.
                menuButton.animate().alpha(0f).setDuration(300);
            }

            @Override
            public void onDragEnd(boolean isOpen) {
                menuButton.setText(isOpen ? R.string.fa_arrow_right : R.string.fa_bars);
                menuButton.animate().alpha(1f).setDuration(200);
            }
        });
        builder.withSavedState(savedInstanceState);
        builder.withMenuOpened(false);

        drawer = builder.inject();
        // Returning true consumes every touch reaching the root layout; a press closes the drawer.
        drawer.getLayout().setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                drawer.closeMenu();
            }

            return true;
        });

        // The arrays are read once here, so a later change in login state shows only when
        // initLayout runs again.
        menuIcons = getMenuIcons();
        menuTitles = getMenuTitles();

        // Item 4 is only shown to logged-in users; item 5 is always a spacer.
        menuAdapter = new MenuAdapter(Arrays.asList(new DrawerItem[]{
                createMenuItem(0),
                createMenuItem(1),
                createMenuItem(2),
                createMenuItem(3),
                viewModel.isLoggedIn() ? createMenuItem(4) : new SpacerItem(0),
                new SpacerItem(0),
                createMenuItem(6)}));
        // Adapter positions equal the cases in onItemSelected, so reordering this list changes
        // what each tap opens.
        menuAdapter.setListener(this);

        // The drawer's views are looked up only after inject(), which adds the menu_drawer layout.
        userInfoView = findViewById(R.id.txt_user_info);
        // Sets the drawer header to the view model's welcome message or the guest label, and sets
        // isGuest to match.
        if (viewModel.isLoggedIn()) {
            userInfoView.setText(viewModel.getWelcomeMessage(this));
            isGuest = false;
        } else {
            userInfoView.setText(R.string.guest_user);
            isGuest = true;
        }

        try {
            TextView appVersionView = findViewById(R.id.txt_app_version);
            // The version label uses the default typeface rather than the Calligraphy font; if the
            // package lookup fails, the label keeps its layout text.
            appVersionView.setTypeface(Typeface.DEFAULT);
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            appVersionView.setText("App " + getString(R.string.version) + " : " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        RecyclerView menu = findViewById(R.id.list);
        menu.setNestedScrollingEnabled(true);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(menuAdapter);

        menuButton.setOnClickListener(v -> {
            if (drawer.isMenuOpened())
                drawer.closeMenu(true);
            else
                drawer.openMenu(true);
        });
    }

    /**
     * Like openActivity but with flags added to the intent; onItemSelected routes all menu
     * navigation through here except the guest login.
     */
    public void openActivityWithFlags(Class<?> cls, int flags) {
        startActivity(new Intent(app, cls).addFlags(flags));

        if (!(currentActivity instanceof MainActivity))
            finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void appendUserInfo(String s) {
        // Adds a line under the header text; needs initLayout to have run, as userInfoView is null
        // before.
        userInfoView.append("\n");
        userInfoView.append(s);
    }

    @Override
    public void onItemSelected(int currItem) {
        Class<?> cls;
        int flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;

        // The drawer closes on every tap, even when no screen opens.
        drawer.closeMenu();

        Log.i("MENU", app.getActiveCount() + " - > " + currItem);

        // App's active count holds the menu position of the page shown, across activities. For
        // example, with count 2 (About Us), tapping 1 sets the count to 1 and brings
        // ContactUsActivity to the front, then About Us finishes.
        if (app.getActiveCount() == currItem)
            return;

        app.setActiveCount(currItem);

        switch (currItem) {
            case 0:
                cls = MainActivity.class;
                break;
            case 1:
                cls = ContactUsActivity.class;
                break;
            case 2:
                cls = AboutUsActivity.class;
                break;
            case 3:
                cls = TrackActivity.class;
                break;
            case 4:
                // Report opens only for logged-in users, and not from the report screen itself.
                if (!viewModel.isLoggedIn() || currentActivity instanceof ReportActivity)
                    return;

                cls = ReportActivity.class;
                break;
            case 6:
                // Position 6 opens login for guests and otherwise logs out: clearSession, then
                // MainActivity with NEW_TASK and CLEAR_TOP replacing the reorder flag.
                if (!viewModel.isLoggedIn()) {
                    if (!(currentActivity instanceof AuthActivity))
                        openActivity(AuthActivity.class);

                    return;
                }

                viewModel.clearSession();
                cls = MainActivity.class;
                flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                break;
            default:
                // Position 5 is a spacer, and any unmapped position opens nothing.
                return;
        }

        openActivityWithFlags(cls, flags);
    }

    // Back navigation is disabled.
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the opening transition; onStop sets the closing one.
        overridePendingTransition(R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);

        // setNavigationBarColor exists only from API 21 (Lollipop).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.dark_blue));

        app = (App) getApplication();
        // Injection must come first: the next line needs viewModelFactory, and refreshToken needs
        // apiService and viewModel.
        app.getApiService().injectMembers(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BaseViewModel.class);

        refreshToken();
    }

    @Override
    protected void onDestroy() {
        // Only MainActivity reaches App's callback here; screens that finish during menu
        // navigation do not.
        if (this instanceof MainActivity)
            app.invokeCallback();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow, shown by hideMenu, is routed to onBackPressed; any other item
        // returns false and is left unhandled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;

        // Returning to MainActivity resets the active count to 0, its menu position, so tapping
        // that item again opens nothing.
        if (currentActivity instanceof MainActivity)
            app.setActiveCount(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing transition applied when the screen stops.
        overridePendingTransition(R.anim.activity_close_in_anim, R.anim.activity_close_out_anim);
    }
}
