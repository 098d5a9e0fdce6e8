/*
 * Base Application that publishes itself as a static context and, once a subclass calls init,
 * registers the ParseAble with NetControl, listens for the per-minute time tick and starts the
 * polling service.
 */
package com.md.net;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class ControlApplication extends Application {

	public static Context staCtx = null;//全局上下文
	
	@Override
	public void onCreate() {
		super.onCreate();
		staCtx = this;
		
	}
	
	/**
	 * Must run after onCreate has set staCtx; ACTION_TIME_TICK reaches only receivers registered
	 * at run time, as this one is.
	 */
	protected void init(ParseAble parseAble) {
		NetControl.init(parseAble);
		//注册时间变化监听器
		IntentFilter intentFilter = new IntentFilter();
		/**系统每一分钟发一个广播*/
		intentFilter.addAction(Intent.ACTION_TIME_TICK);
		TimeTickReceiver receiver = new TimeTickReceiver();
		staCtx.registerReceiver(receiver, intentFilter);
		//启动网络相关控制
		staCtx.startService(new Intent(staCtx, ControlService.class));
	}

}
