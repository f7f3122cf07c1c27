/*
 * Fills a pricing table for one scheme with a row for each entry returned by the inventory list,
 * loading off the event thread, and opens an item editor for the row chosen with Enter. Both setui
 * methods must be called before loadAll or setActions, which use the shared table, model, style
 * and search field. Each load replaces invList, which is later handed to the editor with the
 * scheme id and observer.
 */
package px.peasx.ui.inv.pricing;

import com.peasx.desktop.utils.xtra.Decimals;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.models.inv.InvObserver;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Scheme_ItemSave;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Pricing_SchemeItems {

    /**
     * Replaced on each load; table rows are built from it and the editor receives the whole list.
     */
    ArrayList<ViewInventory> invList = new ArrayList<>();
    JTextField tf_Search;
    JTable table;
    DefaultTableModel tModel;
    TableStyle ts;
    int schemeid;
    JInternalFrame frame;
    InvObserver.OnSchemeItemUpdate observer;

    public Utils__Pricing_SchemeItems(JInternalFrame frame, InvObserver.OnSchemeItemUpdate observer, int schemeid) {
        this.frame = frame;
        this.observer = observer;
        this.schemeid = schemeid;
    }

    public void loadAll() {
        // Empties rows and search text first so a reload does not append onto old rows.
        ts.clearRows();
        tf_Search.setText("");
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // Runs off the event thread; done() then reads invList on the event thread.
                invList = new InventoryList().all();
                return null;
            }

            @Override
            protected void done() {
                setTableItem();
            }
        };
        task.execute();

    }

    private void setTableItem() {
        for (ViewInventory scheme : invList) {
            // Column 0 holds the pricing id as text, which the Enter action reads back. Both
            // prices are computed for this scheme id and shown to two decimals.
            tModel.addRow(new Object[]{String.valueOf(scheme.getPricingId()), scheme.getItemCode(), scheme.getItemName(), scheme.getBatchNo(), Decimals.get2(scheme.getMRP()), Decimals.get2(scheme.getPriceWithoutTax(schemeid)), Decimals.get2(scheme.getPriceWithTax(schemeid))});
        }

    }

    public void setui(JTable table) {
        this.table = table;
        // The cast requires the table's model to be a DefaultTableModel.
        this.tModel = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.clearRows();
    }

    public void setui(JTextField tf_Search) {
        this.tf_Search = tf_Search;
    }

    public void setActions() {
        WinKeysAction wKey = new WinKeysAction(frame);
        TableKeysAction tKey = new TableKeysAction(table);

        wKey.setFocusOnSearch(tf_Search);
        wKey.setFocusOnTable(table);
        tKey.onENTER(() -> {
            // Takes the pricing id from column 0 of the selected row.
            long pricingId = ts.getLong(table.getSelectedRow(), 0);
            new WindowOpener(frame).OpenDown(new Scheme_ItemSave(invList, pricingId, schemeid, observer));
        });
        // Narrows visible rows as text is typed into the search field.
        TableRowFilter filter = new TableRowFilter(table);
        filter.filterOnKeyPress(tf_Search);
    }

}
