/*
 * Handles keys on a ledger-group summary: Enter opens the selected group's statement, and
 * Ctrl+Enter opens the list of ledgers in that group.
 */
package px.peasx.ui.acc.groups;

import com.peasx.desktop.utils.xtra.Duration;

import px.accounts.v3ui.account.lgroup.ui.Group_Summary;
import px.peasx.ui.acc.ledger.Ledger_ViewByGroup;

import uiAction.win.WindowOpener;

public class LedgerGroup_Summary extends Group_Summary {

	public void onEnter() {

		long groupId = getSelectedId();

		long[] period = getPeriod();

		// Passes the summary's two period values to Duration before the statement window is built;
		// the Ctrl+Enter path skips this step.
		Duration.setAppDuration(period[0], period[1]);
		new WindowOpener(this).OpenDown(new LedgerGroup_Stmt(groupId));

	}

	public void onCtrlEnter() {
		
		long groupId = getSelectedId() ;
		
		new WindowOpener(this).OpenDown(new Ledger_ViewByGroup(groupId));

	}

}
