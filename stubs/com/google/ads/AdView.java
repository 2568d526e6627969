// Stand-in for the ad service's AdView: it lets layouts hold an ad view and loads no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view. It shows nothing and loads no ad.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads no ad: the request is ignored.
	 */
	public void loadAd(AdRequest request) {
	}
}
