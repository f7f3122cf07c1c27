/*
 * Purchase-order version of the shared item summary screen: the superclass gets the arguments 10
 * and "PURCHASE_ORDER", and this class supplies the headline, the Enter-key action that opens the
 * selected item's detail window, and printing of the table.
 */
package px.medx.pos.purchaseO;

import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.xrpts.pos.cmn.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class PO_ItemSummary extends Item_Summary {

    public PO_ItemSummary() {
        super(10, "PURCHASE_ORDER");
    }

    @Override
    public void setHeadline() {
        getLHeadLine().setText("PURCHASE ORDER ITEM SUMMARY");
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        // Enter passes the current item and the picked date range, as millisecond bounds from the
        // two pickers, to PO_ItemDetail.
        tKey.onENTER(() -> {
            long f = DatePkrs.getFirstMillis(getFromPkr());
            long t = DatePkrs.getLastMillis(getToPkr());
            new WindowOpener(this).OpenDown(new PO_ItemDetail(getItemId(), f, t));
        });
    }

    @Override
    public void print() {
        Map<String, String> hm = new HashMap<String, String>();
        hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
        hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
        hm.put("PAGE_TITLE", "PURCHASE ORDER ITEM SUMMARY");
        // Each column header becomes a key for its position, so the third column's header maps to
        // "COLUMN_2".
        for (int col = 0; col < getTable().getColumnCount(); col++) {
            hm.put(getTable().getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/pos_sold_item_summary.jasper";
        Print_JTable PT = new Print_JTable(fileName, hm, getTable());
        new WindowOpener(this).OpenDown(PT);

    }

}
