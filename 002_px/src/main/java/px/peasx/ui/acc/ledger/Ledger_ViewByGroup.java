/*
 * Lists the ledgers of one group and binds keys that open windows for the selected ledger: Enter
 * opens its statement, Ctrl+Enter opens the Ledger_New form, and U opens the Ledger_Address form.
 */
package px.peasx.ui.acc.ledger;

import px.accounts.v3ui.account.ledger.ui.LedgerView_ByGroup;
import px.accounts.v3ui.account.ledger.ui.Ledger_Address;
import px.accounts.v3ui.account.ledger.ui.Ledger_New;
import px.peasx.ui.acc.stmts.StatementOfLedger;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Ledger_ViewByGroup extends LedgerView_ByGroup {

	public Ledger_ViewByGroup(long ledgerGroupId) {
		super(ledgerGroupId);

	}
	
	public void setTableKeys() {
		
		TableKeysAction tKey = new TableKeysAction(getTable());
		
		// Each action reads getSelectedId when the key is pressed, not when the keys are bound.
		tKey.onENTER(()->{
			
			new WindowOpener(this).OpenDown(new StatementOfLedger(getSelectedId()));
			
		});
		
		tKey.onCtrlEnter(()->{
			
			
			new WindowOpener(this).OpenDown(new Ledger_New(getSelectedId()));
			
		});
		
	
		
		tKey.onU(()->{
			
			
			new WindowOpener(this).OpenDown(new Ledger_Address(getSelectedId()));
			
		});
		
	}
	
	

}
