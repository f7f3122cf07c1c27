/*
 * Sale-return item summary that opens an item's detail on Enter and prints the current table
 * through a Jasper layout.
 */
package px.medx.pos.saleR;

import com.peasx.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import px.xrpts.pos.cmn.Item_Summary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class SR_ItemSummary extends Item_Summary {

	public SR_ItemSummary() {
		super(2, "SALE_RETURN");
	}

	@Override
	public void setHeadline() {

		getLHeadLine().setText("SALE RETURN ITEM SUMMARY");
	}

	@Override
	public void setTableKeys() {

		TableKeysAction tKey = new TableKeysAction(getTable());

		tKey.onENTER(() -> {

			// The range is read when Enter is pressed, so the detail uses the dates set in the
			// pickers at that moment.
			long f = DatePkrs.getFirstMillis(getFromPkr());
			long t = DatePkrs.getLastMillis(getToPkr());

			new WindowOpener(this)

					.OpenDown(new SR_ItemDetail(getItemId(), f, t));

		});

	}
	
	@Override
	public void print() {
		
		Map<String, String> hm = new HashMap<>();

		hm.put("DATE_FROM", DatePkrs.getStrDate(getFromPkr()));
		hm.put("DATE_TO", DatePkrs.getStrDate(getToPkr()));
		hm.put("PAGE_TITLE", "SOLD ITEM SUMMARY");

		// Each column's header becomes a parameter key whose value names its field; for example,
		// the header at index 2 maps to COLUMN_2.
		for (int col = 0; col < getTable().getColumnCount(); col++) {
			hm.put(getTable().getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/pos_sold_item_summary.jasper";

		Print_JTable PT = new Print_JTable(fileName, hm, getTable());
		new WindowOpener(this).OpenDown(PT);
		
	}

}
