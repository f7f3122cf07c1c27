package px.peasx.db.db.pos.purchaseO;

import px.peasx.db.db.pos.VchMasterList;

// Purchase orders (voucher group 10) from VIEW_PURCHASE_ORDER.
public class PurchaseOrderList extends VchMasterList {

	public PurchaseOrderList() {
		super("VIEW_PURCHASE_ORDER");
	}
}
