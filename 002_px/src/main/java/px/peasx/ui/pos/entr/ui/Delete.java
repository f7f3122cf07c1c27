/*
 * Opens a saved invoice through the entry base with editing switched off. It adds a button that
 * asks for confirmation, deletes the invoice through the POS, notifies the listener and closes.
 */
package px.peasx.ui.pos.entr.ui;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import px.peasx.db.models.pos.VchObserver;

import uiAction.win.WinKeysAction;

// Shows a saved invoice and deletes it on confirmation: its items, the stock they moved, its ledger entries and receipt.
public class Delete extends Entr_Base {

    VchObserver.OnVchDelete onDelete;

    public Delete(long id) {
        // The one-argument constructor passes an empty listener, so callers that need no notice
        // can leave it out.
        this(id, () -> {
        });
    }

    public Delete(long id, VchObserver.OnVchDelete onDelete) {
        super("DELETE INVOICE", 0, id);
        this.onDelete = onDelete;
        // The title reads the master's type and number, so the base constructor must already have
        // loaded the invoice with this id.
        setTitle("DELETE " + pos.getMaster().getVchType() + " " + pos.getMaster().getVchNo());
        showCustomer(0);
        tf_LedgerName.setEditable(false);
        tf_PhoneNo.setEditable(false);
        tf_ItemSearch.setEnabled(false);
        dtPkr.setEditable(false);
        pricePolicy.setEnabled(false);

        JButton btn_Delete = new JButton("Delete invoice");
        btn_Delete.addActionListener(e -> delete());
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row.add(new JLabel("The invoice, its items, the stock they moved and its ledger entries will be removed."));
        row.add(btn_Delete);
        pnl_Top.add(row);
        new WinKeysAction(this);
    }

    void delete() {
        int ans = JOptionPane.showConfirmDialog(this, "Delete " + pos.getMaster().getVchNo() + "? It cannot be undone.");
        // showConfirmDialog returns 0 only for Yes. No, Cancel or closing the dialog returns
        // without deleting anything.
        if (ans != 0) {
            return;
        }
        pos.deleteInvoice();
        // The listener runs only after deleteInvoice has returned, and before the window is
        // disposed.
        onDelete.onDelete();
        dispose();
    }
}
