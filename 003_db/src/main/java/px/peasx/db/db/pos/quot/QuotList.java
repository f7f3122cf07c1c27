package px.peasx.db.db.pos.quot;

import px.peasx.db.db.pos.VchMasterList;

// Quotations (voucher group 25) from VIEW_QUOTATION.
public class QuotList extends VchMasterList {

	public QuotList() {
		super("VIEW_QUOTATION");
	}
}
