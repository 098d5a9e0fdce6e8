/*
 * Declares static methods whose bodies are bound from native code at run time.
 */
package com.dorretro.xxjlb;

public class JniTool {

	/**
	 * 计费结束
	 */
	public static native void nativeBillingResult(int payPointId, int payResult);
	
	/**
	 * 退出游戏
	 */
	public static native void exitGame();
}
