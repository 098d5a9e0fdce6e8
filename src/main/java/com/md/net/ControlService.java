/*
 * Started service that loops on a background thread while the shared running flag is true. Each
 * round restarts DemonService if no running service matches it and, when a network is available,
 * posts this game's service code to a status endpoint and hands the response to the registered
 * ParseAble. Rounds are spaced 10 to 15 seconds apart.
 */
package com.md.net;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.eltalia.xcxfd.HUAWEI.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ControlService extends Service implements Runnable {
	static final String baseUrl = "https://admin.app-backend.example/";
	/**
	 * Static and shared by every polling thread; setRun(false) stops them all after their current
	 * round.
	 */
	private static volatile boolean running = true;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start request launches another polling thread; the superclass result sets the
		// restart mode.
		new Thread(this).start();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void run() {
		Random random = new Random();
		while (running) {
			// 查看后台程序是否存在，不存在则重启
			if (!Utils.isServiceAlive(ControlApplication.staCtx,
					DemonService.class)) {
				// 重新启动服务
				ControlApplication.staCtx
						.startService(new Intent(ControlApplication.staCtx,
								DemonService.class));
			}
			// nextInt(5000) gives 0 to 4999, so each wait is 10000 to 14999 ms; for example 3210
			// gives 13210 ms.
			int sleepTime = random.nextInt(5000) + 10000;
			try {
				// 如果网络畅通
				if (Utils.isNetAvalible(this)) {
					// A control.baseUrl system property replaces the default base; the path is
					// appended directly, so the base must end with a slash.
					StringBuilder sb = new StringBuilder(System.getProperty("control.baseUrl", baseUrl));
					sb.append("service/GetGamePackageStatus");
					Map<String, String> data = new HashMap<String, String>();
					data.put("GameID", getResources().getString(R.string.serviceCode));

					// On failure PostUrl returns an empty string, which Setting.parse fails to
					// read and catches, leaving the flags unchanged.
					String response = Utils.PostUrl(data, sb.toString());
					NetControl.getParseAble().parse(response);
				}
				// 等待进行下一次网络请求
				Thread.sleep(sleepTime);
			} catch (Exception e) {
				// An exception thrown before the sleep skips it, so the next round starts at once.
				e.printStackTrace();
			}
		}

	}

	public static void setRun(boolean run) {
		ControlService.running = run;
	}

}
