/*
 * Application subclass that loads the native libraries and registers a Setting as the app's
 * ParseAble.
 */
package com.dorretro.xxjlb;

import com.md.mine.Setting;
import com.md.net.ControlApplication;
import com.umeng.mobclickcpp.MobClickCppHelper;

public class StarApplication extends ControlApplication {

	public static StarApplication sta_context = null;// 全局上下文

	static {
		MobClickCppHelper.loadLibrary();
		System.loadLibrary("game");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if(sta_context == null){
			sta_context = this;
		}
		// super.onCreate must run first because Setting's constructor reads the context it sets.
		init(new Setting());
		System.loadLibrary("megjb");
	}

}
