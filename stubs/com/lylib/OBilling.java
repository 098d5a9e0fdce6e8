/*
 * Stand-in for the OBilling billing SDK, which is not available here: it only logs what it is
 * asked.
 */
package com.lylib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class OBilling {
	private static final String TAG = "OBilling";

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void startBilling(Context ctx) {
		Log.i(TAG, "startBilling");
	}
}
