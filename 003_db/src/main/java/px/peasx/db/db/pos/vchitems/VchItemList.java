package px.peasx.db.db.pos.vchitems;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucher;

public class VchItemList {

public ArrayList<InvVoucher> getItems(long itemId, long vchGroup, long f, long t) {
		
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

String SELECT = "SELECT * FROM VIEW_INV_VOUCHER ";
	
}
