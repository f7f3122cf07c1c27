/*
 * Ledger picker: each search string is looked up through LedgerList2, the results fill the
 * selector, and choosing a ledger opens its statement below this window.
 */
package px.peasx.ui.acc.ledger;

import java.util.ArrayList;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3ui.account.ledger.ui.LedgerSelector;
import px.peasx.ui.acc.stmts.StatementOfLedger;

import uiAction.win.WindowOpener;

public class LedgerStatement0 extends LedgerSelector {

	public void loadData(String str) {

		ArrayList<Ledgers> list = new LedgerList2().search(str);

		setList(list);

	}

	public void onSelect(Ledgers ledger) {

		// Passes on only the ledger id, not the Ledgers object.
		new WindowOpener(this).OpenDown(new StatementOfLedger(ledger.getId()));

	}

}
