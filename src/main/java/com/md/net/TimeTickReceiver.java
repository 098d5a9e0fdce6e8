package com.md.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives ACTION_TIME_TICK once a minute and restarts ControlService when it is not running.
 */
public class TimeTickReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The start is skipped while ControlService runs, so a live one gets no extra
		// onStartCommand each minute.
		if (!Utils.isServiceAlive(context, ControlService.class)) {
			context.startService(new Intent(context, ControlService.class));
		}
	}

}
