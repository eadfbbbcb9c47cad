/*
 * The main screen: a tab pager of four search fragments (transfer, hotel, foreign flights,
 * domestic flights) that opens on domestic flights, with a full-screen loading overlay on top.
 * Back handlers, filter and sort dialogs and presenter views come in through setters. Searches
 * hand the request and the view model's stored token to the injected presenter. The overlay is
 * opened by showLoadingView or showFlightLoading and closed through the loadingPending and
 * transitionPending flags; transitionPending also unsubscribes the presenter and brings the menu
 * back. A shared Filter holds the price, airline, stop and time limits that callers save and
 * query.
 */
package ir.ralvato.insurance.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.rey.material.widget.ProgressView;

import ir.ralvato.insurance.App;
import ir.ralvato.insurance.base.BaseActivity;
import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.Airline;
import ir.ralvato.insurance.models.Filter;
import ir.ralvato.insurance.models.api.request.ReqFAvailability;
import ir.ralvato.insurance.models.api.request.ReqHotelSearch;
import ir.ralvato.insurance.models.api.request.ReqSearchRoute;
import ir.ralvato.insurance.models.api.response.RspCore;
import ir.ralvato.insurance.models.api.response.RspCredit;
import ir.ralvato.insurance.models.api.response.RspDeparture;
import ir.ralvato.insurance.models.api.response.RspFlightAvailability;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.ui.main.callbacks.DomesticBackHandler;
import ir.ralvato.insurance.ui.main.callbacks.DomesticFilterSortDialog;
import ir.ralvato.insurance.ui.main.callbacks.FilterSortDialog;
import ir.ralvato.insurance.ui.main.callbacks.ForeignBackHandler;
import ir.ralvato.insurance.ui.main.callbacks.HotelBackHandler;
import ir.ralvato.insurance.ui.main.callbacks.TransferBackHandler;
import ir.ralvato.insurance.ui.main.dflights.DomesticFlightsView;
import ir.ralvato.insurance.ui.main.dflights.FragmentDFlights;
import ir.ralvato.insurance.ui.main.flights.FlightsView;
import ir.ralvato.insurance.ui.main.flights.FragmentFlights;
import ir.ralvato.insurance.ui.main.hotel.FragmentHotel;
import ir.ralvato.insurance.ui.main.hotel.HotelsView;
import ir.ralvato.insurance.ui.main.transfer.FragmentTransfer;
import ir.ralvato.insurance.ui.main.transfer.RouteView;
import ir.ralvato.insurance.ui.report.ReportActivity;
import ir.ralvato.insurance.ui.views.CustomViewPager;
import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.viewmodels.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainView
{
	public SmartTabLayout tabs;
	
	public CustomViewPager viewPager;
	
	TextView txt_filter;
	TextView txt_sort;
	TextView txt_menu;
	
	/**
	 * Shared filter state; onCreate, initFilter and initDomesticFilter each replace it with a new
	 * Filter, which drops earlier selections.
	 */
	private Filter filter;
	
	/**
	 * Full-screen loading overlay; the show and close methods drive its alpha and visibility, and
	 * setLoadingVisible sets its touch listener.
	 */
	public RelativeLayout lay_loading;
	ImageView img_background;
	ProgressView prg_wait;
	TextView txt_information;
	
	/**
	 * Setting loadingPending or transitionPending makes the overlay close; only transitionPending
	 * also unsubscribes the presenter and shows the menu. loadingBlocked mirrors the last argument
	 * given to setLoadingVisible.
	 */
	private boolean loadingPending, transitionPending, loadingBlocked;
	
	/**
	 * Receives the token responses that onTokenReceived forwards; null until setTokenListener is
	 * called.
	 */
	private TokenView tokenListener;
	
	/**
	 * One back handler per pager page; onBackPressed consults only the one for the current page.
	 */
	private DomesticBackHandler domesticBackHandler;
	private ForeignBackHandler foreignBackHandler;
	private HotelBackHandler hotelBackHandler;
	private TransferBackHandler transferBackHandler;
	
	/**
	 * Filter and sort dialogs for pages 1 to 3, used by openFilters and openSortDialog; page 0 has
	 * none.
	 */
	private DomesticFilterSortDialog domesticFilterSortDialog;
	private FilterSortDialog foreignFilterSortDialog;
	private FilterSortDialog hotelFilterSortDialog;
	
	/**
	 * Both fields are set by the injection call in onCreate.
	 */
	ViewModelProvider.Factory viewModelFactory;
	MainPresenter presenter;
	private MainViewModel viewModel;
	
	// Hides the loading layer and resets the logo views when loading was stopped.
	private boolean resetAnimationIfStopped(final ImageView[] pViews, final int[] pIndexes)
	{
		// With neither flag set, loading is still wanted, so the animation carries on.
		if (!transitionPending && !loadingPending)
			return false;
		
		lay_loading.setAlpha(0.0F);
		lay_loading.setVisibility(View.GONE);
		// The views are fetched again by id because the animation swaps the array entries; this
		// puts img0 back in front at full size and img1 shrunk and transparent behind it, with
		// logo indexes 0 and 1.
		pIndexes[1] = 1;
		pIndexes[0] = 0;
		pViews[0] = findViewById(R.id.img0);
		pViews[1] = findViewById(R.id.img1);
		pViews[1].setImageResource(0);
		pViews[0].setImageResource(0);
		pViews[1].setTranslationX(0.0F);
		pViews[0].setTranslationX(0.0F);
		pViews[1].setAlpha(0.0F);
		pViews[0].setAlpha(1.0F);
		pViews[1].setScaleX(0.0F);
		pViews[1].setScaleY(0.0F);
		pViews[0].setScaleX(1.0F);
		pViews[0].setScaleY(1.0F);
		
		// Only a cancel from cancelLoading stops the presenter's work and restores the menu; a
		// stop through loadingPending does neither.
		if (transitionPending)
		{
			presenter.unsubscribe();
			showMenu();
		}
		
		// Both flags are cleared so the next loading run starts fresh.
		transitionPending = false;
		loadingPending = false;
		return true;
	}
	
	// Cycles through the airline logos until loading is stopped.
	private void animateAirlineLogos(final ImageView[] pViews, final int[] pLogos, final int[] pIndexes)
	{
		// The stop check runs at the start and at the end of each 500 ms phase, so a stop takes
		// effect within half a second and also stops the overlay from consuming touches.
		if (resetAnimationIfStopped(pViews, pIndexes))
		{
			setLoadingVisible(false);
			return;
		}
		
		// pViews[0] shows logo pIndexes[0] and pViews[1] shows pIndexes[1]. In the first phase the
		// two move apart by one view width: the front logo goes left, shrinking to half size and
		// fading to half opacity, and the back logo goes right at half size and full opacity.
		final int lWidth = pViews[0].getWidth();
		pViews[0].setImageResource(pLogos[pIndexes[0]]);
		pViews[1].setImageResource(pLogos[pIndexes[1]]);
		pViews[0].animate().translationX(-lWidth).alpha(0.5F).scaleX(0.5F).scaleY(0.5F).setDuration(500L);
		pViews[1].animate().translationX(lWidth).alpha(1.0F).scaleX(0.5F).scaleY(0.5F).setDuration(500L)
				.withEndAction(() -> {
					if (resetAnimationIfStopped(pViews, pIndexes))
					{
						setLoadingVisible(false);
						return;
					}
					
					// In the second phase both return to the centre; the old front logo shrinks to
					// nothing while the other grows to full size.
					pViews[0].animate().translationX(0.0F).alpha(0.0F).scaleX(0.0F).scaleY(0.0F).setDuration(500L);
					pViews[1].animate().translationX(0.0F).alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(500L)
							.withEndAction(() -> {
								if (resetAnimationIfStopped(pViews, pIndexes))
								{
									setLoadingVisible(false);
									return;
								}
								
								// The entries are swapped so the now-visible view becomes
								// pViews[0], then both indexes advance and wrap at the logo count.
								// With 16 logos, {14, 15} becomes {15, 16} and then {15, 0}.
								final ImageView lView = pViews[1];
								pViews[1] = pViews[0];
								pViews[0] = lView;
								pIndexes[0] = pIndexes[1];
								pIndexes[1]++;
								
								if (pIndexes[0] >= pLogos.length)
									pIndexes[0] = 0;
								if (pIndexes[1] >= pLogos.length)
									pIndexes[1] = 0;
								
								// Recurses for the next logo, so each logo takes 1000 ms until a
								// stop is requested.
								animateAirlineLogos(pViews, pLogos, pIndexes);
							});
				});
	}
	
	@Override
	protected Toolbar getToolbar()
	{
		final Toolbar lToolbar = findViewById(R.id.toolbar);
		// Registering the toolbar as the support action bar is what makes getSupportActionBar()
		// usable in the loading methods.
		setSupportActionBar(lToolbar);
		return lToolbar;
	}
	
	/**
	 * Only sets a flag; the overlay is hidden and the search cancelled at the next step of the
	 * logo animation or call to closeLoadingView.
	 */
	public void cancelLoading()
	{
		transitionPending = true;
	}
	
	public void cancelSearch()
	{
		presenter.unsubscribe();
	}
	
	public Filter getFilter()
	{
		return filter;
	}
	
	public boolean isLoadingBlocked()
	{
		return loadingBlocked;
	}
	
	public boolean closeLoadingView()
	{
		// Returns false and leaves the overlay as it is when no stop was requested. Unlike the
		// animation's reset, it does not reset the logo views or change loadingBlocked.
		if (!transitionPending && !loadingPending)
			return false;
		
		lay_loading.setAlpha(0.0F);
		lay_loading.setVisibility(View.GONE);
		
		if (transitionPending)
		{
			presenter.unsubscribe();
			showMenu();
		}
		
		transitionPending = false;
		loadingPending = false;
		return true;
	}
	
	@Override
	public void refreshData()
	{
		presenter.authenticate(viewModel.getAuth());
		presenter.resumeSession(viewModel.getToken());
	}
	
	public void saveFilterState(final CrystalRangeSeekbar pSeekbar, final ArrayList<Airline> pAllAirlines,
			final ArrayList<Airline> pSelectedAirlines, final ArrayList<Integer> pSelectedStops,
			final ArrayList<Integer> pSelectedRetStops, final ArrayList<Integer> pSelectedMoves,
			final ArrayList<Integer> pSelectedRetMoves)
	{
		// Long.valueOf parses the string form of the seekbar value, so that form has to be
		// integral; a form such as "1.5" throws NumberFormatException.
		filter.setMinValue(Long.valueOf(pSeekbar.getSelectedMinValue().toString()));
		filter.setMaxValue(Long.valueOf(pSeekbar.getSelectedMaxValue().toString()));
		filter.setAllAirlines(pAllAirlines);
		filter.setSelectedAirlines(pSelectedAirlines);
		filter.setSelectedStops(pSelectedStops);
		filter.setSelectedRetStops(pSelectedRetStops);
		filter.setSelectedMoves(pSelectedMoves);
		filter.setSelectedRetMoves(pSelectedRetMoves);
	}
	
	public void setTokenListener(final TokenView pListener)
	{
		tokenListener = pListener;
		// Each registration starts a new authentication with the stored auth.
		presenter.authenticate(viewModel.getAuth());
	}
	
	public void searchFlights(final ReqFAvailability pRequest)
	{
		// Each search passes the token currently stored in the view model.
		presenter.searchFlights(pRequest, viewModel.getToken());
	}
	
	public void searchHotels(final ReqHotelSearch pRequest)
	{
		presenter.searchHotels(pRequest, viewModel.getToken());
	}
	
	public void searchRoutes(final ReqSearchRoute pRequest)
	{
		presenter.searchRoutes(pRequest, viewModel.getToken());
	}
	
	@Override
	public void onCoreLoaded(final RspCore pRsp)
	{
		viewModel.saveCountries(pRsp.getItem());
	}
	
	@Override
	public void showCredit(final RspCredit pRsp)
	{
		// The text is the credit label, the amount formatted by ViewUtils.groupDigitsWithCommas
		// and the rial label, separated by spaces.
		appendUserInfo(getString(R.string.your_credit) + " " + ViewUtils.groupDigitsWithCommas("" + pRsp.getAmount()) + " "
				+ getString(R.string.rial));
	}
	
	@Override
	public void onTokenReceived(final RspToken pRsp)
	{
		// The token is stored in its toString form before the listener is told. The field is read
		// once into a local, so the null check and the call use the same reference.
		viewModel.saveToken(pRsp.toString());
		final TokenView lListener = tokenListener;
		if (lListener != null)
			lListener.onTokenReceived(pRsp);
	}
	
	/**
	 * The four view setters only attach the given view to the presenter; onCreate also attaches
	 * the activity itself.
	 */
	public void setDomesticFlightsView(final DomesticFlightsView pView)
	{
		presenter.attachView(pView);
	}
	
	public void setFlightsView(final FlightsView pView)
	{
		presenter.attachView(pView);
	}
	
	public void setHotelsView(final HotelsView pView)
	{
		presenter.attachView(pView);
	}
	
	/**
	 * The compiler picks among the setBackHandler overloads by the handler's static type, and each
	 * keeps only the latest handler for its page.
	 */
	public void setBackHandler(final DomesticBackHandler pHandler)
	{
		domesticBackHandler = pHandler;
	}
	
	public void setBackHandler(final ForeignBackHandler pHandler)
	{
		foreignBackHandler = pHandler;
	}
	
	public void setBackHandler(final HotelBackHandler pHandler)
	{
		hotelBackHandler = pHandler;
	}
	
	public void setTransferBackHandler(final TransferBackHandler pHandler)
	{
		transferBackHandler = pHandler;
	}
	
	public void setDomesticFilterSortDialog(final DomesticFilterSortDialog pDialog)
	{
		domesticFilterSortDialog = pDialog;
	}
	
	public void setForeignFilterSortDialog(final FilterSortDialog pDialog)
	{
		foreignFilterSortDialog = pDialog;
	}
	
	public void setRouteListener(final RouteView pView)
	{
		presenter.attachView(pView);
	}
	
	public void showLoadingView(final String pImageName, final String pMessage)
	{
		// The overlay starts consuming touches before its fade-in begins.
		setLoadingVisible(true);
		hideMenu();
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		txt_information.setText(pMessage);
		
		// (int)(Math.random() * 4.0) gives 0 to 3, so the placeholder is one of ic_bg_0 to
		// ic_bg_3, looked up by name.
		final int lIndex = (int) (Math.random() * 4.0);
		final int lPlaceholder = getResources().getIdentifier("ic_bg_" + lIndex, "drawable", getPackageName());
		
		// With a null name no image is loaded, and img_background keeps its previous picture.
		if (pImageName != null)
		{
			// Spaces become underscores before the name goes into the URL template, so "New York"
			// is inserted as "New_York".
			final String lUrl = "http://media.example/wp-content/themes/travel/images/bg/<<IMAGE_NAME_REGEX>>.jpg"
					.replace("<<IMAGE_NAME_REGEX>>", pImageName.replace(" ", "_"));
			final DrawableTypeRequest<String> lRequest = Glide.with(this).load(lUrl);
			// Glide caches both the source and the transformed image on disk, and shows the random
			// placeholder while loading and on failure.
			lRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
			lRequest.centerCrop();
			lRequest.placeholder(lPlaceholder);
			lRequest.error(lPlaceholder);
			lRequest.into(img_background);
		}
		
		// Visibility switches to VISIBLE when the 400 ms fade-in starts; the fade runs from the
		// current alpha, which is zero after a close.
		lay_loading.animate().alpha(1.0F).setDuration(400L).withStartAction(() -> {
			lay_loading.setVisibility(View.VISIBLE);
			prg_wait.setVisibility(View.VISIBLE);
			prg_wait.start();
		});
	}
	
	/**
	 * Unlike showLoadingView, pImageName must not be null here, and the spinner is hidden in favour of
	 * cycling airline logos.
	 */
	public void showFlightLoading(final String pImageName, final String pMessage, final boolean pDomestic)
	{
		setLoadingVisible(true);
		hideMenu();
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		txt_information.setText(pMessage);
		
		final int lIndex = (int) (Math.random() * 4.0);
		final int lPlaceholder = getResources().getIdentifier("ic_bg_" + lIndex, "drawable", getPackageName());
		
		// A null pImageName throws NullPointerException here.
		final String lUrl = "http://media.example/wp-content/themes/travel/images/bg/<<IMAGE_NAME_REGEX>>.jpg"
				.replace("<<IMAGE_NAME_REGEX>>", pImageName.replace(" ", "_"));
		final DrawableTypeRequest<String> lRequest = Glide.with(this).load(lUrl);
		lRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
		lRequest.centerCrop();
		lRequest.placeholder(lPlaceholder);
		lRequest.error(lPlaceholder);
		lRequest.into(img_background);
		
		prg_wait.setVisibility(View.GONE);
		
		// Logo cycling starts only after the 400 ms fade-in has ended.
		lay_loading.animate().alpha(1.0F).setDuration(400L).withStartAction(() -> lay_loading.setVisibility(View.VISIBLE))
				.withEndAction(() -> {
					final ImageView[] lViews = new ImageView[2];
					lViews[0] = findViewById(R.id.img0);
					lViews[1] = findViewById(R.id.img1);
					
					final String lPrefix = pDomestic ? "ic_d_airline_" : "ic_airline_";
					// Domestic logos are ic_d_airline_1 to ic_d_airline_16 and foreign ones
					// ic_airline_1 to ic_airline_23; getIdentifier returns 0 for a name that does
					// not exist.
					final int[] lLogos = new int[pDomestic ? 16 : 23];
					
					for (int i = 1; i <= lLogos.length; i++)
						lLogos[i - 1] = getResources().getIdentifier(lPrefix + i, "drawable", getPackageName());
					
					// Starts with logo 0 in front and logo 1 behind it.
					animateAirlineLogos(lViews, lLogos, new int[]{0, 1});
				});
	}
	
	/**
	 * Both bounds are inclusive: with min 100 and max 200, prices 100 and 200 pass and 201 fails.
	 */
	public boolean isPriceInRange(final long pPrice)
	{
		return filter.getMinValue() <= pPrice && pPrice <= filter.getMaxValue();
	}
	
	public void refreshFlights(final ReqFAvailability pRequest)
	{
		presenter.refreshFlights(pRequest, viewModel.getToken());
	}
	
	public void setHotelFilterSortDialog(final FilterSortDialog pDialog)
	{
		hotelFilterSortDialog = pDialog;
	}
	
	/**
	 * True makes the overlay close at the next animation step or closeLoadingView call, without
	 * cancelling the presenter.
	 */
	public void setLoadingPending(final boolean pPending)
	{
		loadingPending = pPending;
	}
	
	/**
	 * True makes the overlay consume every touch, so the screen behind it cannot be used; false
	 * lets touches fall through.
	 */
	public void setLoadingVisible(final boolean pBlocked)
	{
		loadingBlocked = pBlocked;
		lay_loading.setOnTouchListener(new BlockingTouchListener(pBlocked));
	}
	
	public boolean hasDeptMoveTimeLimit(final String pTime)
	{
		return filter.hasDeptMoveTimeLimit(pTime);
	}
	
	public void setResultsVisible(final boolean pVisible)
	{
		// The filter and sort buttons appear only away from page 0, the transfer page, which has
		// no dialogs; showing results hides the menu and hiding them shows it again.
		if (pVisible)
		{
			if (viewPager.getCurrentItem() != 0)
			{
				txt_filter.setVisibility(View.VISIBLE);
				txt_sort.setVisibility(View.VISIBLE);
			}
			hideMenu();
		}
		else
		{
			txt_filter.setVisibility(View.GONE);
			txt_sort.setVisibility(View.GONE);
			showMenu();
		}
	}
	
	public boolean isReturnTimeInRange(final String pTime)
	{
		return filter.hasRetMoveTimeLimit(pTime);
	}
	
	public void setSessionId(final String pValue)
	{
		viewModel.saveSessionId(pValue);
	}
	
	public void initDomesticFilter(final List<RspDeparture> pList)
	{
		// Starts from a new Filter, so any saved selections are lost, then hands it the domestic
		// list.
		filter = new Filter();
		filter.initDFilter(pList);
	}
	
	public void initFilter(final List<RspFlightAvailability> pList)
	{
		filter = new Filter();
		filter.initFilter(pList);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initLayout(R.layout.activity_main, savedInstanceState);
		ButterKnife.bind(this);
		
		((App) getApplication()).getApiService().inject(this);
		
		// viewModelFactory and presenter are only set by the injection call just above, so that
		// call has to come first.
		viewModel = ViewModelProviders.of(this, viewModelFactory)
				.get(MainViewModel.class);
		
		// A logged-in user's session is restored before the activity attaches itself as the view
		// and before the token or auth choice below.
		if (viewModel.isLoggedIn())
			presenter.restoreSession(viewModel.getToken());
		
		final FragmentManager fragmentManager = getSupportFragmentManager();
		final FragmentPagerItems.Creator adapterBuilder = FragmentPagerItems.with(this);
		
		// The page order fixes the indexes that onBackPressed, openFilters, openSortDialog and
		// setResultsVisible switch on: 0 transfer, 1 hotel, 2 foreign flights, 3 domestic flights.
		adapterBuilder.add(R.string.transfer, FragmentTransfer.class);
		adapterBuilder.add(R.string.hotel_fa, FragmentHotel.class);
		adapterBuilder.add(R.string.foreign_flights, FragmentFlights.class);
		adapterBuilder.add(R.string.domestic_flights, FragmentDFlights.class);
		
		final FragmentPagerItems pages = adapterBuilder.create();
		final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fragmentManager, pages);
		
		// With four pages, a limit of 4 keeps every page's fragment alive however far the user
		// swipes.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(adapter);
		
		tabs.setViewPager(viewPager);
		
		((TextView) tabs.getTabAt(1).findViewById(R.id.txt_icon)).setText(R.string.fa_bed);
		
		// Colour for the text of unselected tabs; the selected tab's texts turn white.
		final int unselectedColor = ContextCompat.getColor(getApplicationContext(), R.color.textColorSecondary);
		
		// On each selection, the first two children of every tab are cast to TextView inside a
		// LinearLayout and recoloured. With page 2 selected, tab 2 is white and tabs 0, 1 and 3
		// use the secondary colour.
		tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int pPosition)
			{
				super.onPageSelected(pPosition);
				int colorId;
				
				for (int i = 0; i < adapter.getCount(); i++)
				{
					colorId = pPosition == i ? Color.WHITE : unselectedColor;
					
					((TextView) ((LinearLayout) tabs.getTabAt(i)).getChildAt(0))
							.setTextColor(colorId);
					((TextView) ((LinearLayout) tabs.getTabAt(i)).getChildAt(1))
							.setTextColor(colorId);
				}
			}
		});
		
		((TextView) ((LinearLayout) tabs.getTabAt(1)).getChildAt(0))
				.setTextColor(unselectedColor);
		((TextView) ((LinearLayout) tabs.getTabAt(1)).getChildAt(1))
				.setTextColor(unselectedColor);
		
		// The activity attaches itself as the presenter's view before authentication or session
		// resume starts.
		presenter.attachView(this);
		
		// With no stored token it authenticates from scratch; otherwise it reuses the stored
		// token.
		if (viewModel.getToken() == null)
			presenter.authenticate(viewModel.getAuth());
		else
			presenter.resumeSession(viewModel.getToken());
		
		filter = new Filter();
		
		// Opens on the last page, domestic flights, at index 3.
		viewPager.setCurrentItem(adapter.getCount() - 1);
	}
	
	@Override
	protected void onDestroy()
	{
		// The presenter drops its view before the activity is torn down.
		presenter.detachView();
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(final Intent pIntent)
	{
		super.onNewIntent(pIntent);
		// Lets getIntent in onResume see the extras of the newest intent.
		setIntent(pIntent);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// A guest screen that finds a logged-in user restarts MainActivity with the NEW_TASK and
		// CLEAR_TOP flags.
		if (viewModel != null &&
				viewModel.isLoggedIn() && isGuest)
			openActivityWithFlags(MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		if (getIntent().getExtras() != null &&
				getIntent().getBooleanExtra("KEY_MUST_VIEW_REPORTS", false))
		{
			// The flag is reset in the stored intent first, so later resumes do not open the
			// report screen again.
			getIntent().putExtra("KEY_MUST_VIEW_REPORTS", false);
			
			final Intent intent = new Intent(this, ReportActivity.class);
			// Passes the selected tab on, defaulting to 0.
			intent.putExtra("KEY_WITH_SELECTED_TAB", getIntent().getIntExtra("KEY_WITH_SELECTED_TAB", 0));
			startActivity(intent);
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// The current page's handler decides. A null or false result falls through to
		// super.onBackPressed, and any other result, such as true, consumes the press. A page with
		// no handler set also consumes the press, and so does an unknown page.
		switch (viewPager.getCurrentItem())
		{
			case 0:
				
				if (transferBackHandler == null)
					return;
				
				final Object tResult = transferBackHandler.handleBack();
				
				if (tResult == null ||
						tResult instanceof Boolean && !((Boolean) tResult))
					break;
				else
					return;
				
			case 1:
				
				if (hotelBackHandler == null)
					return;
				
				final Object hResult = hotelBackHandler.handleBack();
				
				if (hResult == null ||
						hResult instanceof Boolean && !((Boolean) hResult))
					break;
				else
					return;
				
			case 2:
				
				if (foreignBackHandler == null)
					return;
				
				final Object fResult = foreignBackHandler.handleBack();
				
				if (fResult == null ||
						fResult instanceof Boolean && !((Boolean) fResult))
					break;
				else
					return;
				
			case 3:
				
				if (domesticBackHandler == null)
					return;
				
				final Object dResult = domesticBackHandler.handleBack();
				
				if (dResult == null ||
						dResult instanceof Boolean && !((Boolean) dResult))
					break;
				else
					return;
				
			default:
				
				return;
		}
		super.onBackPressed();
	}
	
	public void openFilters()
	{
		// Page 0 has no dialog, so a tap there does nothing; the dialogs for pages 1 to 3 must be
		// set before their buttons are tapped.
		switch (viewPager.getCurrentItem())
		{
			case 1:
				
				hotelFilterSortDialog.showFilters();
				break;
				
			case 2:
				
				foreignFilterSortDialog.showFilters();
				break;
				
			case 3:
				
				domesticFilterSortDialog.showFilters();
				break;
		}
	}
	
	public void openSortDialog()
	{
		// Hands txt_sort to the page's dialog, with the same page mapping as openFilters.
		switch (viewPager.getCurrentItem())
		{
			case 1:
				
				hotelFilterSortDialog.showSortDialog(txt_sort);
				break;
				
			case 2:
				
				foreignFilterSortDialog.showSortDialog(txt_sort);
				break;
				
			case 3:
				
				domesticFilterSortDialog.showSortDialog(txt_sort);
				break;
		}
	}
}
