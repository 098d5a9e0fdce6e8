/*
 * Cocos2d-x activity that builds an HePay backend in onCreate and stores it in a static field, so
 * the static buy, exit and more-games forwarders can reach it. Lifecycle callbacks go to the same
 * object, and every forwarder does nothing while that field is null.
 */
package sdk;

import android.os.Bundle;

import java.io.File;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

import sdk.he.HePay;

public class SdkPayActivity extends Cocos2dxActivity {
	/**
	 * Static so the static forwarders can use it; replaced on each onCreate.
	 */
	private static Pay purchase;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSdk();
	}
	private void initSdk(){
		purchase=new HePay(this);
		purchase.initSdk();
	}
	/**
	 * <p>遍历指定目录下所有文件</p>
	 * @param dir
	 * @param flist
	 */
	private void reventFile(File dir,List<File>flist){
		// Recurses depth-first and adds only non-directory files to flist.
		if(dir == null)return;
		if(dir.isDirectory()){
			File[]files = dir.listFiles();
			for(File f:files){
				reventFile(f,flist);
			}
		}else{
			flist.add(dir);
		}
	}
	protected static void fbuy(int buyType){
		if(purchase!=null){
			purchase.purchase(buyType);
		}
	}
	protected static void fexit(){
		if(purchase!=null){
			purchase.exit();
		}
	}
	protected static void fmoreGame(){
		if(purchase!=null){
			purchase.moreGame();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(purchase!=null){
			purchase.OnPause();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(purchase!=null){
			purchase.onResume();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(purchase!=null){
			purchase.OnDestroy();
		}
	}
	
}
