/*
 * Specializes the shared item summary screen for sales by passing 1 and "SALE" to the parent.
 * Pressing Enter on the table opens an item detail window for the selected item over the chosen
 * date range. Printing fills a report with the dates, a title and the table's columns.
 */
package px.medx.pos.sale;

import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.xrpts.pos.cmn.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class S_ItemSummary extends Item_Summary {
    public S_ItemSummary(){
        super(1,"SALE");
       
    }
    @Override
    public void setHeadline() {
        this.getLHeadLine().setText("SALE ITEM SUMMARY");
    }
    @Override
    public void setTableKeys() {
       TableKeysAction tKey = new TableKeysAction(this.getTable());
       tKey.onENTER(()-> {
           // The detail window gets the range as two millisecond values, one from each date
           // picker.
           long f = DatePkrs.getFirstMillis(this.getFromPkr());
           long t = DatePkrs.getLastMillis(this.getToPkr());           
           new WindowOpener(this).OpenDown(new S_ItemDetail(this.getItemId(),f,t));
       });
    }
    @Override
    public void print() {
        Map<String,String> hm = new HashMap<>();
        hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
        hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
        hm.put("PAGE_TITLE","SOLD ITEM SUMMARY");
        
        // Each column's header name maps to its index label, so the third column's name maps to
        // "COLUMN_2".
        for (int col = 0; col < this.getTable().getColumnCount(); col++) {
            hm.put(this.getTable().getColumnName(col),"COLUMN_"+col);
        }
        
        String fileName="info/print/pos_sold_item_summary.jasper";
        Print_JTable PT = new Print_JTable(fileName, hm, this.getTable());
        new WindowOpener(this).OpenDown(PT); 
    }
}
