package px.accounts.v3.db.account;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbLoader;

import java.sql.SQLException;
import java.util.ArrayList;

import px.accounts.v3.models.Accounts;

// The total debit and credit of a ledger, its balance, and its debits and credits of a period.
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

	// the debits and credits of a ledger in a period, by date
	public ArrayList<Accounts> getTransactions(long ledgerId, long[] period) {
		DbList<Accounts> db = new DbList<>(Accounts.class);
		db.setQuery("SELECT * FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND IS_ACTIVE = 'Y' "
				+ " AND ( LONGDATE >= ? AND LONGDATE <= ? ) ORDER BY LONGDATE, SL_NO, ID ");
		db.bindParam(ledgerId);
		db.bindParam(period[0]);
		db.bindParam(period[1]);
		return db.getAll();
	}
}
