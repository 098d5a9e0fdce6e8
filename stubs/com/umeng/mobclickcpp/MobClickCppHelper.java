/*
 * Stand-in for the Umeng analytics helper, which is not available here: it only logs what it is
 * asked.
 */
package com.umeng.mobclickcpp;

import android.content.Context;
import android.util.Log;

public class MobClickCppHelper {
	private static final String TAG = "MobClickCppHelper";

	public static void loadLibrary() {
		Log.i(TAG, "loadLibrary");
	}

	public static void init(Context ctx) {
		Log.i(TAG, "init");
	}
}
