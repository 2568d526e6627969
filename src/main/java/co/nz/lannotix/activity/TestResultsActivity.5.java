package co.nz.lannotix.activity;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.DrawableClickListener.LeftDrawableClickListener;
import co.nz.lannotix.util.Utils;

/**
 * Screen that records which tick boxes on the mains screen are ticked. The boxes form five
 * parent-and-children groups plus one standalone MEN link box. Each box has a boolean flag, and
 * each group keeps one String holding the labels of its ticked children. The activity registers
 * itself as the editor-action listener of the inspector email field and as the touch listener of
 * the mains layout.
 */
public class TestResultsActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener, TextWatcher,
		TextView.OnEditorActionListener {

	/**
	 * Set by getMains to the inflated mains_activity layout. The view lookups in getMains do not
	 * go through it.
	 */
	View testView;

	/**
	 * Installation group. mInstallationsOfMainsTextView is the parent box; Entire, Partial and
	 * Revenue meters are its children. They are tracked by isInstall, isEntire, isPartial and
	 * isRevenueMeters.
	 */
	TextView mInstallationsOfMainsTextView, mEntireTextView, mPartialTextView,
			mRevenueMetersTextView;
	/**
	 * Parent boxes of the earthing system, earthing conductor and alteration groups, plus the MEN
	 * link and earth electrode boxes. The earthing system children are main switchboard and
	 * outbuilding.
	 */
	TextView mMainEarthingSystemTextView, mSystemMainSwitchboardTextView,
			mSystemOutbuildingTextView, mMainEarthingConductorTextView,
			mAlterationMainsTextView, mMenLinkTextView,
			mEarthElectrodeTextView;
	/**
	 * Children of the earthing conductor group, tracked by isConductorOutBuild and
	 * isConductorInstallation.
	 */
	TextView mConductorOutbuildingTextView, mConductorInstallation;
	/**
	 * First two children of the alteration group, tracked by isAltSupply and isAltEntry.
	 */
	TextView mAlterationSupply, mAlterationEntry;
	/**
	 * Last three children of the alteration group. mRelocationmetering is tracked by isRelLoad,
	 * not by a flag named after metering.
	 */
	TextView mRelocationSwitch, mRelocationTermination, mRelocationmetering;
	EditText mInspectorEmailEditText;
	/**
	 * Children of the earth electrode group, tracked by isElectrodeAlteration and
	 * isElectrodeInstallation.
	 */
	TextView mElectrodeAlterationTextView, mElectrodeInstallationTextView;
	LinearLayout mIncludeMainsLayout;
	LinearLayout mMainsOverLayLinearLayout;
	LinearLayout mMainsOverLayLinearLayout2;

	/**
	 * Group summaries hold the labels of the ticked children joined with ",". Each is rebuilt from
	 * scratch on every tap and never appended to. Each starts as "", so a read before any tap sees
	 * an empty list.
	 */
	String mInstallatonsOfMainsString = "";
	String mMainEarthingSysString = "";
	String mMainEarthingConductorString = "";
	/**
	 * Unlike the other summaries, this one becomes null when the last alteration box is unticked.
	 * A reader must treat both "" (never touched) and null (cleared) as an empty selection.
	 */
	String mAlterationOfMainsString = "";
	/**
	 * Becomes "yes" or "no" on the first tap and stays "" until then, so it has three possible
	 * states.
	 */
	String mMenLinkString = "";
	String mEarthElectrodeString = "";
	/**
	 * Read by getMains but not assigned in this file. Both must be set before getMains runs for
	 * the inspector email to be shown.
	 */
	String mEmail, mInspector;

	/**
	 * Each flag must match the drawable on its box, because every handler decides what to do from
	 * the flags alone and never reads the drawable. A parent flag is true exactly when all of its
	 * children are true. The handlers keep this rule by ticking the parent when a child tap
	 * completes the set and unticking it when a child tap breaks the set.
	 */
	boolean isInstall = false;
	boolean isEntire = false;
	boolean isPartial = false;
	boolean isRevenueMeters = false;
	boolean isEarthingSystem = false;
	boolean isSystemMain = false;
	boolean isSystemOutbuilding = false;
	boolean isEarthingConductor = false;
	boolean isConductorInstallation = false;
	boolean isConductorOutBuild = false;
	boolean isAlteration = false;
	boolean isAltSupply = false;
	boolean isAltEntry = false;
	boolean isRelSwitch = false;
	boolean isRelTermination = false;
	boolean isRelLoad = false;
	boolean isMenLink = false;
	boolean isEarthElectrode = false;
	boolean isElectrodeInstallation = false;
	boolean isElectrodeAlteration = false;

	/**
	 * Must be assigned before getMains is called. inflate is the first call there, and a null
	 * inflater throws NullPointerException.
	 */
	LayoutInflater testInflater;

	/**
	 * Looks up the mains views and shows the inspector email when mInspector equals Utils.YES. It
	 * then attaches a tap handler to every tick box. Each handler flips its own flag and drawable,
	 * ticks or unticks the group parent or children where needed, and rebuilds the group summary
	 * from the flags.
	 */
	public void getMains() {
		// Mains
		testView = testInflater.inflate(
				getResources().getLayout(R.layout.mains_activity), null);
		// These lookups search the activity's content view, not testView. setContentView must
		// already have been called with a layout holding these ids. A missing id makes
		// findViewById return null, and the first call on that field then throws.
		mIncludeMainsLayout = (LinearLayout) findViewById(R.id.include_mains_activity_layout);
		mMainsOverLayLinearLayout = (LinearLayout) findViewById(R.id.mains_overlay_layout);
		mMainsOverLayLinearLayout2 = (LinearLayout) findViewById(R.id.mains_overlay_layout2);
		mInstallationsOfMainsTextView = (TextView) findViewById(R.id.mains_instalation_of_mains_tv);
		mEntireTextView = (TextView) findViewById(R.id.mains_entire_tv);
		mPartialTextView = (TextView) findViewById(R.id.mains_partial_tv);
		mRevenueMetersTextView = (TextView) findViewById(R.id.mains_revenue_meters_tv);
		mMainEarthingSystemTextView = (TextView) findViewById(R.id.mains_earthing_system_tv);
		mSystemMainSwitchboardTextView = (TextView) findViewById(R.id.mains_switch_board_tv);
		mSystemOutbuildingTextView = (TextView) findViewById(R.id.mains_out_building_tv);
		mMainEarthingConductorTextView = (TextView) findViewById(R.id.mains_earthing_conductor_tv);
		mConductorInstallation = (TextView) findViewById(R.id.mains_cinductor_installation_tv);
		mConductorOutbuildingTextView = (TextView) findViewById(R.id.mains_conductor_out_building_tv);
		mAlterationMainsTextView = (TextView) findViewById(R.id.mains_alteration_of_mains_tv);
		mAlterationSupply = (TextView) findViewById(R.id.mains_alteration_supply_tv);
		mAlterationEntry = (TextView) findViewById(R.id.mains_alteration_entry_tv);
		mRelocationSwitch = (TextView) findViewById(R.id.mains_relocation_switch_tv);
		mRelocationTermination = (TextView) findViewById(R.id.mains_relocation_termination_tv);
		mRelocationmetering = (TextView) findViewById(R.id.mains_relocation_metering_tv);

		mMenLinkTextView = (TextView) findViewById(R.id.mains_men_link_tv);
		mEarthElectrodeTextView = (TextView) findViewById(R.id.mains_earth_electrod_tv);
		mElectrodeInstallationTextView = (TextView) findViewById(R.id.mains_earth_electrod_installation_tv);
		mElectrodeAlterationTextView = (TextView) findViewById(R.id.mains_earth_electrod_alteration_tv);
		// The email field is looked up on every call but is only filled when the inspector check
		// below passes.
		mInspectorEmailEditText = (EditText) findViewById(R.id.inspector_email_editText);

		// Editor actions on the email field are delivered to this activity's onEditorAction.
		mInspectorEmailEditText.setOnEditorActionListener(this);
		// The included mains layout starts hidden, and nothing in this method shows it again.
		mIncludeMainsLayout.setVisibility(View.GONE);

		// Touches on the mains layout are delivered to this activity's onTouch.
		mIncludeMainsLayout.setOnTouchListener(this);

		System.out.println("Email :::" + mEmail);
		// If mInspector is null, equals throws NullPointerException and the catch below swallows
		// it. The email field then keeps the colour, visibility and text the layout gave it.
		try {
			if (mInspector.equals(Utils.YES)) {
				// parseColor takes the "#RRGGBB" form. A malformed string throws
				// IllegalArgumentException, which the same catch absorbs.
				mInspectorEmailEditText.setTextColor(Color
						.parseColor("#06506D"));
				mInspectorEmailEditText.setVisibility(View.VISIBLE);
				mInspectorEmailEditText.setText(mEmail);
				System.out.println("Inspector email text :"
						+ mInspectorEmailEditText.getText().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// install

		mInstallationsOfMainsTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mInstallationsOfMainsTextView, 50) {
					// Parent box of the installation group. One tap ticks or unticks all four
					// boxes together and sets the summary to all three child labels or to "".
					@Override
					public boolean onDrawableClick() {

						// The keyboard is hidden before the tick changes. Any exception from
						// hideSoftKeyboard is ignored so the toggle below still runs; every
						// handler in this screen does the same.
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isInstall) {

							// The labels are read fresh from the views on each tap, so the summary
							// follows whatever text the layout gives them.
							String s1 = mEntireTextView.getText().toString();
							String s2 = mPartialTextView.getText().toString();
							String s3 = mRevenueMetersTextView.getText()
									.toString();
							// The order is always Entire, Partial, Revenue meters. With labels A,
							// B and C the summary is "A,B,C". A label that itself holds a comma
							// cannot be told apart from two labels.
							mInstallatonsOfMainsString = s1 + "," + s2 + ","
									+ s3;
							System.out.println("All Mains selected...:"
									+ mInstallatonsOfMainsString);
							// Only the left drawable is set. The 0 for the other three sides
							// leaves them empty. All four boxes change so their icons match the
							// four flags set below.
							mInstallationsOfMainsTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mEntireTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mPartialTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mRevenueMetersTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							// All four flags are set together so that later child taps find the
							// group complete.
							isInstall = true;
							isEntire = true;
							isPartial = true;
							isRevenueMeters = true;
						} else {
							// Clearing the parent clears every child, so no child label is left in
							// the summary.
							mInstallatonsOfMainsString = "";
							System.out.println("All Mains unselected...:"
									+ mInstallatonsOfMainsString);
							mInstallationsOfMainsTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mEntireTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mPartialTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mRevenueMetersTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							isInstall = false;
							isEntire = false;
							isPartial = false;
							isRevenueMeters = false;
						}
						return true;
					}
				});

		// Entire child. Ticking it builds the summary from the siblings already ticked, and ticks
		// the parent when Entire is the last one missing.
		mEntireTextView.setOnTouchListener(new LeftDrawableClickListener(
				mEntireTextView, 50) {
			@Override
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				// Branches run from most siblings ticked to fewest, and the first match wins. The
				// three-box test must come before the two-box tests, or it would never be reached.
				if (!isEntire) {
					// Partial and Revenue meters are already ticked, so Entire completes the set
					// and the parent box and isInstall are ticked too.
					if (!isInstall && isPartial && isRevenueMeters) {
						String s1 = mEntireTextView.getText().toString();
						String s2 = mPartialTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s2 + "," + s3;
						System.out.println("All Mains selected   "
								+ mInstallatonsOfMainsString);
						mInstallationsOfMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						isInstall = true;
					}

					else if (!isInstall && isPartial) {
						// Only Partial is ticked besides Entire. The parent stays unticked and the
						// summary is Entire then Partial.
						String s1 = mEntireTextView.getText().toString();
						String s2 = mPartialTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s2;
						System.out.println("Entire and Partial selected   "
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					}
					else if (!isInstall && isRevenueMeters) {
						// Only Revenue meters is ticked besides Entire. The summary is Entire then
						// Revenue meters, and the parent is unchanged.
						String s1 = mEntireTextView.getText().toString();
						String s2 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s2;
						System.out.println("Entire and Revenu meter selected  "
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else {
						// No sibling is ticked, so the summary is Entire's label alone.
						mInstallatonsOfMainsString = mEntireTextView.getText()
								.toString();
						System.out.println("Entire selected"
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					}

					// Set after the branches so that their tests still see Entire as unticked.
					isEntire = true;
				} else {
					// All three were ticked, so the parent is unticked as well. The summary keeps
					// Partial and Revenue meters in that order.
					if (isInstall && isPartial && isRevenueMeters) {
						mInstallationsOfMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
						String s2 = mPartialTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s2 + "," + s3;
						System.out.println("Entire unsellected.... :"
								+ mInstallatonsOfMainsString);

						mEntireTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
						isInstall = false;
					}
					else if (isPartial && isRevenueMeters) {
						// Partial and Revenue meters remain. The parent was not ticked, so only
						// Entire's box changes.
						String s2 = mPartialTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s2 + "," + s3;
						System.out.println("Entire unsellected.... :"
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					}

					else if (isPartial) {
						// Only Partial stays ticked once Entire is cleared.
						mInstallatonsOfMainsString = mPartialTextView.getText()
								.toString();
						System.out.println("Entire unsellected.... :"
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRevenueMeters) {
						mInstallatonsOfMainsString = mRevenueMetersTextView
								.getText().toString();
						System.out.println("Entire unsellected.... :"
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					} else {
						// Nothing is left ticked, so the summary goes back to "".
						mInstallatonsOfMainsString = "";
						System.out.println("Entire unsellected.... :"
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					}

					// Cleared last for the same reason isEntire is set last above.
					isEntire = false;
				}
				return true;
			}
		});

		// Partial child. It follows the same scheme as Entire, with Partial as the tapped box.
		mPartialTextView.setOnTouchListener(new LeftDrawableClickListener(
				mPartialTextView, 50) {
			@Override
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				if (!isPartial) {

					// Entire and Revenue meters are already ticked, so this tap completes the set
					// and ticks the parent.
					if (!isInstall && isEntire && isRevenueMeters) {
						String s1 = mEntireTextView.getText().toString();
						String s2 = mPartialTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s2 + "," + s3;
						System.out.println("All Mains Selected...:"
								+ mInstallatonsOfMainsString);
						mInstallationsOfMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						isInstall = true;
					}

					else if (!isInstall && isEntire) {
						// Entire is ticked but Revenue meters is not. The summary is Entire then
						// Partial, and the parent stays unticked.
						String s1 = mEntireTextView.getText().toString();
						String s2 = mPartialTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s2;
						System.out.println("Entire and Partial Selected...:"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					}

					else if (!isInstall && isRevenueMeters) {
						// Revenue meters is ticked but Entire is not. The summary is Partial then
						// Revenue meters.
						String s2 = mPartialTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s2 + "," + s3;
						System.out.println("Partial and Revenumeter Selected...:"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					}

					else {
						// No sibling is ticked, so the summary is Partial's label alone.
						String partialSelect = mPartialTextView.getText()
								.toString();
						mInstallatonsOfMainsString = partialSelect;
						System.out.println("Partial selected...:"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						System.out.println("TextView 2  " + isPartial);
					}

					isPartial = true;

				} else {
					// This tap breaks a full set. The parent box and isInstall are cleared
					// together, and the summary keeps Entire then Revenue meters.
					if (isInstall && isEntire && isRevenueMeters) {
						mInstallationsOfMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
						String s1 = mEntireTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s3;
						System.out.println("Partial un-sellected.... :"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
						isInstall = false;
					} else if (isEntire && isRevenueMeters) {
						String s1 = mEntireTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s3;
						System.out.println("Partial un-sellected.... :"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					} else if (isEntire) {
						mInstallatonsOfMainsString = mEntireTextView.getText()
								.toString();
						System.out.println("Partial un-sellected.... :"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					} else if (isRevenueMeters) {
						mInstallatonsOfMainsString = mRevenueMetersTextView
								.getText().toString();
						System.out.println("Partial un-sellected.... :"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					} else {
						// Nothing is left ticked, so the summary is "".
						mInstallatonsOfMainsString = "";
						System.out.println("Partial un-sellected.... :"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					}
					isPartial = false;

				}
				return true;

			}
		});

		// Revenue meters child. It follows the same scheme as Entire and Partial.
		mRevenueMetersTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mRevenueMetersTextView, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isRevenueMeters) {
							// Entire and Partial are already ticked, so the parent is ticked as
							// well.
							if (!isInstall && isEntire && isPartial) {

								String s1 = mEntireTextView.getText()
										.toString();
								String s2 = mPartialTextView.getText()
										.toString();
								String s3 = mRevenueMetersTextView.getText()
										.toString();
								mInstallatonsOfMainsString = s1 + "," + s2 + ","
										+ s3;
								System.out.println("All Mains Selected...:"
										+ mInstallatonsOfMainsString);
								mInstallationsOfMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isInstall = true;
							} else if (!isInstall && isEntire) {
								// Entire is ticked but Partial is not. The summary is Entire then
								// Revenue meters.
								String s1 = mEntireTextView.getText()
										.toString();
								String s3 = mRevenueMetersTextView.getText()
										.toString();
								mInstallatonsOfMainsString = s1 + "," + s3;
								System.out
										.println("Entire and Revenu Meter Selected...:"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							} else if (!isInstall && isPartial) {
								String s2 = mPartialTextView.getText()
										.toString();
								String s3 = mRevenueMetersTextView.getText()
										.toString();
								mInstallatonsOfMainsString = s2 + "," + s3;
								System.out
										.println("Partial and Revenu Meter Selected...:"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							} else {
								// No sibling is ticked, so the summary is this label alone.
								String revenueSelect = mRevenueMetersTextView
										.getText().toString();
								mInstallatonsOfMainsString = revenueSelect;
								System.out.println("Revenumeter Selected...:"
										+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								System.out.println("TextView 2  " + isPartial);
							}

							isRevenueMeters = true;

						} else {
							// The full set is broken. The parent is unticked and the summary
							// becomes Entire then Partial.
							if (isInstall && isEntire && isPartial) {
								String s1 = mEntireTextView.getText()
										.toString();
								String s2 = mPartialTextView.getText()
										.toString();
								mInstallatonsOfMainsString = s1 + "," + s2;
								System.out
										.println("Revenu Meter un-sellected.... :"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mInstallationsOfMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isInstall = false;
							} else if (isEntire && isPartial) {
								String s1 = mEntireTextView.getText()
										.toString();
								String s2 = mPartialTextView.getText()
										.toString();
								mInstallatonsOfMainsString = s1 + "," + s2;
								System.out
										.println("Revenu Meter un-sellected.... :"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isEntire) {
								mInstallatonsOfMainsString = mEntireTextView
										.getText().toString();
								System.out
										.println("Revenu Meter un-sellected.... :"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isPartial) {
								mInstallatonsOfMainsString = mPartialTextView
										.getText().toString();
								System.out
										.println("Revenu Meter un-sellected.... :"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else {
								// Nothing is left ticked, so the summary is "".
								mInstallatonsOfMainsString = "";
								System.out
										.println("Revenu Meter un-sellected.... :"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isRevenueMeters = false;
						}
						return true;
					}
				});

		// === Earthing system ===

		mMainEarthingSystemTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mMainEarthingSystemTextView, 50) {
					// Earthing system parent. It ticks or unticks the main switchboard and
					// outbuilding boxes with it. The summary is both labels with main switchboard
					// first, or "".
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isEarthingSystem) {
							// The summary is rebuilt from both labels rather than added to.
							// Tapping the parent after one child was already ticked gives the same
							// result as tapping it with none ticked.
							String s1 = mSystemMainSwitchboardTextView.getText().toString();
							String s2 = mSystemOutbuildingTextView.getText().toString();
							// With labels M and O the summary is "M,O".
							mMainEarthingSysString = s1 + "," + s2;
							System.out.println(mMainEarthingSysString);
							isEarthingSystem = true;
							isSystemMain = true;
							isSystemOutbuilding = true;
							mMainEarthingSystemTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
							mSystemMainSwitchboardTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
							mSystemOutbuildingTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
						} else {
							mMainEarthingSysString = "";
							isEarthingSystem = false;
							isSystemMain = false;
							isSystemOutbuilding = false;
							mMainEarthingSystemTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mSystemMainSwitchboardTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mSystemOutbuildingTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}
						return true;
					}
				});

		// Main switchboard child of the earthing system group.
		mSystemMainSwitchboardTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mSystemMainSwitchboardTextView, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isSystemMain) {
							// Outbuilding is already ticked, so this tap completes the pair and
							// ticks the parent.
							if (!isEarthingSystem && isSystemOutbuilding) {
								String s1 = mSystemMainSwitchboardTextView
										.getText().toString();
								String s2 = mSystemOutbuildingTextView.getText()
										.toString();
								mMainEarthingSysString = s1 + "," + s2;
								System.out.println(mMainEarthingSysString);
								mMainEarthingSystemTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mSystemMainSwitchboardTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthingSystem = true;
							} else {
								String s1 = mSystemMainSwitchboardTextView
										.getText().toString();
								mMainEarthingSysString = s1;
								System.out.println(mMainEarthingSysString);
								mSystemMainSwitchboardTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							}
							isSystemMain = true;
						} else {
							// Both children were ticked. Unticking this one also unticks the
							// parent, leaving the outbuilding label alone.
							if (isEarthingSystem && isSystemOutbuilding) {
								mMainEarthingSysString = mSystemOutbuildingTextView
										.getText().toString();
								System.out.println("System switch un-checed:: "
										+ mMainEarthingSysString);
								mMainEarthingSystemTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mSystemMainSwitchboardTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthingSystem = false;
							} else if (isSystemOutbuilding) {
								mMainEarthingSysString = mSystemOutbuildingTextView
										.getText().toString();
								System.out.println("System switch un-checed:: "
										+ mMainEarthingSysString);
								mSystemMainSwitchboardTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else {
								// Nothing in the group is ticked, so the summary is "".
								mMainEarthingSysString = "";
								System.out.println("System switch un-checed:: "
										+ mMainEarthingSysString);
								mSystemMainSwitchboardTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}
							isSystemMain = false;
						}
						return false;
					}
				});

		// Outbuilding child of the earthing system group. It mirrors the main switchboard handler
		// with the roles swapped.
		mSystemOutbuildingTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mSystemOutbuildingTextView, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isSystemOutbuilding) {

							// Main switchboard is already ticked, so the pair is complete and the
							// parent is ticked. The summary still lists main switchboard first.
							if (!isEarthingSystem && isSystemMain) {
								String s1 = mSystemMainSwitchboardTextView
										.getText().toString();
								String s2 = mSystemOutbuildingTextView.getText()
										.toString();
								mMainEarthingSysString = s1 + "," + s2;
								System.out.println(mMainEarthingSysString);
								mMainEarthingSystemTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mSystemOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthingSystem = true;
							} else {
								mMainEarthingSysString = mSystemOutbuildingTextView
										.getText().toString();
								System.out.println(mMainEarthingSysString);
								mSystemOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							}
							isSystemOutbuilding = true;
						} else {
							// Both were ticked. The parent is unticked and only the main
							// switchboard label remains.
							if (isEarthingSystem && isSystemMain) {
								mMainEarthingSysString = mSystemMainSwitchboardTextView
										.getText().toString();
								System.out.println("System switch un-checed:: "
										+ mMainEarthingSysString);
								mMainEarthingSystemTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mSystemOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthingSystem = false;
							} else if (isSystemMain) {
								mMainEarthingSysString = mSystemMainSwitchboardTextView
										.getText().toString();
								System.out.println("System switch un-checed:: "
										+ mMainEarthingSysString);
								mSystemOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else {
								mMainEarthingSysString = "";
								System.out.println("System out-build un-checed:: "
										+ mMainEarthingSysString);
								mSystemOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isSystemOutbuilding = false;
						}
						return false;
					}
				});

		// === Earthing conductor ===

		mMainEarthingConductorTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mMainEarthingConductorTextView, 50) {
					// Earthing conductor parent. It ticks or unticks both conductor boxes. The
					// summary is installation then outbuilding, or "".
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isEarthingConductor) {

							// Here the flags are set before the summary is built. The order does
							// not matter, because nothing below reads them.
							isEarthingConductor = true;
							isConductorInstallation = true;
							isConductorOutBuild = true;
							String s1 = mConductorInstallation.getText()
									.toString();
							String s2 = mConductorOutbuildingTextView.getText()
									.toString();
							mMainEarthingConductorString = s1 + "," + s2;
							System.out.println(mMainEarthingConductorString);
							mMainEarthingConductorTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mConductorInstallation
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mConductorOutbuildingTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
						} else {
							isEarthingConductor = false;
							isConductorInstallation = false;
							isConductorOutBuild = false;
							mMainEarthingConductorString = "";
							mMainEarthingConductorTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mConductorInstallation
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mConductorOutbuildingTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}
						return true;
					}
				});

		// Conductor installation child.
		mConductorInstallation
				.setOnTouchListener(new LeftDrawableClickListener(
						mConductorInstallation, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isConductorInstallation) {

							// Outbuilding is already ticked, so this tap completes the pair and
							// ticks the parent.
							if (!isEarthingConductor && isConductorOutBuild) {
								String s1 = mConductorInstallation.getText()
										.toString();
								String s2 = mConductorOutbuildingTextView
										.getText().toString();
								mMainEarthingConductorString = s1 + "," + s2;
								System.out.println(mMainEarthingConductorString);
								mMainEarthingConductorTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mConductorInstallation
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthingConductor = true;
							} else {
								String s1 = mConductorInstallation.getText()
										.toString();
								mMainEarthingConductorString = s1;
								System.out.println(mMainEarthingConductorString);
								mConductorInstallation
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							}

							isConductorInstallation = true;
						} else {
							// The full pair is broken. The parent is unticked along with this box,
							// and the outbuilding label stays.
							if (isEarthingConductor && isConductorOutBuild) {
								mMainEarthingConductorString = mConductorOutbuildingTextView
										.getText().toString();
								System.out
										.println("Conductor installation un-checed:: "
												+ mMainEarthingConductorString);
								mMainEarthingConductorTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mConductorInstallation
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthingConductor = false;
							} else if (isConductorOutBuild) {
								mMainEarthingConductorString = mConductorOutbuildingTextView
										.getText().toString();
								System.out
										.println("Conductor installation un-checed:: "
												+ mMainEarthingConductorString);

								mConductorInstallation
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else {
								mMainEarthingConductorString = "";
								System.out
										.println("Conductor installation un-checed:: "
												+ mMainEarthingConductorString);
								mConductorInstallation
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isConductorInstallation = false;
						}

						return false;
					}
				});

		// Conductor outbuilding child. It mirrors the installation handler.
		mConductorOutbuildingTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mConductorOutbuildingTextView, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isConductorOutBuild) {

							// Installation is already ticked, so the pair is complete. The summary
							// lists installation first.
							if (!isEarthingConductor && isConductorInstallation) {

								String s1 = mConductorInstallation.getText()
										.toString();
								String s2 = mConductorOutbuildingTextView
										.getText().toString();
								mMainEarthingConductorString = s1 + "," + s2;
								System.out.println(mMainEarthingConductorString);
								mMainEarthingConductorTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mConductorOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthingConductor = true;

							} else {
								String s2 = mConductorOutbuildingTextView
										.getText().toString();
								mMainEarthingConductorString = s2;
								System.out.println(mMainEarthingConductorString);
								mConductorOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							}
							isConductorOutBuild = true;
						} else {
							// Both were ticked. The parent is unticked and only the installation
							// label remains.
							if (isEarthingConductor && isConductorInstallation) {
								mMainEarthingConductorString = mConductorInstallation
										.getText().toString();
								System.out
										.println("Conductor out-build un-checed:: "
												+ mMainEarthingConductorString);
								mMainEarthingConductorTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mConductorOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthingConductor = false;
							} else if (isConductorInstallation) {
								mMainEarthingConductorString = mConductorInstallation
										.getText().toString();
								System.out
										.println("Conductor out-build un-checed:: "
												+ mMainEarthingConductorString);

								mConductorOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else {
								mMainEarthingConductorString = "";
								System.out
										.println("Conductor out-build un-checed:: "
												+ mMainEarthingConductorString);
								mConductorOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}
							isConductorOutBuild = false;
						}

						return false;
					}
				});

		// ===Alteration of mains===
		mAlterationMainsTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mAlterationMainsTextView, 50) {
					// Alteration parent. It ticks or unticks all five alteration and relocation
					// boxes at once.
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isAlteration) {
							isAlteration = true;
							isAltSupply = true;
							isAltEntry = true;
							isRelSwitch = true;
							isRelTermination = true;
							isRelLoad = true;
							String s1 = mAlterationSupply.getText().toString();
							String s2 = mAlterationEntry.getText().toString();
							String s3 = mRelocationSwitch.getText().toString();
							String s4 = mRelocationTermination.getText()
									.toString();
							String s5 = mRelocationmetering.getText()
									.toString();
							// The order is supply, entry, switch, termination, metering. With
							// labels S, E, W, T and M the summary is "S,E,W,T,M".
							mAlterationOfMainsString = s1 + "," + s2 + "," + s3
									+ "," + s4 + "," + s5;
							System.out.println(mAlterationOfMainsString);
							mAlterationMainsTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mAlterationSupply
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mAlterationEntry
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mRelocationSwitch
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mRelocationTermination
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mRelocationmetering
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);

						} else {
							isAlteration = false;
							isAltSupply = false;
							isAltEntry = false;
							isRelSwitch = false;
							isRelTermination = false;
							isRelLoad = false;
							// The summary becomes null here, not "", so any string operation on it
							// needs a null check first. Concatenating it, as the println below
							// does, gives the text "null".
							mAlterationOfMainsString = null;
							System.out.println("mAlterationOfMainsString   "
									+ mAlterationOfMainsString);

							mAlterationMainsTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mAlterationSupply
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mAlterationEntry
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mRelocationSwitch
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mRelocationTermination
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mRelocationmetering
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}
						return true;
					}

				});

		// Alteration supply child. With four siblings there are sixteen sibling states, and the
		// chains below give each state its own branch.
		mAlterationSupply
				.setOnTouchListener(new LeftDrawableClickListener(
						mAlterationSupply, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						// Each branch chain below runs from all four siblings ticked, through
						// three, two and one, down to none, and the first match wins. A test with
						// fewer flags is also true whenever a longer one is. Moving a shorter test
						// above a longer one would drop labels from the summary.
						if (!isAltSupply) {

							// All four siblings are ticked, so this tap completes the group and
							// ticks the parent as well.
							if (!isAlteration && isAltEntry && isRelSwitch
									&& isRelTermination && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + ","
										+ s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								// isAlteration is set only in this full-set branch. In every other
								// branch a sibling is still missing, so the parent stays unticked.
								isAlteration = true;
							} else if (isAltEntry && isRelTermination
									&& isRelLoad) {
								// Switch is the only sibling not ticked, so its label is left out:
								// supply, entry, termination, metering.
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch
									&& isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch && isRelTermination
									&& isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch && isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelTermination && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry) {
								// Entry is the only ticked sibling, so the summary is supply then
								// entry.
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else {
								// No sibling is ticked, so the summary is the supply label alone.
								mAlterationOfMainsString = mAlterationSupply
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							}

							isAltSupply = true;
						} else {

							// All five were ticked. Unticking supply also unticks the parent, and
							// the summary lists the other four in order. This full-set test comes
							// first because only it clears the parent.
							if (isAlteration && isAltEntry && isRelSwitch
									&& isRelTermination && isRelLoad) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isAlteration = false;

							} else if (isAltEntry && isRelTermination
									&& isRelLoad) {
								// Switch was not ticked, so the summary skips it: entry,
								// termination, metering.
								String s2 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch && isRelLoad) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch
									&& isRelTermination) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch && isRelTermination
									&& isRelLoad) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch && isRelTermination) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch && isRelLoad) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelTermination && isRelLoad) {
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry) {
								// Entry is the only box left ticked.
								mAlterationOfMainsString = mAlterationEntry
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch) {
								mAlterationOfMainsString = mRelocationSwitch
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelTermination) {
								mAlterationOfMainsString = mRelocationTermination
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelLoad) {
								mAlterationOfMainsString = mRelocationmetering
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else {

								// The last alteration box is unticked, so the summary becomes
								// null, as on the parent's clear.
								mAlterationOfMainsString = null;
								System.out.println("mAlterationOfMainsString   "
										+ mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isAltSupply = false;
						}
						return false;
					}
				});

		// Alteration entry child. It uses the same sixteen-branch scheme as supply, with entry as
		// the tapped box.
		mAlterationEntry.setOnTouchListener(new LeftDrawableClickListener(
				mAlterationEntry, 50) {
			@Override
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				if (!isAltEntry) {
					// Every sibling is ticked, so the group is complete and the parent is ticked.
					if (!isAlteration && isAltSupply && isRelSwitch
							&& isRelTermination && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s3 + ","
								+ s4 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						isAlteration = true;
					} else if (isAltSupply && isRelTermination && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s4 + ","
								+ s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isAltSupply && isRelSwitch && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s3 + ","
								+ s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);

					} else if (isAltSupply && isRelSwitch && isRelTermination) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s3 + ","
								+ s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isAltSupply && isRelTermination) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isAltSupply && isRelSwitch) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s3;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isAltSupply && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);

					}
					else if (isRelSwitch && isRelTermination && isRelLoad) {
						// Supply is not ticked, so entry leads the summary: entry, switch,
						// termination, metering. s1 holds the entry label here.
						String s1 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s4 + ","
								+ s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isRelSwitch && isRelTermination) {
						String s1 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);

					} else if (isRelSwitch && isRelLoad) {
						String s1 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isRelTermination && isRelLoad) {
						String s1 = mAlterationEntry.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s4 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isAltSupply) {
						// Supply is the only ticked sibling, so the summary is supply then entry.
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isRelSwitch) {
						String s1 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isRelTermination) {
						String s1 = mAlterationEntry.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isRelLoad) {
						String s1 = mAlterationEntry.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else {
						// No sibling is ticked, so the summary is the entry label alone.
						mAlterationOfMainsString = mAlterationEntry.getText()
								.toString();
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					}
					isAltEntry = true;
				} else {
					// The full group is broken. The parent box and isAlteration are cleared along
					// with entry.
					if (isAlteration && isAltSupply && isRelSwitch
							&& isRelTermination && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s4 + ","
								+ s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
						isAlteration = false;

					} else if (isAltSupply && isRelTermination && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s4 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply && isRelSwitch && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply && isRelSwitch && isRelTermination) {
						String s1 = mAlterationSupply.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply && isRelSwitch) {
						String s1 = mAlterationSupply.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply && isRelTermination) {
						String s1 = mAlterationSupply.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelSwitch && isRelTermination && isRelLoad) {
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s3 + "," + s4 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					} else if (isRelSwitch && isRelTermination) {
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s3 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelSwitch && isRelLoad) {
						String s3 = mRelocationSwitch.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s3 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelTermination && isRelLoad) {
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s4 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply) {
						mAlterationOfMainsString = mAlterationSupply.getText()
								.toString();
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelSwitch) {
						mAlterationOfMainsString = mRelocationSwitch.getText()
								.toString();
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelTermination) {
						mAlterationOfMainsString = mRelocationTermination
								.getText().toString();
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelLoad) {
						mAlterationOfMainsString = mRelocationmetering
								.getText().toString();
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else {

						// Nothing in the group is ticked, so the summary is null, as in the other
						// alteration handlers.
						mAlterationOfMainsString = null;
						System.out.println("mAlterationOfMainsString   "
								+ mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					}

					isAltEntry = false;
				}
				return false;
			}
		});

		// Relocation switch child. It uses the same scheme, with switch as the tapped box.
		mRelocationSwitch
				.setOnTouchListener(new LeftDrawableClickListener(
						mRelocationSwitch, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}

						if (!isRelSwitch) {

							// All four siblings are ticked, so the parent is ticked too.
							if (!isAlteration && isAltSupply && isAltEntry
									&& isRelTermination && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + ","
										+ s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isAlteration = true;

							} else if (isAltSupply && isRelTermination
									&& isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								// The local names do not follow the fields here: s2 holds the
								// switch label. The read order gives supply, switch, termination,
								// metering.
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								// s4 and s5 hold the switch and termination labels, giving supply,
								// entry, switch, termination.
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelTermination
									&& isRelLoad) {
								// Here s1 to s4 hold entry, switch, termination and metering, in
								// that order.
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelTermination && isRelLoad) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry) {
								// In this branch the switch label comes before the entry label in
								// the summary. Every other two-label result in the group follows
								// supply, entry, switch, termination, metering order.
								String s1 = mRelocationSwitch.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelTermination) {
								String s1 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelLoad) {
								String s1 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else {
								// No sibling is ticked, so the summary is the switch label alone.
								mAlterationOfMainsString = mRelocationSwitch
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							}

							isRelSwitch = true;

						} else {

							// The full group is broken. The parent and isAlteration are cleared,
							// and the summary keeps supply, entry, termination, metering.
							if (isAlteration && isAltSupply && isAltEntry
									&& isRelTermination && isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isAlteration = false;

							} else if (isAltSupply && isRelTermination
									&& isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry && isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								// s5 holds the termination label, so the summary is supply, entry,
								// termination.
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelTermination
									&& isRelLoad) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelTermination && isRelLoad) {
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply) {
								mAlterationOfMainsString = mAlterationSupply
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry) {
								mAlterationOfMainsString = mAlterationEntry
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelTermination) {
								mAlterationOfMainsString = mRelocationTermination
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelLoad) {
								mAlterationOfMainsString = mRelocationmetering
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else {

								mAlterationOfMainsString = null;
								System.out.println("mAlterationOfMainsString   "
										+ mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isRelSwitch = false;
						}
						return false;
					}
				});

		// Relocation termination child. It uses the same scheme, with termination as the tapped
		// box.
		mRelocationTermination
				.setOnTouchListener(new LeftDrawableClickListener(
						mRelocationTermination, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}

						if (!isRelTermination) {

							// All four siblings are ticked, so the parent is ticked too.
							if (!isAlteration && isAltSupply && isAltEntry
									&& isRelSwitch && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + ","
										+ s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isAlteration = true;

							} else if (isAltSupply && isRelSwitch
									&& isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								// s4 holds the switch label and s5 the termination label, giving
								// supply, entry, switch, termination.
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch && isRelLoad) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch && isRelLoad) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch) {
								String s1 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelLoad) {
								String s1 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else {
								// No sibling is ticked, so the summary is the termination label
								// alone.
								mAlterationOfMainsString = mRelocationTermination
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							}

							isRelTermination = true;

						} else {

							// The full group is broken. The parent box and isAlteration are
							// cleared along with termination.
							if (isAlteration && isAltSupply && isAltEntry
									&& isRelSwitch && isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isAlteration = false;

							} else if (isAltSupply && isRelSwitch
									&& isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelSwitch) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								// s5 holds the switch label, so the summary is supply, entry,
								// switch.
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch && isRelLoad) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isAltSupply && isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isRelSwitch) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isAltEntry && isRelSwitch) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch && isRelLoad) {
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply) {
								mAlterationOfMainsString = mAlterationSupply
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry) {
								mAlterationOfMainsString = mAlterationEntry
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelLoad) {
								mAlterationOfMainsString = mRelocationmetering
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch) {
								mAlterationOfMainsString = mRelocationSwitch
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else {

								mAlterationOfMainsString = null;
								System.out.println("mAlterationOfMainsString   "
										+ mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isRelTermination = false;
						}
						return false;
					}
				});

		// Relocation metering child, tracked by isRelLoad. It uses the same scheme, with metering
		// as the tapped box.
		mRelocationmetering
				.setOnTouchListener(new LeftDrawableClickListener(
						mRelocationmetering, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}

						if (!isRelLoad) {

							// All four siblings are ticked, so the parent is ticked too.
							if (!isAlteration && isAltSupply && isAltEntry
									&& isRelSwitch && isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + ","
										+ s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isAlteration = true;

							} else if (isAltSupply && isRelSwitch
									&& isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								// s2 holds the switch label, giving supply, switch, termination,
								// metering.
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch
									&& isRelTermination) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationTermination.getText()
										.toString();
								String s3 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch && isRelTermination) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch) {
								String s1 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelTermination) {
								String s1 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else {
								// No sibling is ticked, so the summary is the metering label
								// alone.
								mAlterationOfMainsString = mRelocationmetering
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							}

							isRelLoad = true;

						} else {

							// The full group is broken. The parent box and isAlteration are
							// cleared along with metering.
							if (isAlteration && isAltSupply && isAltEntry
									&& isRelSwitch && isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isAlteration = false;

							} else if (isAltSupply && isRelSwitch
									&& isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelSwitch) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch
									&& isRelTermination) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isAltSupply && isAltEntry) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isAltSupply && isRelSwitch) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch && isRelTermination) {
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply) {
								mAlterationOfMainsString = mAlterationSupply
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry) {
								mAlterationOfMainsString = mAlterationEntry
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelTermination) {
								mAlterationOfMainsString = mRelocationTermination
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch) {
								mAlterationOfMainsString = mRelocationSwitch
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else {

								// The summary is null again in the empty case, as in every
								// alteration handler.
								mAlterationOfMainsString = null;
								System.out.println("mAlterationOfMainsString   "
										+ mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isRelLoad = false;
						}
						return false;
					}
				});

		// ===== Electrode

		mMenLinkTextView.setOnTouchListener(new LeftDrawableClickListener(
				mMenLinkTextView, 50) {
			// The MEN link box belongs to no group, and each tap flips it between "yes" and "no".
			// Once tapped it never returns to "", so "" means it was never tapped.
			@Override
			public boolean onDrawableClick() {
				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				if (!isMenLink) {
					mMenLinkString = "yes";
					mMenLinkTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box_select, 0, 0, 0);
					isMenLink = true;
				} else {
					mMenLinkString = "no";
					mMenLinkTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box, 0, 0, 0);
					isMenLink = false;
				}
				return true;
			}
		});

		// Earth electrode parent. It ticks or unticks both electrode boxes. The summary is
		// installation then alteration, or "".
		mEarthElectrodeTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mEarthElectrodeTextView, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isEarthElectrode) {

							isEarthElectrode = true;
							isElectrodeInstallation = true;
							isElectrodeAlteration = true;

							String s1 = mElectrodeInstallationTextView
									.getText().toString();
							String s2 = mElectrodeAlterationTextView.getText()
									.toString();
							mEarthElectrodeString = s1 + "," + s2;
							System.out.println(mEarthElectrodeString);
							mEarthElectrodeTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mElectrodeInstallationTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mElectrodeAlterationTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
						} else {
							isEarthElectrode = false;
							isElectrodeInstallation = false;
							isElectrodeAlteration = false;
							mEarthElectrodeString = "";
							System.out.println(mEarthElectrodeString);
							mEarthElectrodeTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mElectrodeInstallationTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mElectrodeAlterationTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}

						return true;
					}
				});

		// Electrode installation child.
		mElectrodeInstallationTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mElectrodeInstallationTextView, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isElectrodeInstallation) {

							// Alteration is already ticked, so this tap completes the pair and
							// ticks the parent.
							if (!isEarthElectrode && isElectrodeAlteration) {
								String s1 = mElectrodeInstallationTextView
										.getText().toString();
								String s2 = mElectrodeAlterationTextView
										.getText().toString();
								mEarthElectrodeString = s1 + "," + s2;
								System.out.println(mEarthElectrodeString);
								mEarthElectrodeTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mElectrodeInstallationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthElectrode = true;

							} else {
								String s1 = mElectrodeInstallationTextView
										.getText().toString();
								mEarthElectrodeString = s1;
								System.out.println(mEarthElectrodeString);
								mElectrodeInstallationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							}

							isElectrodeInstallation = true;
						} else {
							// Both were ticked. The parent is unticked too, and only the
							// alteration label remains.
							if (isEarthElectrode && isElectrodeAlteration) {
								mEarthElectrodeString = mElectrodeAlterationTextView
										.getText().toString();
								System.out.println(mEarthElectrodeString);
								mEarthElectrodeTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mElectrodeInstallationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthElectrode = false;
							} else {
								// With the parent flag kept in step, reaching here means
								// alteration is not ticked either, so the summary is "".
								mEarthElectrodeString = "";
								System.out.println(mEarthElectrodeString);
								mElectrodeInstallationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isElectrodeInstallation = false;
						}

						return false;
					}
				});

		// Electrode alteration child. It mirrors the installation handler.
		mElectrodeAlterationTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mElectrodeAlterationTextView, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isElectrodeAlteration) {

							// Installation is already ticked, so the pair completes and the parent
							// is ticked. The summary lists installation first.
							if (!isEarthElectrode && isElectrodeInstallation) {

								String s1 = mElectrodeInstallationTextView
										.getText().toString();
								String s2 = mElectrodeAlterationTextView
										.getText().toString();
								mEarthElectrodeString = s1 + "," + s2;
								System.out.println(mEarthElectrodeString);
								mEarthElectrodeTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mElectrodeAlterationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthElectrode = true;

							} else {
								String s2 = mElectrodeAlterationTextView
										.getText().toString();
								mEarthElectrodeString = s2;
								System.out.println(mEarthElectrodeString);
								mElectrodeAlterationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								System.out.println("TextView 2  "
										+ isElectrodeAlteration);
							}

							isElectrodeAlteration = true;
						} else {
							// Both were ticked. The parent is unticked and only the installation
							// label remains.
							if (isEarthElectrode && isElectrodeInstallation) {
								mEarthElectrodeString = mElectrodeInstallationTextView
										.getText().toString();
								System.out.println(mEarthElectrodeString);
								mEarthElectrodeTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mElectrodeAlterationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthElectrode = false;
							} else {
								// Installation is not ticked either, so the summary is "".
								mEarthElectrodeString = "";
								System.out.println(mEarthElectrodeString);
								mElectrodeAlterationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isElectrodeAlteration = false;
						}

						return false;
					}
				});

	}

}
