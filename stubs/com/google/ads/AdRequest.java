// Stand-in for the ad service's AdRequest: it carries nothing, since the stand-in AdView loads
// no ad.
package com.google.ads;

/**
 * Stand-in for the ad service's ad request. It keeps nothing and never causes an ad to load.
 */
public class AdRequest {

	/** Test device id that stands for the emulator. */
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/**
	 * Ignores the device id, since no ad is requested, and returns this request.
	 */
	public AdRequest addTestDevice(String testDevice) {
		return this;
	}
}
