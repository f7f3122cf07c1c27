/*
 * Each method puts a WHERE clause between the shared SELECT and ORDER strings. list then binds the
 * given values in order to the ? marks, so the number and order of the arguments must match the
 * clause.
 */
package px.accounts.v3.db.ledger;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.Ledgers;

// Ledgers with their address, by group or by name.
public class LedgerList2 {

	/**
	 * Ledger group ids used as filter values.
	 */
	public static final long BANK_ACCOUNTS = 15;
	public static final long CASH_IN_HAND = 16;
	public static final long SUNDRY_DEBTORS = 26;

	public ArrayList<Ledgers> getDebtors() {
		return list(SELECT + " WHERE LEDGER_GROUP = ? " + ORDER, SUNDRY_DEBTORS);
	}

	public ArrayList<Ledgers> getCashNBank() {
		return list(SELECT + " WHERE LEDGER_GROUP = ? OR LEDGER_GROUP = ? " + ORDER, CASH_IN_HAND, BANK_ACCOUNTS);
	}

	public ArrayList<Ledgers> search(String str) {
		// Upper-cases the text and wraps it in %, so "ram" matches "%RAM%" anywhere in the name or
		// alias; the phone number is compared as typed.
		String key = "%" + str.toUpperCase() + "%";
		return list(SELECT + " WHERE " + FILTER_SEARCH + ORDER, key, key, key);
	}

	public ArrayList<Ledgers> search(String str, long ledgerGroup) {
		String key = "%" + str.toUpperCase() + "%";
		// The brackets keep the search's OR terms inside the group filter; without them, AND binds
		// tighter and other groups would match.
		return list(SELECT + " WHERE LEDGER_GROUP = ? AND (" + FILTER_SEARCH + ")" + ORDER, ledgerGroup, key, key, key);
	}

	private ArrayList<Ledgers> list(String query, Object... params) {
		DbList<Ledgers> db = new DbList<>(Ledgers.class);
		db.setQuery(query);
		for (Object p : params) {
			db.bindParam(p);
		}
		return db.getAll();
	}

	String SELECT = "SELECT * FROM VIEW_LEDGER_MASTER ";
	String FILTER_SEARCH = " UPPER(LEDGER_NAME) LIKE ? OR UPPER(LEDGER_ALIAS) LIKE ? OR PHONE_NO LIKE ? ";
	String ORDER = " ORDER BY LEDGER_NAME ASC";
}
