/*
 * Tracks loyalty points for one ledger against its invoices in VIEW_INV_VOUCHER_MASTER. Invoices
 * with CALCULATE_POINT = NO are counted by requiresCalculation and fetched by
 * getUncalculatedInvoices. Each is then passed to calculatePoints, which writes its points and
 * marks it YES, so it drops out of both queries. Redemptions are written per invoice, and
 * collected and redeemed totals are summed over the ledger.
 */
package px.peasx.db.db.pos.vchmaster;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherPointConfig;

public class VchMaster_Point {

	long ledgerId = 0;
	/**
	 * Set only by calculatePoints, which must run before calculatePoint reads it.
	 */
	InvVoucherPointConfig config;
	
	public VchMaster_Point(long ledgerId) {
		this.ledgerId = ledgerId;
	}
	
	public int requiresCalculation() {
		
		String QUERY = "SELECT COUNT( * ) AS TOTAL FROM VIEW_INV_VOUCHER_MASTER WHERE LEDGER_ID = ? AND CALCULATE_POINT = ? ";
		
		DbLoader loader = new DbLoader();
		loader.setQuery(QUERY);
		loader.bindParam(ledgerId);
		loader.bindParam("NO");
		return loader.getCount();
	}
	
	public void calculatePoints(
			InvVoucherMaster master,
			InvVoucherPointConfig config) {
		
		this.config = config;
		
		calculatePoint(master);
		
	}
	
	public ArrayList<InvVoucherMaster> getUncalculatedInvoices() {
		
		// Selects only the ID and billed amount columns that calculatePoint reads.
		String QUERY = "SELECT ID, LEDGER_ID, SUM_BILLED_AMOUNT_INCL_TAX "
				+ " FROM VIEW_INV_VOUCHER_MASTER "
				+ "WHERE LEDGER_ID = ? AND CALCULATE_POINT = ? ";

		DbList<InvVoucherMaster> db = new DbList<>(InvVoucherMaster.class);
		db.setQuery(QUERY);
		db.bindParam(ledgerId);
		db.bindParam("NO");
		return db.getAll();
	}
	
	private void calculatePoint(InvVoucherMaster m) {
		
		// For example, a point value of 0.01 on a billed amount of 2500 including tax gives 25
		// points.
		double point = config.getPointValue()*m.getSumBilledAmountInclTax();
		Map cols = new HashMap<>();
		cols.put("CALCULATE_POINT", "YES");
		cols.put("POINT_CONFIG_ID", config.getId());
		cols.put("POINT_COLLECTED", point);
		
		new VchMaster_Updater().update(cols, m.getId());
	}
	
	public int redeemPoint(InvVoucherMaster master) {
		
		Map cols = new HashMap<>();
		cols.put("POINT_REDEEMED", master.getPointRedeemed());		
		return new VchMaster_Updater().update(cols, master.getId());		
	}
	
	public double getCollectedPoint() {		
		// COALESCE makes a ledger with no invoices total 0 rather than NULL.
		String QUERY = "SELECT COALESCE(SUM(POINT_COLLECTED), 0) AS TOTAL FROM VIEW_INV_VOUCHER_MASTER WHERE LEDGER_ID = ? ";
		DbLoader db = new DbLoader();
		db.setQuery(QUERY);
		db.bindParam(ledgerId);
		return db.getSum();
	}
	
	public double getRedeemedPoint() {		
		String QUERY = "SELECT COALESCE(SUM(POINT_REDEEMED), 0) AS TOTAL FROM VIEW_INV_VOUCHER_MASTER WHERE LEDGER_ID = ? ";
		DbLoader db = new DbLoader();
		db.setQuery(QUERY);
		db.bindParam(ledgerId);
		return db.getSum();
	}
}
