/*
 * Runs an inventory list table of item code, name, salt and stock, and the key shortcuts that act
 * on its selected item. The caller passes the frame to the constructor, then calls setupTable and
 * setupUI, then any Load method, and then setShortCuts. Each Load method replaces the shared list
 * with an InvMinList query and rebuilds the table model from it. The shortcut actions look up list
 * at the selected row index, so they assume table rows stay in list order. print and exportToXL
 * work from the table as it is shown.
 */
package px.medx.inv.master.lists;

import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InvMinList;
import px.peasx.db.db.inv.master.InventoryCounter;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Barcode;
import px.peasx.ui.inv.master.entr.Change_OpeningStock;
import px.peasx.ui.inv.master.entr.Inventory_Updater;
import px.peasx.ui.inv.master.entr.Update_BatchDetail2;
import px.peasx.ui.inv.stcokio.items.ItemIO_Monthly;
import px.peasx.ui.inv.stock.ui.Stock_By_InvId;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils_ItemList_Salt {

	public Utils_ItemList_Salt(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupTable(JTable table) {

		this.table = table;
		// The cast requires the table's model to be a DefaultTableModel; any other model type
		// throws ClassCastException here.
		this.model = (DefaultTableModel) table.getModel();
		this.ts = new TableStyle(table);

		ts.changeHeader();
		// The item id and salt id columns are hidden from view, but PopulateTable still fills them
		// in the model.
		ts.HideColumn(TCOL_INV_ID);
		ts.HideColumn(TCOL_SALT_ID);
		ts.cellAlign(TCOL_STOCK, ts.CELL_ALIGN_RIGHT);

		ts.autoResize();

	}

	public void setupUI(JTextField tf_ItemSearch, JLabel L_TotalItems) {

		this.tf_ItemSearch = tf_ItemSearch;
		this.L_TotalItems = L_TotalItems;

	}

	/**
	 * Loads only the latest subset and, unlike the other loaders that select a row, leaves focus
	 * and selection alone.
	 */
	public void Load() {
		this.list = new InvMinList().latest();
		PopulateTable();
	}

	public void LoadAll() {
		this.list = new InvMinList().all();
		PopulateTable();

		// The guard is needed because setRowSelectionInterval(0, 0) on an empty table throws
		// IllegalArgumentException.
		if (list.size() > 0) {
			this.table.grabFocus();
			this.table.setRowSelectionAllowed(true);
			this.table.setRowSelectionInterval(0, 0);
		}
	}

	public void LoadSearch(String keyword) {
		this.list = new InvMinList().search(keyword);
		PopulateTable();
	}

	public void LoadByCategory(long cat) {
		this.list = new InvMinList().byCategory(cat);
		PopulateTable();
		if (list.size() > 0) {
			this.table.grabFocus();
			this.table.setRowSelectionAllowed(true);
			this.table.setRowSelectionInterval(0, 0);
		}
	}

	public void LoadByGroup(long group) {

		this.list = new InvMinList().byGroup(group);
		PopulateTable();

		if (list.size() > 0) {
			this.table.grabFocus();
			this.table.setRowSelectionAllowed(true);
			this.table.setRowSelectionInterval(0, 0);
		}
	}

	/**
	 * Needs setupTable and setupUI first, since the bindings capture table and tf_ItemSearch; the
	 * lambdas read list only when a key is pressed, so they see whatever the latest Load assigned.
	 */
	public void setShortCuts() {

		WinKeysAction act = new WinKeysAction(this.frame);
		act.setFocusOnTable(this.table);
		act.setFocusOnSearch(this.tf_ItemSearch);
		act.setF5(() -> {
			LoadAll();
		});

		/* Actions on Key Shortcuts */
		TableKeysAction tKey = new TableKeysAction(table);
		tKey.onO(() -> {
			// getSelectedRow returns -1 when nothing is selected, and each action returns early in
			// that case.
			if (table.getSelectedRow() < 0) return;
			long id = list.get(table.getSelectedRow()).getItemId();
			new WindowOpener(frame).OpenDown(new Change_OpeningStock(id));
		});
		tKey.onP(() -> {
			if (table.getSelectedRow() < 0) return;
			long itemId = list.get(table.getSelectedRow()).getItemId();
			new WindowOpener(frame).OpenDown(new Update_BatchDetail2(itemId, "", false));
		});
		tKey.onENTER(() -> {
			if (table.getSelectedRow() < 0) return;
			long id = list.get(table.getSelectedRow()).getItemId();
			new WindowOpener(frame).OpenDown(new ItemIO_Monthly(id));
		});
		tKey.onCtrlEnter(() -> {
			if (table.getSelectedRow() < 0) return;
			long id = list.get(table.getSelectedRow()).getItemId();
			new WindowOpener(frame).OpenDown(new Inventory_Updater(id));
		});
		tKey.onS(() -> {
			if (table.getSelectedRow() < 0) return;
			long l = list.get(table.getSelectedRow()).getItemId();
			new WindowOpener(frame).OpenDown(new Stock_By_InvId(l));
		});
		tKey.onB(() -> {
			if (table.getSelectedRow() < 0) return;
			long itemId = list.get(table.getSelectedRow()).getItemId();
			String batchNo = list.get(table.getSelectedRow()).getBatchNo();
		});
		tKey.onR(() -> {
			if (table.getSelectedRow() < 0) return;
			long l = list.get(table.getSelectedRow()).getItemId();
			new WindowOpener(frame).OpenDown(new Barcode(l));
		});
		tKey.onDELETE(() -> {
			if (table.getSelectedRow() < 0) return;
			// The row index is kept before the dialog opens so that the list and the model lose
			// the same index afterwards.
			int row = table.getSelectedRow();
			long l = list.get(row).getItemId();
			int choice = JOptionPane.showConfirmDialog(null, "Item will be deleted. Proceed?");
			if (choice == JOptionPane.YES_OPTION) {
				int rows = new InventorySave().deleteItem(l);
				// Both removals happen only when the delete reports at least one affected row, and
				// at the same index, which keeps list and table aligned; the count is then read
				// again from the database.
				if (rows > 0) {
					list.remove(row);
					model.removeRow(row);
					inventoryCount();
				}
			}
		});
	}

	/**
	 * Shows the item count from InventoryCounter, not the number of table rows, and needs setupUI
	 * to have set the label.
	 */
	public void inventoryCount() {
		InventoryCounter counter = new InventoryCounter();
		L_TotalItems.setText("" + counter.getItemCount());
	}

	public void PopulateTable() {

		// Rows are written in the order of the TCOL constants: item id, code, name, salt id, salt
		// name and stock text.
		new TableStyle(table).clearRows();

		if (list.size() > 0) {
			for (ViewInventory item : list) {
				model.addRow(new Object[] {

						String.valueOf(item.getItemId()),
						item.getItemCode(),
						item.getItemName(),
						String.valueOf(item.getMedxSaltId()),
						item.getMedxSaltName(),
						item.getStrStock()

				});

			}
		}
		this.model.fireTableDataChanged();
	}

	public void print() {

		// Maps each column name the table reports to COLUMN_ plus its index; for example, the
		// column at index 2 maps to COLUMN_2.
		Map<String, String> hm = new HashMap<>();
		hm.put("PAGE_TITLE", "ITEM LIST");

		for (int col = 0; col < table.getColumnCount(); col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}
		String fileName = "info/print/inv_list_of_items.jasper";
		Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);

		new WindowOpener(frame).OpenDown(PT);

	}

	public void exportToXL() {

		// Headers pair with columns by position, so the four exported columns are model columns 1,
		// 2, 4 and 5, and both id columns are skipped.
		String[] headers = { "ITEM CODE", "ITEM NAME",
				"SALT NAME", "STOCK" };

		int[] columns = {
				TCOL_ITEM_CODE,
				TCOL_ITEM_NAME,
				TCOL_SALT_NAME,
				TCOL_STOCK };

		Table_XLSExport export = new Table_XLSExport(table, headers, columns);
		new WindowOpener(frame).Open(export);
	}

	/* Global Variables */
	ArrayList<ViewInventory> list = new ArrayList<>();
	JLabel L_TotalItems;
	JTextField tf_ItemSearch;
	JTable table;
	DefaultTableModel model;
	TableStyle ts;
	JInternalFrame frame;

	/**
	 * The model column order that PopulateTable writes and that setupTable and exportToXL address.
	 */
	private static final int TCOL_INV_ID = 0;
	private static final int TCOL_ITEM_CODE = 1;
	private static final int TCOL_ITEM_NAME = 2;
	private static final int TCOL_SALT_ID = 3;
	private static final int TCOL_SALT_NAME = 4;
	private static final int TCOL_STOCK = 5;
}
