package px.accounts.v3.db.ledger;

import com.peasx.desktop.db2.query.DbModel;

import px.accounts.v3.models.Ledgers;

// The party of an invoice with its address.
public class LedgerList__POS {

	public Ledgers LoadDataById(long ledgerId) {
		DbModel<Ledgers> db = new DbModel<>(Ledgers.class);
		db.setQuery("SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ? ");
		db.bindParam(ledgerId);
		return db.get();
	}
}
