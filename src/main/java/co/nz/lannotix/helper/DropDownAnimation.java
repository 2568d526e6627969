/*
 * Collapses and expands LinearLayout panels with a short vertical scale animation, remembers the
 * text of whichever TextView is pressed so it can be copied into a label, and builds a progress
 * dialog that closes itself after about two seconds. The collapse and expand methods act only when
 * the layout is not already in the target state, so repeated calls do nothing. isItemSelect or
 * isItemClick must run before setMenuText, since they fill the shared selectedText that
 * setMenuText writes out.
 */
package co.nz.lannotix.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.nz.lannotix.R;

public class DropDownAnimation {

	boolean isInstallationTextView1 = false;
	boolean isInstallationTextView2 = false;
	boolean isInstallationTextView3 = false;
	boolean isInstallationTextView4 = false;

	boolean isSystemTextView1 = false;
	boolean isSystemTextView2 = false;
	boolean isSystemTextView3 = false;

	boolean isAlterationTextView1 = false;
	boolean isAlterationTextView2 = false;
	boolean isAlterationTextView3 = false;
	boolean isAlterationTextView4 = false;
	boolean isAlterationTextView5 = false;
	boolean isAlterationTextView6 = false;
	
	boolean isMenLinkTextView = false;
	
	LinearLayout linearLayout; 
	/**
	 * Last text captured from a pressed TextView; it starts null and keeps its old value when no
	 * view is pressed.
	 */
	String selectedText;

	/**
	 * Collapses a visible layout by scaling its height from full to zero over 200 ms; the
	 * four-argument ScaleAnimation pivots at the top-left, so the panel shrinks toward its top
	 * edge. Returns true whether or not anything was animated.
	 */
	public boolean isVisible(final LinearLayout layout) {
		if (layout.getVisibility() == View.VISIBLE) {
			ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f);
			anim.setDuration(200);
			anim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// GONE is set only once the animation ends, so the panel stays on screen while
					// it shrinks instead of vanishing first.
					layout.setVisibility(View.GONE);
				}
			});
			layout.startAnimation(anim);
		}
		return true;

	}

	/**
	 * Expands a hidden layout by scaling its height from zero to full over 200 ms; returns true in
	 * every case.
	 */
	public boolean isInVisible(final LinearLayout layout) {
		if (layout.getVisibility() != View.VISIBLE) {
			ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
			anim.setDuration(200);
			layout.startAnimation(anim);
			// Visibility is set right after the animation starts so the growing view is actually
			// drawn; a view that is not visible would show nothing.
			layout.setVisibility(View.VISIBLE);
		}
		return true;

	}

	/**
	 * Later checks overwrite earlier ones, so if several views report pressed, the last of them
	 * wins; the result is always false.
	 */
	public boolean isItemSelect(TextView txt1, TextView txt2, TextView txt3) {

		if (txt1.isPressed()) {
			selectedText = txt1.getText().toString();
		}
		if (txt2.isPressed()) {
			selectedText = txt2.getText().toString();
		}
		if (txt3.isPressed()) {
			selectedText = txt3.getText().toString();
		}
		return false;
	}
	
	/**
	 * Same capture as isItemSelect for two views, with the second taking priority; always returns
	 * false.
	 */
	public boolean isItemClick(TextView txt1, TextView txt2) {

		if (txt1.isPressed()) {
			selectedText = txt1.getText().toString();
		}
		if (txt2.isPressed()) {
			selectedText = txt2.getText().toString();
		}
		
		return false;
	}
	
	public void setMenuText(TextView txt){
		txt.setText(selectedText);
	}
	
	/**
	 * Shows a new dialog, then a background thread sleeps 2000 ms and dismisses it. The dismiss
	 * before show acts on a dialog not yet shown. If show throws BadTokenException, as when the
	 * context's window is gone, the dialog is still configured and returned unshown.
	 */
	public static ProgressDialog createProgressDialog(Context mContext) {
	    final ProgressDialog progressDialog  = new ProgressDialog(mContext);
	    try {
	        if(progressDialog!= null)
	            progressDialog.dismiss();
	        progressDialog.show();
	        new Thread(new Runnable() {
	            @Override
	            public void run() {
	                try {
	                    Thread.sleep(1000*2);
	                } catch(Exception e)    {
	                }
	                progressDialog.dismiss();
	            }
	        }).start();
	    } catch(WindowManager.BadTokenException e) {

	    }
	    // The cancelable flag and content layout are applied after show, so they take effect on
	    // the dialog already on screen.
	    progressDialog.setCancelable(false);
	    progressDialog.setContentView(R.layout.progress_dialog);
	    return progressDialog;
	}
	

}
