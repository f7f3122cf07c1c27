package px.peasx.db.db.pos.saleorder;

import px.peasx.db.db.pos.VchMasterList;

// Sale orders (voucher group 9) from VIEW_SALE_ORDER.
public class SalesOrderList extends VchMasterList {

	public SalesOrderList() {
		super("VIEW_SALE_ORDER");
	}
}
