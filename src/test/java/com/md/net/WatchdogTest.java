/*
 * Checks both watchdogs. A time-tick broadcast and a DemonService start each launch ControlService
 * only while the ActivityManager's running-service list lacks it.
 */
package com.md.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatchdogTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The Application starts ControlService at launch, so that queued start is dropped before each
	 * test; getNextStartedService then sees only starts made by the watchdogs.
	 */
	@Before
	public void forgetStartAtLaunch() {
		shadowOf(app).clearStartedServices();
	}

	/**
	 * Marks ControlService as running by replacing the shadow ActivityManager's service list with
	 * its component alone.
	 */
	private void controlServiceRunning() {
		RunningServiceInfo info = new RunningServiceInfo();
		info.service = new ComponentName(app, ControlService.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.singletonList(info));
	}

	private String nextStartedService() {
		Intent intent = shadowOf(app).getNextStartedService();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void timeTickStartsControlServiceOnlyWhenNotRunning() {
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// The broadcast is delivered on the main looper, so the looper must be idled before any
		// start can be checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ControlService.class.getName(), nextStartedService());

		controlServiceRunning();
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(nextStartedService());
	}

	@Test
	public void demonServiceStartsControlServiceOnlyWhenNotRunning() {
		DemonService demon = Robolectric.setupService(DemonService.class);
		// The null intent mirrors a sticky restart, so onStartCommand must not read it.
		assertEquals(Service.START_STICKY, demon.onStartCommand(null, 0, 1));
		assertEquals(ControlService.class.getName(), nextStartedService());

		controlServiceRunning();
		demon.onStartCommand(null, 0, 2);
		assertNull(nextStartedService());
	}
}
