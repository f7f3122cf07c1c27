package px.peasx.ui.pos.sale.ui;

import px.peasx.ui.pos.customer.CustomerList;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

// The customers; ENTER opens a customer's sales month by month.
public class Sale_Customers extends CustomerList {

    @Override
    public void setTableAction() {
        new TableKeysAction(getTable()).onENTER(() -> new WindowOpener(this).OpenDown(new Sale_Party_Monthly(getSelectedId())));
    }
}
