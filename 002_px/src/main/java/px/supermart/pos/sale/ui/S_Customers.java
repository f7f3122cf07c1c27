/*
 * Extends the customer list so that pressing Enter on the table opens a monthly view for the
 * selected customer.
 */
package px.supermart.pos.sale.ui;

import px.peasx.ui.pos.customer.CustomerList;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class S_Customers extends CustomerList {


    @Override
    public void setTableAction() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
          // The id is read when Enter is pressed, so it follows the row selected at that moment.
          long partyId = getSelectedId();
          new WindowOpener(this).OpenDown(new S_Customer_Monthly(partyId));
        });
    }
    
}
