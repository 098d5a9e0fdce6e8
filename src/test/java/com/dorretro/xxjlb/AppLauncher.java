/*
 * Robolectric does not run started services by itself, so the test drains the queue of start
 * intents. It builds each service once and adds it to the ActivityManager's running list, so the
 * watchdogs' checks see it as alive.
 */
package com.dorretro.xxjlb;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.md.mine.Setting;
import com.md.net.ControlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host: launches AppActivity, then for about 30 s creates
 * and starts each service that the app asks for, as Android would, and prints the gift switches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Robolectric.buildActivity(AppActivity.class).setup();
		Application app = RuntimeEnvironment.getApplication();
		List<RunningServiceInfo> running = new ArrayList<RunningServiceInfo>();
		Map<String, Service> services = new HashMap<String, Service>();
		// The loop runs for the full 30 s of wall time, so services started later by other
		// services, such as DemonService, are still caught.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			// This pops the oldest queued start intent, or returns null when none is queued;
			// sleeping 100 ms avoids a busy spin.
			Intent intent = shadowOf(app).getNextStartedService();
			if (intent == null) {
				Thread.sleep(100);
				continue;
			}
			String name = intent.getComponent().getClassName();
			// Only the first start creates the service; later starts reuse the instance and just
			// call onStartCommand, as Android does.
			Service service = services.get(name);
			if (service == null) {
				service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent)
						.create().get();
				services.put(name, service);
				RunningServiceInfo info = new RunningServiceInfo();
				info.service = intent.getComponent();
				running.add(info);
				// setServices replaces the whole list, so the grown list is passed again each
				// time.
				shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
						.setServices(running);
			}
			System.out.println("start " + name);
			// startId here is the count of distinct services seen so far, not a per-service
			// counter.
			service.onStartCommand(intent, 0, services.size());
		}
		Setting setting = Setting.getSetting();
		System.out.println("gold gift open: " + setting.isGoldGiftOpen());
		System.out.println("daoju gift open: " + setting.isDaojuGiftOpen());
		// This lets ControlService's polling loop end once the run is over.
		ControlService.setRun(false);
	}
}
