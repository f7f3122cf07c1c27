/*
 * Shows inventory batches with their MRP and PTR prices in a table and opens editors for the
 * selected batch. Each load method runs an InventoryList query on a SwingWorker background thread
 * and assigns the shared list; then done, on the event thread, rebuilds the table. load also
 * fetches the item count for the label and starts after an 800 ms delay. setupTable and setupUI
 * must come first, because done uses ts, model and l_Count. The key actions read the id and batch
 * from the selected table row rather than from list.
 */
package px.medx.inv.price;

import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.medx.inv.master.entr.Mdx_PtrUpdate;
import px.peasx.db.db.inv.master.InventoryCounter;
import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Update_BatchDetail2;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Price_ItemPtr {

	public Utils__Price_ItemPtr(JInternalFrame frame) {
		super();
		this.frame = frame;
	}

	public void load() {

		// list and itemCount are written in doInBackground and read in done; SwingWorker runs done
		// on the event thread only after doInBackground has finished.
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				list = new InventoryList().latest();
				itemCount = new InventoryCounter().getItemCount();

				return null;
			}

			@Override
			protected void done() {
				setTableItem();
				l_Count.setText("" + itemCount);
			}
		};

		// Run the task after a short delay on a scheduled executor
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		// SwingWorker is a Runnable, so the executor calls run after 800 ms, which runs
		// doInBackground on the executor thread while done is still posted to the event thread.
		executor.schedule(task, 800, TimeUnit.MILLISECONDS);
		// By default a delayed task that is already scheduled still runs after shutdown, and the
		// executor thread ends once it completes.
		executor.shutdown();

	}

	/**
	 * Starts at once through execute and, unlike load, leaves the count label unchanged.
	 */
	public void loadAll() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				list = new InventoryList().all();
				return null;
			}

			@Override
			protected void done() {
				setTableItem();
			}
		};

		/*
		 * Call,Execute
		 */
		task.execute();
	}

	public void loadSearch(String keyword) {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				list = new InventoryList().search(keyword);
				return null;
			}

			@Override
			protected void done() {
				setTableItem();
			}
		};

		/*
		 * Call,Execute
		 */
		task.execute();
	}

	public void loadByCategory(long cat) {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				list = new InventoryList().byCategory(cat);
				return null;
			}

			@Override
			protected void done() {
				setTableItem();
			}
		};

		/*
		 * Call,Execute
		 */
		task.execute();
	}

	public void loadByGroup(long group) {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				list = new InventoryList().byGroup(group);
				return null;
			}

			@Override
			protected void done() {
				setTableItem();
			}
		};

		/*
		 * Call,Execute
		 */
		task.execute();
	}

	public void setupTable(JTable table) {

		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		this.ts = new TableStyle(table);

		ts.changeHeader();

		ts.cellAlign(MRP, ts.CELL_ALIGN_RIGHT);
		ts.cellAlign(PTR, ts.CELL_ALIGN_RIGHT);

		ts.autoResize();

	}

	public void setupUI(JTextField tf_ItemSearch, JLabel l_Count) {

		this.tf_ItemSearch = tf_ItemSearch;
		this.l_Count = l_Count;
	}

	/**
	 * Needs setupTable first. Each row is id, code, name, batch, then MRP and PTR formatted by
	 * Decimals.get2, in the order that the ID to PTR indexes describe.
	 */
	private void setTableItem() {

		ts.clearRows();

		for (ViewInventory price : list) {

			model.addRow(new Object[] {

					String.valueOf(price.getItemId()),
					price.getItemCode(),
					price.getItemName(),
					price.getBatchNo(),
					Decimals.get2(price.getMRP()),
					Decimals.get2(price.getPtr())

			});

		}
	}

	/**
	 * Needs setupTable and setupUI first. F5 reloads everything and Ctrl+E exports.
	 */
	public void setActions() {

		WinKeysAction act = new WinKeysAction(frame);

		act.setFocusOnTable(table);
		act.setFocusOnSearch(tf_ItemSearch);
		act.setF5(() -> {
			loadAll();
		});
		act.setCTRL_E(() -> {
			exportToXL();
		});

		TableKeysAction tKey = new TableKeysAction(table);
		tKey.onENTER(() -> {
			// The id and batch are read from the table through TableStyle by column index, so they
			// depend on ID and BATCH_NO matching the order that setTableItem writes.
			long invId = ts.getLong(ID);
			String batch = ts.getString(BATCH_NO);

			new WindowOpener(frame).OpenDown(new Mdx_PtrUpdate(invId, batch));

		});
		tKey.onCtrlEnter(() -> {
			long invId = ts.getLong(ID);
			String batch = ts.getString(BATCH_NO);

			new WindowOpener(frame).OpenDown(new Update_BatchDetail2(invId, batch, false));
		});
	}

	public void exportToXL() {

		String[] header = { "ITEM CODE", "ITEM NAME", "BATCH NO",
				"MRP", "PTR" };

		// Model indexes 1 to 5 pair with the five headers by position, and the id column 0 is left
		// out.
		int[] columns = { 1, 2, 3, 4, 5 };

		Table_XLSExport export = new Table_XLSExport(table, header, columns);

		new WindowOpener(frame).OpenDown(export);

	}

	/**
	 * Set only by load, and shown when that load completes.
	 */
	int itemCount = 0;
	JTextField tf_ItemSearch;
	JTable table;
	JLabel l_Count;
	DefaultTableModel model;
	JInternalFrame frame;
	ArrayList<ViewInventory> list = new ArrayList<>();
	TableStyle ts;

	/**
	 * Column indexes matching the row order written by setTableItem; they are plain instance
	 * fields, not constants.
	 */
	int ID = 0;
	int ITEM_CODE = 1;
	int ITEM_NAME = 2;
	int BATCH_NO = 3;
	int MRP = 4;
	int PTR = 5;

}
