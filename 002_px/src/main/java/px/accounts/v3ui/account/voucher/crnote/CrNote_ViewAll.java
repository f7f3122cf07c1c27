package px.accounts.v3ui.account.voucher.crnote;

import px.accounts.v3ui.account.voucher.Vch_ViewAll;

// The CREDIT NOTE vouchers of a period.
public class CrNote_ViewAll extends Vch_ViewAll {

	public CrNote_ViewAll() {
		super("CREDIT NOTES", "CREDIT NOTE");
	}
}
