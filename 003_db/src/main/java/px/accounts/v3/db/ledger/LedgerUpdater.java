/*
 * save looks up the parent group once. It then either inserts a LEDGER_MASTER row with a fresh
 * AutoIncrement id and fixed 'YES' flags, or updates the name, alias and both group ids of the
 * existing row. saveAddress is keyed on LEDGER_ID, so it needs the id that save returns or writes
 * back into a new ledger.
 */
package px.accounts.v3.db.ledger;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.accounts.v3.models.Ledgers;

// Writes a ledger's name and group (a new ledger when its id is 0) and its address book row.
public class LedgerUpdater {

	// the id of the ledger, 0 when nothing was written
	public long save(Ledgers ledger, long groupId) {
		// One timestamp serves as both the create and the modify stamp of a new row.
		long now = System.currentTimeMillis();
		// the parent of a ledger is its group's parent, or the group itself under PRIMARY
		long parentId = new DbLoader()
				.setQuery("SELECT CASE WHEN PARENT_ID = 1 THEN ID ELSE PARENT_ID END FROM LEDGER_GROUP WHERE ID = ? ")
				.bindParam(groupId)
				.getLongValue(1);

		// Id 0 marks a ledger not yet stored.
		if (ledger.getId() == 0) {
			long id = AutoIncrement.get().getId();
			int rows = new DbUpdater()
					.setQuery("INSERT INTO LEDGER_MASTER (ID, LEDGER_NAME, LEDGER_ALIAS, PARENT_GROUP_ID, CHILD_GROUP_ID, "
							+ "IS_VISIBLE, MAINTAIN_OUTSTANDING, SHOW_IN_LEDGER_MASTER, CAN_EDIT_FROM_LEDGER_MASTER, SHOW_IN_SALE, "
							+ "CREATE_ON, CREATE_BY, MODIFY_ON, MODIFY_BY, IS_ACTIVE) "
							+ "VALUES (?, ?, ?, ?, ?, 'YES', 'YES', 'YES', 'YES', 'YES', ?, ?, ?, ?, 'Y')")
					.bindParam(id)
					.bindParam(ledger.getLedgerName())
					.bindParam(ledger.getLedgerAlias())
					.bindParam(parentId)
					.bindParam(groupId)
					.bindParam(now)
					.bindParam(Application.PEASX_USER_ID)
					.bindParam(now)
					.bindParam(Application.PEASX_USER_ID)
					.execute();
			// The id is written back only after a row is inserted, so after a failed insert the
			// ledger stays at 0 and a retry inserts again.
			if (rows == 0) {
				return 0;
			}
			ledger.setId(id);
			return id;
		}

		// Create stamps and the visibility flags are left out, so an update keeps their stored
		// values.
		Map cols = new HashMap<>();
		cols.put("LEDGER_NAME", ledger.getLedgerName());
		cols.put("LEDGER_ALIAS", ledger.getLedgerAlias());
		cols.put("PARENT_GROUP_ID", parentId);
		cols.put("CHILD_GROUP_ID", groupId);
		cols.put("MODIFY_ON", now);
		cols.put("MODIFY_BY", Application.PEASX_USER_ID);
		Map where = new HashMap<>();
		where.put("ID", ledger.getId());
		// An id that matches no row yields 0, the same as a failed write; no insert follows on
		// this path.
		return new DbUpdater().update("LEDGER_MASTER", cols, where) > 0 ? ledger.getId() : 0;
	}

	// updates the ledger's address book row, or adds one when it has none
	public int saveAddress(Ledgers ledger) {
		Map cols = new HashMap<>();
		cols.put("ADDRESS", ledger.getAddress());
		cols.put("CITY", ledger.getCity());
		cols.put("STATE", ledger.getState());
		cols.put("STATE_CODE", ledger.getStateCode());
		cols.put("ZIP", ledger.getZip());
		cols.put("PHONE_NO", ledger.getPhoneNo());
		cols.put("EMAIL", ledger.getEmail());
		cols.put("GSTN", ledger.getGstn());
		cols.put("PAN_IT_NO", ledger.getPanItNo());
		Map where = new HashMap<>();
		where.put("LEDGER_ID", ledger.getId());
		int rows = new DbUpdater().update("ADDRESS_BOOK", cols, where);
		// The ledger has no address row yet: one is added with a fresh id, and both loyalty point
		// counts start at 0.
		if (rows == 0) {
			rows = new DbUpdater()
					.setQuery("INSERT INTO ADDRESS_BOOK (ID, LEDGER_ID, ADDRESS, CITY, STATE, STATE_CODE, ZIP, PHONE_NO, EMAIL, GSTN, "
							+ "PAN_IT_NO, LOYALTY_POINT_COLLECTED, LOYALTY_POINT_REDEEMED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0)")
					.bindParam(AutoIncrement.get().getId())
					.bindParam(ledger.getId())
					.bindParam(ledger.getAddress())
					.bindParam(ledger.getCity())
					.bindParam(ledger.getState())
					.bindParam(ledger.getStateCode())
					.bindParam(ledger.getZip())
					.bindParam(ledger.getPhoneNo())
					.bindParam(ledger.getEmail())
					.bindParam(ledger.getGstn())
					.bindParam(ledger.getPanItNo())
					.execute();
		}
		return rows;
	}
}
