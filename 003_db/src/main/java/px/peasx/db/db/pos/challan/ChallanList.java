package px.peasx.db.db.pos.challan;

import px.peasx.db.db.pos.VchMasterList;

// Delivery challans (voucher group 7) from VIEW_CHALLAN.
public class ChallanList extends VchMasterList {

	public ChallanList() {
		super("VIEW_CHALLAN");
	}
}
