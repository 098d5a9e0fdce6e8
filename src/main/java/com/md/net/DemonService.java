/*
 * On each start command, starts ControlService when Utils.isServiceAlive reports it is not
 * running; binding is refused by returning null.
 */
package com.md.net;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Watches ControlService, which in turn watches this service.
 */
public class DemonService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 查看网络控制服务是否存在，不存在则重启
		if (!Utils.isServiceAlive(this, ControlService.class)) {
			startService(new Intent(this, ControlService.class));
		}
		// START_STICKY asks Android to recreate the service after it is killed and call this
		// again, possibly with a null intent.
		return START_STICKY;
	}

}
