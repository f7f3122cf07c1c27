/*
 * Loads invoice item lines from VIEW_INV_VOUCHER, and stock movements from VIEW_STOCK_IO, as
 * InvVoucher lists or as JSON. Each by… method replaces the shared query and returns this, so it
 * must come before getList(), which runs it. byJMasterId runs its own query at once.
 */
package px.peasx.db.db.pos.vchitems;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbLoader;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import px.peasx.db.models.pos.InvVoucher;

// The item lines of an invoice, of a party's vouchers or of a voucher group's in a period, or the stock movements of an item in a period.
public class VchItemLoader {

	DbList<InvVoucher> db;

	public VchItemLoader byMasterId(long masterId) {
		db = new DbList<>(InvVoucher.class);
		db.setQuery(SELECT + " WHERE MASTER_ID = ? ORDER BY ID ");
		db.bindParam(masterId);
		return this;
	}

	/**
	 * Rows come from VIEW_STOCK_IO but are mapped into InvVoucher. The period holds the inclusive
	 * from and to dates, and the oldest movement comes first.
	 */
	public VchItemLoader stockIoByItem(long itemId, long[] period) {
		db = new DbList<>(InvVoucher.class);
		db.setQuery("SELECT * FROM VIEW_STOCK_IO WHERE ITEM_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ORDER BY LONGDATE, ID ");
		db.bindParam(itemId);
		db.bindParam(period[0]);
		db.bindParam(period[1]);
		return this;
	}

	/**
	 * Returns the lines of one party in the period, kept together per invoice through MASTER_ID
	 * within each date.
	 */
	public VchItemLoader byParty(long ledgerId, long[] period) {
		db = new DbList<>(InvVoucher.class);
		db.setQuery(SELECT + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ORDER BY LONGDATE, MASTER_ID, ID ");
		db.bindParam(ledgerId);
		db.bindParam(period[0]);
		db.bindParam(period[1]);
		return this;
	}

	public VchItemLoader byVchGroup(long vchGroup, long[] period) {
		db = new DbList<>(InvVoucher.class);
		db.setQuery(SELECT + " WHERE VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ORDER BY LONGDATE, MASTER_ID, ID ");
		db.bindParam(vchGroup);
		db.bindParam(period[0]);
		db.bindParam(period[1]);
		return this;
	}

	public ArrayList<InvVoucher> getList() {
		return db.getAll();
	}

	// the item lines of an invoice as JSON, a row per line: column name to value
	public JSONArray byJMasterId(long masterId) {
		JSONArray jItems = new JSONArray();
		new DbLoader()
				.setQuery(SELECT + " WHERE MASTER_ID = ? ORDER BY ID ")
				.bindParam(masterId)
				.load(rs -> {
					try {
						ResultSetMetaData meta = rs.getMetaData();
						while (rs.next()) {
							JSONObject json = new JSONObject();
							for (int i = 1; i <= meta.getColumnCount(); i++) {
								// A null value is stored as JSONObject.NULL, because org.json
								// drops a key put with a plain null; this way every line keeps all
								// its column labels.
								json.put(meta.getColumnLabel(i), rs.getObject(i) == null ? JSONObject.NULL : rs.getObject(i));
							}
							jItems.put(json);
						}
					} catch (SQLException e) {
						// On a database error the array is returned with the lines read so far.
						e.printStackTrace();
					}
				});
		return jItems;
	}

	String SELECT = "SELECT * FROM VIEW_INV_VOUCHER ";

}
