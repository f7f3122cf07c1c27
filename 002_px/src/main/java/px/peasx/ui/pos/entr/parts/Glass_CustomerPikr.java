package px.peasx.ui.pos.entr.parts;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerList2;

// The ledger picker over the customers (SUNDRY DEBTORS) of a counter sale.
public class Glass_CustomerPikr {

    Glass_LedgerPicker picker;

    public Glass_CustomerPikr(JTextField tf, JInternalFrame frame) {
        picker = new Glass_LedgerPicker(tf, frame, LedgerList2.SUNDRY_DEBTORS);
    }

    public void AddAction(OnCustomerPicked action) {
        picker.AddAction(customer -> action.process(customer));
    }
}
