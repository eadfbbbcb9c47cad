/*
 * Shows filter controls for a price range, airlines, stop counts and time bands, for a first leg
 * and a return leg. onAttach reads the domestic flag from the arguments and takes the bounds and
 * the all/selected lists from MainActivity's Filter. setupDialog then inflates and binds the
 * layout and restores each section from those values, so onAttach must run before it. Airline
 * ticks reach onRateChanged through AirlineAdapter, which rebuilds selectedAirlines at once. The
 * stop and time selections are only read back from their check boxes in applyFilters, which then
 * passes everything, with the range bar, to the FilterListener.
 */
package ir.ralvato.insurance.ui.main.filter;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.rey.material.widget.CheckBox;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.Airline;
import ir.ralvato.insurance.models.Filter;
import ir.ralvato.insurance.ui.main.MainActivity;
import ir.ralvato.insurance.ui.main.callbacks.FilterListener;
import ir.ralvato.insurance.util.ViewUtils;

import java.util.ArrayList;

public class FilterBSDialogFragment extends BottomSheetDialogFragment implements RateChangeListener {
				/**
				 * Argument key for the domestic flag read in onAttach; if it is absent the flag is
				 * false.
				 */
				public static final String KEY_IS_DOMESTIC = "KEY_IS_DOMESTIC";
				private View rootView;
				private MainActivity mainActivity;
				@BindView(R.id.range_bar)
				CrystalRangeSeekbar range_bar;
				@BindView(R.id.lay_all_airlines)
				LinearLayout lay_all_airlines;
				@BindView(R.id.chk_all_airlines)
				CheckBox chk_all_airlines;
				@BindView(R.id.lst_airlines)
				RecyclerView lst_airlines;
				@BindView(R.id.card_stop)
				CardView card_stop;
				@BindView(R.id.lay_0_stop)
				LinearLayout lay_0_stop;
				@BindView(R.id.lay_1_stop)
				LinearLayout lay_1_stop;
				@BindView(R.id.lay_2_stop)
				LinearLayout lay_2_stop;
				@BindView(R.id.lay_3_stop)
				LinearLayout lay_3_stop;
				@BindView(R.id.card_dept_move)
				CardView card_dept_move;
				@BindView(R.id.lay_0_4)
				LinearLayout lay_0_4;
				@BindView(R.id.lay_4_8)
				LinearLayout lay_4_8;
				@BindView(R.id.lay_8_12)
				LinearLayout lay_8_12;
				@BindView(R.id.lay_12_18)
				LinearLayout lay_12_18;
				@BindView(R.id.lay_18_24)
				LinearLayout lay_18_24;
				@BindView(R.id.txt_min_price)
				TextView txt_min_price;
				@BindView(R.id.txt_max_price)
				TextView txt_max_price;
				@BindView(R.id.txt_stop_title)
				TextView txt_stop_title;
				@BindView(R.id.card_ret_stop)
				CardView card_ret_stop;
				@BindView(R.id.lay_ret_0_stop)
				LinearLayout lay_ret_0_stop;
				@BindView(R.id.lay_ret_1_stop)
				LinearLayout lay_ret_1_stop;
				@BindView(R.id.lay_ret_2_stop)
				LinearLayout lay_ret_2_stop;
				@BindView(R.id.lay_ret_3_stop)
				LinearLayout lay_ret_3_stop;
				@BindView(R.id.txt_move_title)
				TextView txt_move_title;
				@BindView(R.id.card_ret_move)
				CardView card_ret_move;
				@BindView(R.id.lay_ret_0_4)
				LinearLayout lay_ret_0_4;
				@BindView(R.id.lay_ret_4_8)
				LinearLayout lay_ret_4_8;
				@BindView(R.id.lay_ret_8_12)
				LinearLayout lay_ret_8_12;
				@BindView(R.id.lay_ret_12_18)
				LinearLayout lay_ret_12_18;
				@BindView(R.id.lay_ret_18_24)
				LinearLayout lay_ret_18_24;

				private FilterListener filterListener;
				/**
				 * Dragging the sheet fully down (STATE_HIDDEN) dismisses the fragment; every other
				 * state is ignored.
				 */
				private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
								@Override
								public void onStateChanged(View bottomSheet, int newState) {
												switch (newState) {
																case BottomSheetBehavior.STATE_HIDDEN:
																				dismiss();
																				break;
												}
								}

								@Override
								public void onSlide(View bottomSheet, float slideOffset) {
								}
				};
				private boolean domestic;
				/**
				 * Copied from the Filter in onAttach: minPrice and maxPrice are the slider's
				 * bounds, and minValue and maxValue are where its thumbs start.
				 */
				private long minPrice;
				private long maxPrice;
				private long minValue;
				private long maxValue;
				/**
				 * Each list is the object the Filter getter returned. onRateChanged and the
				 * collect methods change the selected lists in place instead of replacing them.
				 */
				private ArrayList<Airline> allAirlines;
				private ArrayList<Airline> selectedAirlines;
				private ArrayList<Integer> allStops;
				private ArrayList<Integer> selectedStops;
				private ArrayList<Integer> allRetStops;
				private ArrayList<Integer> selectedRetStops;
				private ArrayList<Integer> allMoves;
				private ArrayList<Integer> selectedMoves;
				private ArrayList<Integer> allRetMoves;
				private ArrayList<Integer> selectedRetMoves;
				/**
				 * Set by the first range-change callback and never changed after that; it stays
				 * null while none has arrived.
				 */
				private Number maxPriceSelected;

				@Override
				public void setupDialog(Dialog dialog, int style) {
								rootView = View.inflate(getContext(), R.layout.layout_filter_bottom_sheet, null);
								ButterKnife.bind(this, rootView);
								dialog.setContentView(rootView);

								// The inflated view's parent is the bottom-sheet container inside
								// a CoordinatorLayout, and its behavior receives the hide
								// callback.
								CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
								CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
								if (behavior != null && behavior instanceof BottomSheetBehavior) {
												((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
								}
								setupPriceRange();
								setupAirlines();
								// Departure time bands are restored for every search. The stop and
								// return sections are restored only when the search is not
								// domestic.
								restoreMoves();
								if (!domestic) {
												restoreStops();
												restoreRetStops();
												restoreRetMoves();
								}
				}

				@SuppressWarnings("ConstantConditions")
				@Override
				public void onAttach(Context context) {
								super.onAttach(context);
								// The fragment needs arguments and a MainActivity host; without
								// either, this throws.
								domestic = getArguments().getBoolean(KEY_IS_DOMESTIC, false);
								mainActivity = (MainActivity) getActivity();
								Filter filter = mainActivity.getFilter();

								minPrice = filter.getMinPrice();
								maxPrice = filter.getMaxPrice();
								minValue = filter.getMinValue();
								maxValue = filter.getMaxValue();
								allAirlines = filter.getAllAirlines();
								selectedAirlines = filter.getSelectedAirlines();
								allStops = filter.getAllStops();
								selectedStops = filter.getSelectedStops();
								allRetStops = filter.getAllRetStops();
								selectedRetStops = filter.getSelectedRetStops();
								allMoves = filter.getAllMoves();
								selectedMoves = filter.getSelectedMoves();
								allRetMoves = filter.getAllRetMoves();
								selectedRetMoves = filter.getSelectedRetMoves();
				}

				public void setFilterListener(FilterListener filterListener) {
								this.filterListener = filterListener;
				}

				/**
				 * Syncs the stop and time selections from their check boxes first, so the listener
				 * gets current lists; selectedAirlines is already current through onRateChanged.
				 * If no listener is set, the lists are still updated but nothing is applied.
				 */
				public void applyFilters() {
								collectSelectedStops();
								collectSelectedRetStops();
								collectSelectedMoves();
								collectSelectedRetMoves();
								if (filterListener != null) {
												filterListener.applyFilter(range_bar, allAirlines, selectedAirlines, selectedStops, selectedRetStops, selectedMoves, selectedRetMoves);
								}
				}

				public void cancelFilters(){
					dismiss();
				}

				private void setupAirlines() {
								// The master box starts ticked only when the counts match, for
								// example 3 airlines with 3 selected. The airline strip's parent
								// is hidden when there are fewer than two airlines, since there is
								// nothing to choose between.
								boolean allSelected = allAirlines.size() == selectedAirlines.size();
								chk_all_airlines.setChecked(allSelected);
								((View) lst_airlines.getParent()).setVisibility(allAirlines.size() > 1 ? View.VISIBLE : View.GONE);
								LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false);
								lst_airlines.setLayoutManager(layoutManager);
								// The adapter works directly on allAirlines and reports ticks back
								// to this fragment's onRateChanged.
								RecyclerView.Adapter<AirlineAdapter.VH> adapter = new AirlineAdapter(mainActivity, allAirlines, domestic, this);
								lst_airlines.setAdapter(adapter);
								adapter.notifyDataSetChanged();
				}

				/**
				 * index and checked are unused; both the master box and the selection are worked
				 * out again from every airline's flag. For example, flags [true, false, true]
				 * untick the master box and leave selectedAirlines holding the first and third
				 * airlines.
				 */
				@Override
				public void onRateChanged(int index, boolean checked) {
								boolean allChecked = true;
								for (Airline airline : allAirlines) {
												if (!airline.isChecked()) {
																allChecked = false;
																break;
												}
								}
								chk_all_airlines.setChecked(allChecked);
								// The list is cleared and refilled in place, so anything else
								// holding this list object sees the new selection.
								selectedAirlines.clear();
								for (Airline airline : allAirlines) {
												if (airline.isChecked()) {
																selectedAirlines.add(airline);
												}
								}
				}

				/**
				 * Stop values 1 to 4 map to lay_0_stop through lay_3_stop (the value minus one);
				 * any other value is skipped. The card appears only when there are two or more
				 * values, though each listed row is still made visible and its box set from
				 * selectedStops.
				 */
				private void restoreStops() {
								if (allStops != null && allStops.size() > 0) {
											if (allStops.size() > 1) {
												card_stop.setVisibility(View.VISIBLE);
											}
												for (Integer stop : allStops) {
																LinearLayout stop_lay = null;
																if (stop == 1) {
																				lay_0_stop.setVisibility(View.VISIBLE);
																				stop_lay = lay_0_stop;
																} else if (stop == 2) {
																				lay_1_stop.setVisibility(View.VISIBLE);
																				stop_lay = lay_1_stop;
																} else if (stop == 3) {
																				lay_2_stop.setVisibility(View.VISIBLE);
																				stop_lay = lay_2_stop;
																} else if (stop == 4) {
																				lay_3_stop.setVisibility(View.VISIBLE);
																				stop_lay = lay_3_stop;
																}
																if (stop_lay != null) {
																				// Each option row holds its CheckBox as its second
																				// child, at index 1.
																				CheckBox checkBox = (CheckBox) stop_lay.getChildAt(1);
																				checkBox.setChecked(selectedStops.contains(stop));
																}
												}
								}
				}

				/**
				 * Unlike stops, time values 0 to 4 pick the five band rows with no offset, and any
				 * other value is skipped. The card appears only when there are two or more bands.
				 */
				private void restoreMoves() {
								if (allMoves != null && allMoves.size() > 0) {
												if (allMoves.size() > 1) {
														card_dept_move.setVisibility(View.VISIBLE);
												}
												for (Integer move : allMoves) {
																LinearLayout move_lay = null;
																if (move == 0) {
																				lay_0_4.setVisibility(View.VISIBLE);
																				move_lay = lay_0_4;
																} else if (move == 1) {
																				lay_4_8.setVisibility(View.VISIBLE);
																				move_lay = lay_4_8;
																} else if (move == 2) {
																				lay_8_12.setVisibility(View.VISIBLE);
																				move_lay = lay_8_12;
																} else if (move == 3) {
																				lay_12_18.setVisibility(View.VISIBLE);
																				move_lay = lay_12_18;
																} else if (move == 4) {
																				lay_18_24.setVisibility(View.VISIBLE);
																				move_lay = lay_18_24;
																}
																if (move_lay != null) {
																				CheckBox checkBox = (CheckBox) move_lay.getChildAt(1);
																				checkBox.setChecked(selectedMoves.contains(move));
																}
												}
								}
				}

				/**
				 * With equal bounds there is no range to pick, so the slider's parent is hidden
				 * and no listener is attached.
				 */
				private void setupPriceRange() {
								long min_price = minPrice;
								long max_price = maxPrice;
								View rangeLayout = (View) range_bar.getParent();
								if (min_price == max_price) {
												rangeLayout.setVisibility(View.GONE);
								} else {
												rangeLayout.setVisibility(View.VISIBLE);
												range_bar.setMinValue(minPrice);
												range_bar.setMaxValue(maxPrice);
												range_bar.setMinStartValue(minValue);
												range_bar.setMaxStartValue(maxValue);
												// Each change writes both thumb values through
												// ViewUtils.groupDigitsWithCommas, with the rial
												// string appended after a space.
												range_bar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
																txt_min_price.setText(ViewUtils.groupDigitsWithCommas(String.valueOf(minValue)).concat(" ").concat(getString(R.string.rial)));
																txt_max_price.setText(ViewUtils.groupDigitsWithCommas(String.valueOf(maxValue)).concat(" ").concat(getString(R.string.rial)));
																if (maxPriceSelected == null) {
																				maxPriceSelected = maxValue;
																}
												});
												// The bounds and start values set above take effect
												// when apply is called.
												range_bar.apply();
								}
				}

				/**
				 * Uses the same value-minus-one mapping as restoreStops for the return rows. When
				 * return stops exist, the first section's title is switched to the dept_stop_count
				 * string.
				 */
				private void restoreRetStops() {
								if (allRetStops != null && allRetStops.size() > 0) {
												txt_stop_title.setText(R.string.dept_stop_count);
												if (allRetStops.size() > 1) {
														card_ret_stop.setVisibility(View.VISIBLE);
												}
												for (Integer stop : allRetStops) {
																LinearLayout stop_lay = null;
																if (stop == 1) {
																				lay_ret_0_stop.setVisibility(View.VISIBLE);
																				stop_lay = lay_ret_0_stop;
																} else if (stop == 2) {
																				lay_ret_1_stop.setVisibility(View.VISIBLE);
																				stop_lay = lay_ret_1_stop;
																} else if (stop == 3) {
																				lay_ret_2_stop.setVisibility(View.VISIBLE);
																				stop_lay = lay_ret_2_stop;
																} else if (stop == 4) {
																				lay_ret_3_stop.setVisibility(View.VISIBLE);
																				stop_lay = lay_ret_3_stop;
																}
																if (stop_lay != null) {
																				CheckBox checkBox = (CheckBox) stop_lay.getChildAt(1);
																				checkBox.setChecked(selectedRetStops.contains(stop));
																}
												}
								}
				}

				private void restoreRetMoves() {
								if (allRetMoves != null && allRetMoves.size() > 0) {
												// When return bands exist, the first time section's
												// title is switched to the dept_time string.
												txt_move_title.setText(R.string.dept_time);
												if (allRetMoves.size() > 1) {
														card_ret_move.setVisibility(View.VISIBLE);
												}
												for (Integer move : allRetMoves) {
																LinearLayout move_lay = null;
																if (move == 0) {
																				lay_ret_0_4.setVisibility(View.VISIBLE);
																				move_lay = lay_ret_0_4;
																} else if (move == 1) {
																				lay_ret_4_8.setVisibility(View.VISIBLE);
																				move_lay = lay_ret_4_8;
																} else if (move == 2) {
																				lay_ret_8_12.setVisibility(View.VISIBLE);
																				move_lay = lay_ret_8_12;
																} else if (move == 3) {
																				lay_ret_12_18.setVisibility(View.VISIBLE);
																				move_lay = lay_ret_12_18;
																} else if (move == 4) {
																				lay_ret_18_24.setVisibility(View.VISIBLE);
																				move_lay = lay_ret_18_24;
																}
																if (move_lay != null) {
																				CheckBox checkBox = (CheckBox) move_lay.getChildAt(1);
																				checkBox.setChecked(selectedRetMoves.contains(move));
																}
												}
								}
				}

				/**
				 * Sets every airline's flag to the master box's new state and asks the adapter to
				 * rebind all rows. Those rebinds restore each box with the adapter's listener
				 * suppressed.
				 */
				@SuppressWarnings("unused")
				@OnClick(R.id.chk_all_airlines)
				public void checkAllAirlines(CheckBox chk) {
								for (Airline airline : allAirlines) {
												airline.setChecked(chk.isChecked());
								}
								lst_airlines.getAdapter().notifyItemRangeChanged(0, allAirlines.size());
				}

				/**
				 * Tapping any option row flips the box held as its second child, so the whole row
				 * works as a toggle.
				 */
				@SuppressWarnings("unused")
				@OnClick({R.id.lay_0_stop,
												R.id.lay_1_stop,
												R.id.lay_2_stop,
												R.id.lay_3_stop,
												R.id.lay_0_4,
												R.id.lay_4_8,
												R.id.lay_8_12,
												R.id.lay_12_18,
												R.id.lay_18_24,
												R.id.lay_ret_0_stop,
												R.id.lay_ret_1_stop,
												R.id.lay_ret_2_stop,
												R.id.lay_ret_3_stop,
												R.id.lay_ret_0_4,
												R.id.lay_ret_4_8,
												R.id.lay_ret_8_12,
												R.id.lay_ret_12_18,
												R.id.lay_ret_18_24})
				public void perform(LinearLayout layout) {
								CheckBox chk = (CheckBox) layout.getChildAt(1);
								chk.setChecked(!chk.isChecked());
				}

				/**
				 * Finds each row by building its id name from the stop value minus one, so stop 2
				 * gives "lay_1_stop". It then adds or removes the value so selectedStops matches
				 * the box without duplicates.
				 */
				private void collectSelectedStops() {
								for (Integer stop : allStops) {
												int layID = getResources().getIdentifier("lay_" + (stop - 1) + "_stop", "id", mainActivity.getPackageName());
												LinearLayout stopLay = (LinearLayout) rootView.findViewById(layID);
												CheckBox chk = (CheckBox) stopLay.getChildAt(1);
												if (chk.isChecked()) {
																if (!selectedStops.contains(stop)) {
																				selectedStops.add(stop);
																}
												} else {
																if (selectedStops.contains(stop)) {
																				// stop is an Integer, so this removes that value
																				// rather than an index.
																				selectedStops.remove(stop);
																}
												}
								}
				}

				private void collectSelectedRetStops() {
								// Boxes are read only when there are two or more return stops,
								// which is when the card is shown. With one option, the stored
								// selection is left as it was.
								if (allRetStops.size() > 1) {
												for (Integer stop : allRetStops) {
																int layID = getResources().getIdentifier("lay_ret_" + (stop - 1) + "_stop", "id", mainActivity.getPackageName());
																LinearLayout stopLay = (LinearLayout) rootView.findViewById(layID);
																CheckBox chk = (CheckBox) stopLay.getChildAt(1);
																if (chk.isChecked()) {
																				if (!selectedRetStops.contains(stop)) {
																								selectedRetStops.add(stop);
																				}
																} else {
																				if (selectedRetStops.contains(stop)) {
																								selectedRetStops.remove(stop);
																				}
																}
												}
								}
				}

				private void collectSelectedMoves() {
						// Rows are found by position instead of by id: children from index 2
						// onward in the card's first child are the bands, so child i is band i - 2
						// (child 2 gives band 0). Bands that are not in allMoves are skipped.
						LinearLayout layMoves = (LinearLayout) card_dept_move.getChildAt(0);
						for (int i = 2; i < layMoves.getChildCount(); i++) {
								int move = i - 2;
								if (allMoves.contains(move)) {
									LinearLayout moveLay = (LinearLayout) layMoves.getChildAt(i);
									CheckBox chk = (CheckBox) moveLay.getChildAt(1);
									if (chk.isChecked()) {
										if (!selectedMoves.contains(move)) {
											selectedMoves.add(move);
										}
									} else {
										if (selectedMoves.contains(move)) {
											// The cast makes remove match by value. A bare int
											// would pick the index overload, so a value of 0 would
											// drop the first element instead.
											selectedMoves.remove((Integer) move);
										}
									}
								}
						}

				}

				/**
				 * Uses the same positional scan as collectSelectedMoves, over the return card's
				 * rows, to update selectedRetMoves.
				 */
				private void collectSelectedRetMoves() {
						LinearLayout layMoves = (LinearLayout) card_ret_move.getChildAt(0);
						for (int i = 2; i < layMoves.getChildCount(); i++) {
								int move = i - 2;
								if (allRetMoves.contains(move)) {
									LinearLayout moveLay = (LinearLayout) layMoves.getChildAt(i);
									CheckBox chk = (CheckBox) moveLay.getChildAt(1);
									if (chk.isChecked()) {
										if (!selectedRetMoves.contains(move)) {
											selectedRetMoves.add(move);
										}
									} else {
										if (selectedRetMoves.contains((Integer) move)) {
											selectedRetMoves.remove((Integer) move);
										}
									}
								}
						}

				}

				/**
				 * Returns null until the range bar has reported a change, and after that the first
				 * maximum it reported.
				 */
				public Number getMaxPriceSelected() {
								return maxPriceSelected;
				}
}
