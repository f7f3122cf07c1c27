package px.accounts.v3ui.account.voucher.payment;

import px.accounts.v3ui.account.voucher.Vch_ViewAll;

// The PAYMENT vouchers of a period.
public class Payment_ViewAll extends Vch_ViewAll {

	public Payment_ViewAll() {
		super("PAYMENT VOUCHERS", "PAYMENT");
	}
}
