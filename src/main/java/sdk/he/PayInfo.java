package sdk.he;

/**
 * Billing codes, indexed by the buy id that HePay.purchase is given.
 */
public class PayInfo {
	/**
	 * Zero-based: buy id 2 bills "003", as SdkPayActivityTest checks.
	 */
	public static final String[] LEASE_PAYCODE = {
		"001", "002", "003", "004", "005", "006", "007", "008"
	};
}
