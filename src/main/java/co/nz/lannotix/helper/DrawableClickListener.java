package co.nz.lannotix.helper;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.TextView;

/**
 * Touch listener for a TextView that calls onDrawableClick when a touch goes down on one of its
 * compound drawables. The drawable is looked up at each touch, so it keeps working after the
 * TextView's drawables are swapped (for example a tick box image changed on click). The fuzz
 * widens the hit area by that many pixels on every side.
 */
public abstract class DrawableClickListener implements OnTouchListener {

	private static final int DRAWABLE_INDEX_LEFT = 0;
	private static final int DRAWABLE_INDEX_RIGHT = 2;

	private final TextView mView;
	private final int mDrawableIndex;
	private final int mFuzz;

	private DrawableClickListener(TextView view, int drawableIndex, int fuzz) {
		mView = view;
		mDrawableIndex = drawableIndex;
		mFuzz = fuzz;
	}

	/**
	 * Only ACTION_DOWN is checked, so one tap gives one call. A hit returns what onDrawableClick
	 * returns; any other touch returns false and is left to the TextView.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		Drawable drawable = mView.getCompoundDrawables()[mDrawableIndex];
		if (drawable == null) {
			return false;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		int drawableWidth = drawable.getBounds().width();
		int left;
		int right;
		if (mDrawableIndex == DRAWABLE_INDEX_LEFT) {
			left = mView.getPaddingLeft();
			right = left + drawableWidth;
		} else {
			right = mView.getWidth() - mView.getPaddingRight();
			left = right - drawableWidth;
		}
		int top = mView.getPaddingTop();
		int bottom = mView.getHeight() - mView.getPaddingBottom();
		if (x >= left - mFuzz && x <= right + mFuzz && y >= top - mFuzz && y <= bottom + mFuzz) {
			return onDrawableClick();
		}
		return false;
	}

	/**
	 * Called when the drawable is touched; the result is returned from onTouch, so true consumes
	 * the touch.
	 */
	public abstract boolean onDrawableClick();

	/**
	 * Reacts to touches on the TextView's left drawable.
	 */
	public static abstract class LeftDrawableClickListener extends DrawableClickListener {
		public LeftDrawableClickListener(TextView view, int fuzz) {
			super(view, DRAWABLE_INDEX_LEFT, fuzz);
		}
	}

	/**
	 * Reacts to touches on the TextView's right drawable.
	 */
	public static abstract class RightDrawableClickListener extends DrawableClickListener {
		public RightDrawableClickListener(TextView view, int fuzz) {
			super(view, DRAWABLE_INDEX_RIGHT, fuzz);
		}
	}
}
