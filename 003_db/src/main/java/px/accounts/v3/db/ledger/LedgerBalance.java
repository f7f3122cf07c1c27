package px.accounts.v3.db.ledger;

import com.peasx.desktop.db2.query.DbLoader;

// The balance of a ledger: its debits less its credits.
public class LedgerBalance {

	public double getBalance(long ledgerId) {
		return new DbLoader()
				.setQuery("SELECT COALESCE(SUM(DEBIT - CREDIT), 0) FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND IS_ACTIVE = 'Y' ")
				.bindParam(ledgerId)
				.getSum();
	}

	// the balance brought forward to a day: debits less credits before it
	public double getBalance(long ledgerId, long before) {
		return new DbLoader()
				.setQuery("SELECT COALESCE(SUM(DEBIT - CREDIT), 0) FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND IS_ACTIVE = 'Y' AND LONGDATE < ? ")
				.bindParam(ledgerId)
				.bindParam(before)
				.getSum();
	}
}
