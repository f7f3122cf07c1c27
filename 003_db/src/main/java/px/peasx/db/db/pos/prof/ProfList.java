package px.peasx.db.db.pos.prof;

import px.peasx.db.db.pos.VchMasterList;

// Proforma invoices (voucher group 8) from VIEW_PROFORMA.
public class ProfList extends VchMasterList {

	public ProfList() {
		super("VIEW_PROFORMA");
	}
}
