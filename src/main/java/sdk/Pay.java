/*
 * Billing backend contract: item purchases by index, exit, more games, lifecycle hooks.
 */
package sdk;

/**
 * <p>interface: 支付接口</p>
 *
 */
public interface Pay {
	public void initSdk();
	public void purchase(int idx);
	public void exit();
	public void moreGame();
	public void onResume();
	public void OnPause();
	public void OnDestroy();
}
