// Stand-in for the AirPlay ad SDK, which is not rebuilt here: it shows no ad and only logs each ad
// that the app asks for.
package com.gpcpcrrq.lozpneiv134054;

import android.app.Activity;
import android.util.Log;

public class AirPlay {

	public AirPlay(Activity activity, Object adCallbackListener, boolean debug) {
	}

	public void startSmartWallAd() {
		Log.i("AirPlay", "smart-wall ad asked for");
	}

	public void startVideoAd() {
		Log.i("AirPlay", "video ad asked for");
	}
}
