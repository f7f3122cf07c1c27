/*
 * All three reads select from VIEW_LEDGER_MASTER by one bound value. getJLedger returns an empty
 * object when no ledger has the id or when the read fails, since the exception is only printed.
 */
package px.accounts.v3.db.ledger;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbModel;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.json.JSONObject;

import px.accounts.v3.models.Ledgers;

// One ledger with its address: by id, by phone number, or as JSON (column name to value).
public class LedgerLoader {

	public Ledgers getLedger(long ledgerId) {
		DbModel<Ledgers> db = new DbModel<>(Ledgers.class);
		db.setQuery(SELECT + " WHERE ID = ? ");
		db.bindParam(ledgerId);
		return db.get();
	}

	public Ledgers getByPhone(String phoneNo) {
		DbModel<Ledgers> db = new DbModel<>(Ledgers.class);
		// Several ledgers can share a phone number; the one with the lowest id is returned.
		db.setQuery(SELECT + " WHERE PHONE_NO = ? ORDER BY ID ASC FETCH FIRST 1 ROWS ONLY");
		db.bindParam(phoneNo.trim());
		return db.get();
	}

	public JSONObject getJLedger(long ledgerId) {
		JSONObject json = new JSONObject();
		new DbLoader()
				.setQuery(SELECT + " WHERE ID = ? ")
				.bindParam(ledgerId)
				.load(rs -> {
					try {
						if (rs.next()) {
							ResultSetMetaData meta = rs.getMetaData();
							for (int i = 1; i <= meta.getColumnCount(); i++) {
								// SQL NULLs become JSONObject.NULL, because putting a Java null
								// would leave the key out of the object.
								json.put(meta.getColumnLabel(i), rs.getObject(i) == null ? JSONObject.NULL : rs.getObject(i));
							}
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				});
		return json;
	}

	String SELECT = "SELECT * FROM VIEW_LEDGER_MASTER ";
}
