/*
 * Stand-in for the Cocos2d-x engine's activity, which is not available here: a plain Activity
 * that logs its creation.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	private static final String TAG = "Cocos2dxActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds no GL view, unlike Cocos2d-x's activity.
		Log.i(TAG, "onCreate");
	}
}
