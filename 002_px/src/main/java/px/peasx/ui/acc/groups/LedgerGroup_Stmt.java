/*
 * Group statement window for one ledger group id, handled by Group_Statement.
 */
package px.peasx.ui.acc.groups;

import px.accounts.v3ui.account.lgroup.ui.Group_Statement;

public class LedgerGroup_Stmt extends Group_Statement {

	public LedgerGroup_Stmt(long groupId) {
		super(groupId);

	}

}
