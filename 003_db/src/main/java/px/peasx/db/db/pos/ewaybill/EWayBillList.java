package px.peasx.db.db.pos.ewaybill;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvEWayBills;

// The invoices of a period that carry an e-way bill number; a searched text keeps those whose party, number or e-way bill holds it.
public class EWayBillList {

	public ArrayList<InvEWayBills> byDate(long f, long t, String str) {
		DbList<InvEWayBills> db = new DbList<>(InvEWayBills.class);
		db.setQuery("SELECT * FROM VIEW_INV_VOUCHER_MASTER "
				+ " WHERE EWAY_BILL_NO <> '' AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
				+ " AND ( LEDGER_NAME LIKE ? OR VCH_NO LIKE ? OR EWAY_BILL_NO LIKE ? ) "
				+ " ORDER BY LONGDATE, SL_NO");
		db.bindParam(f);
		db.bindParam(t);
		db.bindParam("%" + str + "%");
		db.bindParam("%" + str + "%");
		db.bindParam("%" + str + "%");
		return db.getAll();
	}
}
