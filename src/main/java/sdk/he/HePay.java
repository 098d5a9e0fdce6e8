/*
 * Sends the game's pay requests to the GameInterface billing SDK and reports results to native
 * code through JniTool. initSdk must run before purchase and needs the context to be an Activity,
 * because it casts it. purchase stores the item index so the asynchronous onResult can say which
 * item it reports. Exit uses the SDK's exit dialog, while the Handler shows its own confirm dialog
 * on message 1.
 */
package sdk.he;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.lylib.OBilling;
import com.dorretro.xxjlb.JniTool;
import com.umeng.mobclickcpp.MobClickCppHelper;
import com.eltalia.xcxfd.HUAWEI.R;

import sdk.Pay;

public class HePay implements GameInterface.IPayCallback, Pay{
	private Context ctx;
	/**
	 * Holds the last requested index, so a second purchase before the first result makes onResult
	 * report the newer index.
	 */
	private int buyType;
	private Dialog dialog;
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			//1 是否退出游戏
			if(msg.what==1){
				// Built once and reused, so later messages only show it again.
				if(dialog==null){
					dialog=new AlertDialog.Builder(ctx).setTitle("是否退出游戏").setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							JniTool.exitGame();
						}
					}).create();
				}
				dialog.show();
			}
		};
	};
	public HePay(Context ctx){
		this.ctx=ctx;
	}
	@Override
	public void initSdk() {
		MobClickCppHelper.init(this.ctx);
		GameInterface.initializeApp((Activity)ctx);
		OBilling.init((Activity)ctx);
	}

	@Override
	public void purchase(int idx) {
		buyType=idx;
		// idx must be a valid index into PayInfo.LEASE_PAYCODE, or an
		// ArrayIndexOutOfBoundsException is thrown.
		String payCode=PayInfo.LEASE_PAYCODE[idx];
		String cpData=ctx.getResources().getString(R.string.cpparam);
		OBilling.startBilling(ctx);
		GameInterface.doBilling(ctx, true, true,payCode , cpData, this);
	}

	@Override
	public void exit() {
		GameInterface.exit(ctx, new GameInterface.GameExitCallback() {
			@Override
			public void onCancelExit() {
			}
			
			@Override
			public void onConfirmExit() {
				JniTool.exitGame();
			} 
		});
	}

	@Override
	public void moreGame() {
		GameInterface.viewMoreGames(ctx);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void OnDestroy() {
	}

	@Override
	public void OnPause() {
	}

	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		switch(resultCode){
			// Only code 1 reaches native code, as result 1; other codes send nothing.
			case 1:
				JniTool.nativeBillingResult(buyType, 1);
			break;
		}
	}

}
