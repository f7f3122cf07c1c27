package px.accounts.v3.db.ledger;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbLoader;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import px.accounts.v3.models.Accounts;

// Ledger groups: the list, the balance and totals of a group, its entries, and a summary of all groups for a period.
public class GroupBalance {

	// debits less credits of the group's ledgers before a day
	public double getBalance(long groupId, long before) {
		return new DbLoader()
				.setQuery("SELECT COALESCE(SUM(BALANCE), 0) FROM V_PNLAC_LEDGERS WHERE LEDGER_GROUP = ? AND LONGDATE < ? ")
				.bindParam(groupId)
				.bindParam(before)
				.getSum();
	}

	// {debit, credit} of the group's ledgers in a period
	public double[] getTotals(long groupId, long from, long to) {
		double[] totals = new double[2];
		new DbLoader()
				.setQuery("SELECT COALESCE(SUM(DEBIT), 0), COALESCE(SUM(CREDIT), 0) FROM V_PNLAC_LEDGERS "
						+ " WHERE LEDGER_GROUP = ? AND LONGDATE >= ? AND LONGDATE <= ? ")
				.bindParam(groupId)
				.bindParam(from)
				.bindParam(to)
				.load(rs -> {
					try {
						if (rs.next()) {
							totals[0] = rs.getDouble(1);
							totals[1] = rs.getDouble(2);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				});
		return totals;
	}

	// the entries of the group's ledgers in a period, by date
	public ArrayList<Accounts> getEntries(long groupId, long from, long to) {
		DbList<Accounts> db = new DbList<>(Accounts.class);
		db.setQuery("SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_GROUP = ? AND LONGDATE >= ? AND LONGDATE <= ? "
				+ " ORDER BY LONGDATE ASC, SL_NO ASC, ID ASC");
		db.bindParam(groupId);
		db.bindParam(from);
		db.bindParam(to);
		return db.getAll();
	}

	// a row per group with entries up to the end of the period: ID, GROUP_NAME, PARENT_GROUP_NAME, NATURE,
	// OPENING (debits less credits before the period), DEBIT and CREDIT (in the period)
	public JSONArray getSummary(long from, long to) {
		return rows(new DbLoader()
				.setQuery("SELECT LEDGER_GROUP AS ID, GROUP_NAME, PARENT_GROUP_NAME, NATURE, "
						+ " SUM(CASE WHEN LONGDATE < ? THEN DEBIT - CREDIT ELSE 0 END) AS OPENING, "
						+ " SUM(CASE WHEN LONGDATE >= ? THEN DEBIT ELSE 0 END) AS DEBIT, "
						+ " SUM(CASE WHEN LONGDATE >= ? THEN CREDIT ELSE 0 END) AS CREDIT "
						+ " FROM VIEW_LEDGER_ACCOUNT WHERE LONGDATE <= ? "
						+ " GROUP BY LEDGER_GROUP, GROUP_NAME, PARENT_GROUP_NAME, NATURE ORDER BY GROUP_NAME ASC")
				.bindParam(from)
				.bindParam(from)
				.bindParam(from)
				.bindParam(to));
	}

	// the groups a ledger can be put under: ID, GROUP_NAME
	public JSONArray getGroups() {
		return rows(new DbLoader().setQuery("SELECT ID, GROUP_NAME FROM LEDGER_GROUP WHERE ID > 1 ORDER BY GROUP_NAME ASC"));
	}

	private JSONArray rows(DbLoader loader) {
		JSONArray rows = new JSONArray();
		loader.load(rs -> {
			try {
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					JSONObject row = new JSONObject();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						row.put(meta.getColumnLabel(i), rs.getObject(i) == null ? JSONObject.NULL : rs.getObject(i));
					}
					rows.put(row);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		});
		return rows;
	}
}
