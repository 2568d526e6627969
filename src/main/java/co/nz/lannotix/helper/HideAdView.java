package co.nz.lannotix.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root LinearLayout of a screen that tells its listener when the soft keyboard shows or hides,
 * so the screen can hide its ad meanwhile. It works when the activity resizes for the keyboard
 * (windowSoftInputMode adjustResize): the keyboard is taken as shown when the height offered in
 * onMeasure drops by more than 100dp at the same width, and as hidden when it grows back by as
 * much. The listener is told only when that state changes.
 */
public class HideAdView extends LinearLayout {

	/**
	 * Told when the soft keyboard appears or goes away.
	 */
	public interface OnSoftKeyboardListener {
		void onShown();

		void onHidden();
	}

	/** Smallest height change, in dp, taken as the keyboard opening or closing. */
	private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

	private OnSoftKeyboardListener mListener;
	private int mPreviousWidth;
	private int mPreviousHeight;
	private boolean mKeyboardShown;

	public HideAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
		mListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);
			int threshold = (int) (KEYBOARD_MIN_HEIGHT_DP
					* getResources().getDisplayMetrics().density);
			// A width change means rotation or a new window size, not the keyboard, so that
			// measure only becomes the new reference.
			if (mPreviousHeight > 0 && width == mPreviousWidth) {
				if (!mKeyboardShown && mPreviousHeight - height > threshold) {
					mKeyboardShown = true;
					if (mListener != null) {
						mListener.onShown();
					}
				} else if (mKeyboardShown && height - mPreviousHeight > threshold) {
					mKeyboardShown = false;
					if (mListener != null) {
						mListener.onHidden();
					}
				}
			}
			mPreviousWidth = width;
			mPreviousHeight = height;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
