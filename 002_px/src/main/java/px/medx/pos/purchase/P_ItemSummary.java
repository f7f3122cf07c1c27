/*
 * Summarises purchased items and, on ENTER, opens the purchase detail of the selected item for the
 * range set in the two date pickers. print fills a parameter map with the dates, a title and the
 * column headers, then opens a print preview of the table.
 */
package px.medx.pos.purchase;

import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.xrpts.pos.cmn.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class P_ItemSummary extends Item_Summary {

    public P_ItemSummary() {
        super(3, "PURCHASE");
    }

    @Override
    public void setHeadline() {
        getLHeadLine().setText("PURCHASED ITEM SUMMARY");
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            // Takes the first millisecond of the from-date and the last millisecond of the
            // to-date, so both end days count in full.
            long f = DatePkrs.getFirstMillis(getFromPkr());
            long t = DatePkrs.getLastMillis(getToPkr());
            new WindowOpener(this).OpenDown(new P_ItemDetail(getItemId(), f, t));
        });
    }

    @Override
    public void print() {
        Map<String, String> hm = new HashMap<String, String>();
        hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
        hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
        hm.put("PAGE_TITLE", "PURCHASED ITEM SUMMARY");
        // Each column header is keyed to a slot name by its index; for example, the header of
        // column 2 maps to "COLUMN_2".
        for (int col = 0; col < getTable().getColumnCount(); col++) {
            hm.put(getTable().getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/pos_sold_item_summary.jasper";
        Print_JTable PT = new Print_JTable(fileName, hm, getTable());
        new WindowOpener(this).OpenDown(PT);

    }

}
