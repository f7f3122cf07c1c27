/*
 * Reads VIEW_INV_VOUCHER_MASTER. byId and byDatewiseSummary each replace the prepared DbModel
 * query, and get runs the last one prepared, so one of them must be called before get.
 * getJVchMaster runs its own query at once and returns the row as JSON.
 */
package px.peasx.db.db.pos.vchmaster;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbModel;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.json.JSONObject;

import px.peasx.db.models.pos.InvVoucherMaster;

// One invoice master by id, or the count and totals of a voucher group in a period.
public class VchMasterLoader {

	DbModel<InvVoucherMaster> db;

	public VchMasterLoader byId(long id) {
		db = new DbModel<>(InvVoucherMaster.class);
		db.setQuery("SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE ID = ? ");
		db.bindParam(id);
		return this;
	}

	public VchMasterLoader byDatewiseSummary(long f, long t, int vchGroup) {
		db = new DbModel<>(InvVoucherMaster.class);
		// Every sum is wrapped in COALESCE, so a group with no vouchers in the period gives a row
		// of zeros with INVOICE_COUNT 0 instead of nulls.
		db.setQuery(" SELECT COUNT(ID) AS INVOICE_COUNT, "
				+ " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, "
				+ " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, "
				+ " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
				+ " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
				+ " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, "
				+ " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, "
				+ " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, "
				+ " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, "
				+ " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, "
				+ " COALESCE(SUM(ROUND_OFF), 0) AS ROUND_OFF, "
				+ " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL "
				+ " FROM VIEW_INV_VOUCHER_MASTER "
				+ " WHERE VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )");
		db.bindParam(vchGroup);
		db.bindParam(f);
		db.bindParam(t);
		return this;
	}

	public InvVoucherMaster get() {
		return db.get();
	}

	// the invoice master as JSON: column name to value
	public JSONObject getJVchMaster(long id) {
		JSONObject json = new JSONObject();
		new DbLoader()
				.setQuery("SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE ID = ? ")
				.bindParam(id)
				.load(rs -> {
					try {
						if (rs.next()) {
							ResultSetMetaData meta = rs.getMetaData();
							for (int i = 1; i <= meta.getColumnCount(); i++) {
								// Keys are the column labels. A SQL null is stored as
								// JSONObject.NULL, because put with a plain null would drop the
								// key.
								json.put(meta.getColumnLabel(i), rs.getObject(i) == null ? JSONObject.NULL : rs.getObject(i));
							}
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				});
		// If no row is found, or an SQLException occurs (its trace is printed), the object comes
		// back empty.
		return json;
	}

}
