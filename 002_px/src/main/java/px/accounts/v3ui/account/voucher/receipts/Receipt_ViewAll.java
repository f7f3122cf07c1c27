package px.accounts.v3ui.account.voucher.receipts;

import px.accounts.v3ui.account.voucher.Vch_ViewAll;

// The RECEIPT vouchers of a period.
public class Receipt_ViewAll extends Vch_ViewAll {

	public Receipt_ViewAll() {
		super("RECEIPT VOUCHERS", "RECEIPT");
	}
}
