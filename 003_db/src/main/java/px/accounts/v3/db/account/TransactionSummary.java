package px.accounts.v3.db.account;

import com.peasx.desktop.db2.query.DbLoader;

import java.sql.SQLException;

// The total debit and credit of a ledger, and its balance.
public class TransactionSummary {

	double debit = 0;
	double credit = 0;

	public TransactionSummary byLedger(long ledgerId) {
		new DbLoader()
				.setQuery("SELECT COALESCE(SUM(DEBIT), 0), COALESCE(SUM(CREDIT), 0) FROM LEDGER_ACCOUNT "
						+ " WHERE LEDGER_ID = ? AND IS_ACTIVE = 'Y' ")
				.bindParam(ledgerId)
				.load(rs -> {
					try {
						if (rs.next()) {
							debit = rs.getDouble(1);
							credit = rs.getDouble(2);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				});
		return this;
	}

	// creditBalance true: credit less debit; false: debit less credit
	public double getBalance(boolean creditBalance) {
		return creditBalance ? credit - debit : debit - credit;
	}
}
