package px.peasx.db.db.pos.purchase;

import px.peasx.db.db.pos.VchMasterList;

// Purchase invoices (voucher group 3) from VIEW_PURCHASE_MASTER.
public class PurchaseList extends VchMasterList {

	public PurchaseList() {
		super("VIEW_PURCHASE_MASTER");
	}
}
