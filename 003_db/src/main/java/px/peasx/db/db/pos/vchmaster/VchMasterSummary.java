/*
 * Totals a period's vouchers per group for inventory and per type for accounts, mapping both into
 * InvVoucherMaster rows with INVOICE_COUNT and GRAND_TOTAL.
 */
package px.peasx.db.db.pos.vchmaster;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherMaster;

public class VchMasterSummary {

public ArrayList<InvVoucherMaster> getDayBook(long period[]){
		
		// The period is half-open, unlike getAcDayBook: with period {1000, 2000}, a voucher at
		// 2000 is left out here but counted there. period needs at least two elements.
		String Q = "SELECT VCH_GROUP, "
				+ " COUNT(ID) AS INVOICE_COUNT, "
				+ " SUM(GRAND_TOTAL) AS GRAND_TOTAL "
				+ " FROM VIEW_INV_VOUCHER_MASTER "
				+ " WHERE LONGDATE >= ? AND LONGDATE < ? GROUP BY VCH_GROUP";
		
		DbList<InvVoucherMaster> db = new DbList<>(InvVoucherMaster.class);
		db.setQuery(Q);
		db.bindParam(period[0]);
		db.bindParam(period[1]);
		return db.getAll();
	}

	// the account vouchers of the period by type (PAYMENT, RECEIPT, VCH-RECEIPT ..): VCH_TYPE, their count and total
	public ArrayList<InvVoucherMaster> getAcDayBook(long period[]) {

		String Q = "SELECT VCH_TYPE, "
				+ " COUNT(ID) AS INVOICE_COUNT, "
				+ " SUM(TOTAL_AMOUNT) AS GRAND_TOTAL "
				+ " FROM AC_VOUCHER "
				+ " WHERE IS_ACTIVE = 'Y' AND LONGDATE >= ? AND LONGDATE <= ? GROUP BY VCH_TYPE";

		DbList<InvVoucherMaster> db = new DbList<>(InvVoucherMaster.class);
		db.setQuery(Q);
		db.bindParam(period[0]);
		db.bindParam(period[1]);
		return db.getAll();
	}
}
