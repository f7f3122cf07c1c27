/*
 * Reads inventory voucher lines from VIEW_INV_VOUCHER. Each method binds its values in placeholder
 * order into a DbList that maps rows to InvVoucher objects. The queries cover one item's lines,
 * per-item billed totals, per-item totals for a party, and per-supplier totals of batches expiring
 * in a period.
 */
package px.peasx.db.db.pos.vchitems;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucher;

public class VchItemList {

public ArrayList<InvVoucher> getItems(long itemId, long vchGroup, long f, long t) {
		
		// SELECT ends with a space so the WHERE clause joins cleanly; lines come newest ID first,
		// with both date bounds inclusive.
		String QUERY = SELECT + "WHERE ITEM_ID = ? AND VCH_GROUP = ?  AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";
		DbList<InvVoucher> db = new DbList(InvVoucher.class);
		db.setQuery(QUERY);
		db.bindParam(itemId);
		db.bindParam(vchGroup);
		db.bindParam(f);
		db.bindParam(t);
		return db.getAll();
}

public ArrayList<InvVoucher> getVchItemsForRol(long dateFrom, long dateTo) {
	
	// Each item appears once, with its quantity billed summed across every voucher group in the
	// inclusive period.
	String q = "SELECT ITEM_ID, SUM(QNTY_BILLED) AS QNTY_BILLED FROM VIEW_INV_VOUCHER WHERE ( LONGDATE >= ? AND LONGDATE <=? ) "
			+ "GROUP BY ITEM_ID ORDER BY ITEM_ID DESC";
	
	DbList<InvVoucher> db = new DbList(InvVoucher.class);
	db.setQuery(q);
	db.bindParam(dateFrom);
	db.bindParam(dateTo);
	return db.getAll();
}

// the items of a voucher group billed to a party in a period, summed per item
public ArrayList<InvVoucher> getItemSummaryByParty(long ledgerId, long vchGroup, long f, long t) {

	// Item name and unit are grouped with ITEM_ID so they can be selected alongside the sums.
	String q = "SELECT ITEM_ID, ITEM_NAME, ITEM_UNIT, "
			+ " SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(MRP_TOTAL) AS MRP_TOTAL, "
			+ " SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
			+ " SUM(TOTAL_TAX) AS TOTAL_TAX "
			+ " FROM VIEW_INV_VOUCHER WHERE LEDGER_ID = ? AND VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
			+ " GROUP BY ITEM_ID, ITEM_NAME, ITEM_UNIT ORDER BY ITEM_NAME";

	DbList<InvVoucher> db = new DbList(InvVoucher.class);
	db.setQuery(q);
	db.bindParam(ledgerId);
	db.bindParam(vchGroup);
	db.bindParam(f);
	db.bindParam(t);
	return db.getAll();
}

// the purchase lines of the batches expiring in a period, summed per supplier (BATCH_NO: the number of batches);
// with allCreditors every ledger of SUNDRY CREDITORS (25), those without such batches too
public ArrayList<InvVoucher> getExpirySummaryByParty(long f, long t, boolean allCreditors) {

	String q = "SELECT LEDGER_ID, LEDGER_NAME, COUNT(DISTINCT PRICING_ID) AS BATCH_NO, SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX "
			+ " FROM VIEW_INV_VOUCHER WHERE VCH_GROUP = 3 "
			+ " AND PRICING_ID IN (SELECT PRICING_ID FROM VIEW_INVENTORY WHERE EXP_DATE >= ? AND EXP_DATE <= ?) "
			+ " GROUP BY LEDGER_ID, LEDGER_NAME";
	// The grouped query becomes a derived table joined to the ledger list. Its two placeholders
	// are still the only ones, so the same two bindings serve both forms. A ledger without
	// matching batches gets BATCH_NO 0 but a NULL ITEM_TOTAL_EXCL_TAX.
	if (allCreditors) {
		q = "SELECT LM.ID AS LEDGER_ID, LM.LEDGER_NAME, COALESCE(E.BATCH_NO, 0) AS BATCH_NO, E.ITEM_TOTAL_EXCL_TAX "
				+ " FROM LEDGER_MASTER LM LEFT JOIN (" + q + ") E ON E.LEDGER_ID = LM.ID "
				+ " WHERE LM.CHILD_GROUP_ID = 25 AND LM.IS_ACTIVE = 'Y'";
	}

	DbList<InvVoucher> db = new DbList(InvVoucher.class);
	// ORDER BY is appended last so it sorts the outermost query in either form.
	db.setQuery(q + " ORDER BY LEDGER_NAME");
	db.bindParam(f);
	db.bindParam(t);
	return db.getAll();
}

String SELECT = "SELECT * FROM VIEW_INV_VOUCHER ";
	
}
