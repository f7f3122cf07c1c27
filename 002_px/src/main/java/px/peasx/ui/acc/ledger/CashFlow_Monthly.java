/*
 * onEnter stores the view's current period as the app-wide duration, then opens the group
 * statement for LedgerList2.CASH_IN_HAND.
 */
package px.peasx.ui.acc.ledger;

import com.peasx.desktop.utils.xtra.Duration;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3ui.account.ledger.ui.Cashflow_Monthly;
import px.peasx.ui.acc.groups.LedgerGroup_Stmt;

import uiAction.win.WindowOpener;

public class CashFlow_Monthly extends Cashflow_Monthly{

	public void onEnter() {
		long[] period=getPeriod();
		Duration.setAppDuration(period[0], period[1]);
		new WindowOpener(this).OpenDown(new LedgerGroup_Stmt(LedgerList2.CASH_IN_HAND));
	}
	
}
