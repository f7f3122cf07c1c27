package px.accounts.v3ui.account.voucher.drnote;

import px.accounts.v3ui.account.voucher.Vch_ViewAll;

// The DEBIT NOTE vouchers of a period.
public class DrNote_ViewAll extends Vch_ViewAll {

	public DrNote_ViewAll() {
		super("DEBIT NOTES", "DEBIT NOTE");
	}
}
