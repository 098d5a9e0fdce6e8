/*
 * Game activity that sends purchase and exit requests to payment methods it inherits, and exposes
 * string resources through static getters backed by the first live instance.
 */
package com.dorretro.xxjlb;

import android.os.Bundle;

import com.eltalia.xcxfd.HUAWEI.R;

import sdk.SdkPayActivity;

public class AppActivity extends SdkPayActivity {

	public static int buyType = 0;//计费点设置
	private static AppActivity sta_context = null;//全局上下文

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSDK();
		// Only the first created instance is kept, and only its onDestroy clears it.
		if (sta_context == null) {
			sta_context = this;
		}
	}

	private void initSDK() {

	}
	
	/**
	 * Static so callers with no activity reference can start a purchase; id goes unchanged to the
	 * inherited fbuy.
	 */
	public static void buy(int id){
		fbuy(id);
	}

	public static void exit(){
		fexit();
	}
	
	/**
	 * Each static getter reads through sta_context, so it throws NullPointerException before
	 * onCreate or after that instance's onDestroy.
	 */
	public static String getServiceNumber(){
		return sta_context.getResources().getString(R.string.serviceNumber);
	}
	
	public static String getUMENGKey(){
		return sta_context.getResources().getString(R.string.youmeng_key);
	}
	
	public static String getChannel(){
		return sta_context.getResources().getString(R.string.channel);
	}
	
	@Override
	protected void onDestroy() {
		// A later instance being destroyed must not clear the reference held for the first one.
		if (sta_context == this) {
			sta_context = null;
		}
		super.onDestroy();
	}

}
