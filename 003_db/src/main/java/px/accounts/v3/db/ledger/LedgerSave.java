package px.accounts.v3.db.ledger;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import px.accounts.v3.models.Ledgers;

// Creates a customer: a ledger under SUNDRY DEBTORS (of CURRENT ASSETS) with its address book row.
public class LedgerSave {

	public static final long CURRENT_ASSETS = 3;

	// the id of the new ledger (also set on the model), 0 when it was not written
	public long createCustomer(Ledgers ledger) {
		long id = AutoIncrement.get().getId();
		long now = System.currentTimeMillis();
		int rows = new DbUpdater()
				.setQuery("INSERT INTO LEDGER_MASTER (ID, LEDGER_NAME, LEDGER_ALIAS, PARENT_GROUP_ID, CHILD_GROUP_ID, "
						+ "IS_VISIBLE, MAINTAIN_OUTSTANDING, SHOW_IN_LEDGER_MASTER, CAN_EDIT_FROM_LEDGER_MASTER, SHOW_IN_SALE, "
						+ "CREATE_ON, CREATE_BY, MODIFY_ON, MODIFY_BY, IS_ACTIVE) "
						+ "VALUES (?, ?, ?, ?, ?, 'YES', 'YES', 'YES', 'YES', 'YES', ?, ?, ?, ?, 'Y')")
				.bindParam(id)
				.bindParam(ledger.getLedgerName())
				.bindParam(ledger.getLedgerAlias())
				.bindParam(CURRENT_ASSETS)
				.bindParam(LedgerList2.SUNDRY_DEBTORS)
				.bindParam(now)
				.bindParam(Application.PEASX_USER_ID)
				.bindParam(now)
				.bindParam(Application.PEASX_USER_ID)
				.execute();
		if (rows == 0) {
			return 0;
		}
		new DbUpdater()
				.setQuery("INSERT INTO ADDRESS_BOOK (ID, LEDGER_ID, ADDRESS, CITY, STATE, STATE_CODE, ZIP, PHONE_NO, EMAIL, GSTN, "
						+ "LOYALTY_POINT_COLLECTED, LOYALTY_POINT_REDEEMED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0)")
				.bindParam(AutoIncrement.get().getId())
				.bindParam(id)
				.bindParam(ledger.getAddress())
				.bindParam(ledger.getCity())
				.bindParam(ledger.getState())
				.bindParam(ledger.getStateCode())
				.bindParam(ledger.getZip())
				.bindParam(ledger.getPhoneNo())
				.bindParam(ledger.getEmail())
				.bindParam(ledger.getGstn())
				.execute();
		ledger.setId(id);
		return id;
	}
}
