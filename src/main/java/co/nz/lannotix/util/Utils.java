/*
 * Shared static helpers and constants: toast and keyboard helpers tied to an Activity, a stream
 * copier, network and e-mail checks, and comma-joined option strings for job creation and test
 * forms. sRecorderType, sResponse and sError are mutable static fields shared process-wide, so any
 * caller can read or overwrite them. The methods keep no state between calls.
 */
package co.nz.lannotix.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import co.nz.lannotix.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	public static String sRecorderType;// for current recorder type

	public static String sResponse = "";
	public static String sError = "";
	/**
	 * JSON object text whose jobs array is empty.
	 */
	public static final String EAMTY_JOB_ARRY = "{\"jobs\":[]}";
	public static String img_path = "sdcard/Construction";
	public static String YES = "yes";
	public static String NO = "no";
	public static final String RISK_TYPE = "High";

	// Job Creation type values
	public static final String INSTALLATIONS_OF_MAINS = "Entire,Partial,Revenue Meters";
	/**
	 * The full five-option alteration list. The combination constants below keep its order
	 * (Supply, Entry, Switch, Termination, Metering), and each name lists which of these options
	 * it contains.
	 */
	public static final String ALTERATION_OF_MAINS = "Alteration of Point of Supply,Alteration of Point of Entry,"
			+ "Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control";
	public static final String MAIN_SWITCHBOARD = "Main Switchboard";
	public static final String ENTIRE = "Entire";
	public static final String PARTIAL = "Partial";
	public static final String REVENUE = "Revenue Meters";
	public static final String PARTIAL_REVENUE = "Partial,Revenue Meters";
	public static final String ENTIRE_PARTIAL = "Entire,Partial";
	public static final String ENTIRE_REVENUE = "Entire,Revenue Meters";
	public static final String ALTERATION = "Alteration";
	/**
	 * Holds the same text as ALTERATION_OF_MAINS.
	 */
	public static final String SUPPLY_ENTRY_SWITCH_TERMINATION_METERING = "Alteration of Point of Supply,Alteration of Point of Entry,"
			+ "Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control";
	public static final String SUPPLY_ENTRY_SWITCH_TERMINATION = "Alteration of Point of Supply,Alteration of Point of Entry,"
			+ "Relocation of MAIN Switch,Relocation of MAIN Termination";
	public static final String SUPPLY_ENTRY_SWITCH_METERING = "Alteration of Point of Supply,Alteration of Point of Entry,"
			+ "Relocation of MAIN Switch,Relocation of Metering/Load Control";
	public static final String SUPPLY_ENTRY_SWITCH = "Alteration of Point of Supply,Alteration of Point of Entry,"
			+ "Relocation of MAIN Switch";
	public static final String SUPPLY_ENTRY_TERMINATION_METERING = "Alteration of Point of Supply,Alteration of Point of Entry,"
			+ "Relocation of MAIN Termination,Relocation of Metering/Load Control";
	public static final String SUPPLY_ENTRY_TERMINATION = "Alteration of Point of Supply,Alteration of Point of Entry,"
			+ "Relocation of MAIN Termination";
	public static final String SUPPLY_ENTRY_METERING = "Alteration of Point of Supply,Alteration of Point of Entry,"
			+ "Relocation of Metering/Load Control";
	public static final String SUPPLY_ENTRY = "Alteration of Point of Supply,"
			+ "Alteration of Point of Entry";
	public static final String SUPPLY_SWITCH_TERMINATION_METERING = "Alteration of Point of Supply,"
			+ "Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control";
	public static final String SUPPLY_SWITCH_TERMINATION = "Alteration of Point of Supply,"
			+ "Relocation of MAIN Switch,Relocation of MAIN Termination";
	public static final String SUPPLY_SWITCH_METERING = "Alteration of Point of Supply,"
			+ "Relocation of MAIN Switch,Relocation of Metering/Load Control";
	public static final String SUPPLY_SWITCH = "Alteration of Point of Supply,"
			+ "Relocation of MAIN Switch";
	public static final String SUPPLY_TERMINATION_METERING = "Alteration of Point of Supply,"
			+ "Relocation of MAIN Termination,Relocation of Metering/Load Control";
	public static final String SUPPLY_TERMINATION = "Alteration of Point of Supply,"
			+ "Relocation of MAIN Termination";
	public static final String SUPPLY_METERING = "Alteration of Point of Supply,"
			+ "Relocation of Metering/Load Control";
	public static final String SUPPLY = "Alteration of Point of Supply";
	public static final String ENTRY_SWITCH_TERMINATION_METERING = "Alteration of Point of Entry,"
			+ "Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control";
	public static final String ENTRY_SWITCH_TERMINATION = "Alteration of Point of Entry,"
			+ "Relocation of MAIN Switch,Relocation of MAIN Termination";
	public static final String ENTRY_SWITCH_METERING = "Alteration of Point of Entry,"
			+ "Relocation of MAIN Switch,Relocation of Metering/Load Control";
	public static final String ENTRY_SWITCH = "Alteration of Point of Entry,"
			+ "Relocation of MAIN Switch";
	public static final String ENTRY_TERMINATION = "Alteration of Point of Entry,"
			+ "Relocation of MAIN Termination";
	public static final String ENTRY = "Alteration of Point of Entry";
	public static final String SWITCH_TERMINATION_METERING = "Relocation of MAIN Switch,"
			+ "Relocation of MAIN Termination,Relocation of Metering/Load Control";
	public static final String SWITCH_TERMINATION = "Relocation of MAIN Switch,"
			+ "Relocation of MAIN Termination";
	public static final String SWITCH_METERING = "Relocation of MAIN Switch,"
			+ "Relocation of Metering/Load Control";
	public static final String SWITCH = "Relocation of MAIN Switch";
	public static final String TERMINATION_METERING = "Relocation of MAIN Termination,Relocation of Metering/Load Control";
	public static final String TERMINATION = "Relocation of MAIN Termination";
	public static final String METERING = "Relocation of Metering/Load Control";
	/**
	 * These lists reuse labels that also stand alone in INSTALLATION, ALTERATION, OUT_BUILDING and
	 * MAIN_SWITCHBOARD.
	 */
	public static final String EARTH_ELECTRODE = "Installation,Alteration";
	public static final String MAIN_EARTHING_CONDUCTOR = "Installation,Out-Building";
	public static final String MAIN_EARTHING_SYSTEM = "Main Switchboard,Out-Building";
	public static final String INSTALLATION = "Installation";
	public static final String OUT_BUILDING = "Out-Building";

	// For Test CoC
	public static final String CONTINUITY = "Continuity";
	public static final String LOW_RESISTANCE = "N by low resistance to Earth";
	public static final String LIVE_TEST = "Live Test";

	/**
	 * Shows plain text as a long toast; showToast below does the same from a string resource id.
	 */
	public static void showToastMsg(String errorMsg, Activity activity) {
		Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
	}

	public static void showToast(int messageId, Activity activity) {
		Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();
	}

	public static void showCustomToast(String errorMsg, Activity mActivity) {
		// Custom toast message
		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// toast_layout is looked up in the activity's current layout and passed as the inflate
		// root. If it is absent, the root is null and inflate returns the toast_msg view itself.
		View layout = inflater.inflate(R.layout.toast_msg,
				(ViewGroup) mActivity.findViewById(R.id.toast_layout));

		TextView text = (TextView) layout.findViewById(R.id.toast_msg_textview);
		text.setText(errorMsg);

		// The toast is built on the application context while its view is inflated through the
		// activity.
		Toast toast = new Toast(mActivity.getApplicationContext());
		// Gravity.TOP with x 0 and y 200 places the toast at the gravity's horizontal position,
		// 200 pixels below the top edge.
		toast.setGravity(Gravity.TOP, 0, 200);

		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();

	}

	public static void hideSoftKeyboard(Activity mActivity) {
		InputMethodManager imm = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		System.out.println("Keyboard hiden");
		// Hiding needs the focused view's window token. With nothing focused there is no token, so
		// the method returns without hiding, after the log line has already printed.
		View focused = mActivity.getCurrentFocus();
		if (focused == null)
			return;
		// Flag 0 requests no extra hide options.
		imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1. Neither stream is closed; the caller owns
	 * both. A read or write failure ends the copy and is thrown to the caller, as os may then hold
	 * only part of the data.
	 */
	public static void CopyStream(InputStream is, OutputStream os) throws IOException {
		final int buffer_size = 1024;
		byte[] bytes = new byte[buffer_size];
		for (;;) {
			int count = is.read(bytes, 0, buffer_size);
			if (count == -1)
				break;
			// Only count bytes are written, since a read can fill less than the buffer. For
			// example, a 2500-byte stream read in full chunks goes out as 1024, 1024 and 452
			// bytes.
			os.write(bytes, 0, count);
		}
	}

	/**
	 * Returns true as soon as any network reported by the connectivity service is CONNECTED. A
	 * missing service, a null list or no connected entry gives false.
	 */
	public static boolean isNetworkAvailable(Activity context) {

		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// Only the CONNECTED state counts, so a network that is still connecting gives
					// false.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {

						return true;

					}
				}
			}

		}
		return false;
	}

	/**
	 * Same check for callers holding a plain Context. An Activity argument resolves to the
	 * Activity overload above, which behaves identically.
	 */
	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {

						return true;

					}
				}
			}

		}
		return false;
	}

	public static boolean isEmailValid(String email) {
		boolean isValid = false;

		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		CharSequence inputStr = email;

		// CASE_INSENSITIVE lets the [A-Z] ending also accept lowercase letters.
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		// matches() must cover the whole string, so leading or trailing spaces make the address
		// fail.
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}
}
