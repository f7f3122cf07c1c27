/*
 * Lists purchase orders for a period in the DatewiseS table and reloads them from search text.
 * Each load fills the shared list field on a background thread, and done() then hands it to
 * setItems, setTableItems and setTotal on the event thread. Enter on a row opens that order in
 * Entr_PO.
 */
package px.peasx.ui.pos.purchaseO.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.purchaseO.PurchaseOrderList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Entr_PO;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class PO_Datewise extends DatewiseS {

	@Override
	public void setHeadLine() {
		setTitlE("PURCHASE ORDER DATEWISE");
	}

	@Override
	public void loadData() {

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				long[] period = getPeriod();
				list = new PurchaseOrderList().byDate(period[0], period[1]).get();
				return null;
			}

			@Override
			protected void done() {
				// update ui components in edt
				try {
					get();
				} catch (Exception e) {
					// A failure in doInBackground reaches here through get(), so the table and
					// daley stay as they were.
					JOptionPane.showMessageDialog(PO_Datewise.this, "Cannot load the purchase orders: " + e.getMessage());
					return;
				}
				setItems(list);
				setTableItems();
				setTotal();
				// This line is skipped on failure, so only the first successful load waits 800 ms,
				// and a retry after a failure waits again.
				daley = 0;
			}
		};
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		// The worker runs on this scheduler's single thread after daley ms; shutdown still lets
		// that delayed task run, and then the thread ends.
		executor.schedule(worker, daley, TimeUnit.MILLISECONDS);
		executor.shutdown();
	}

	@Override
	public void search(String sea) {
		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				list = new PurchaseOrderList().search(sea).get();
				return null;
			}

			@Override
			protected void done() {
				// update ui components in edt
				setItems(list);
				setTableItems();
				setTotal();
			}
		};
		worker.execute();
	}

	@Override
	public void printReport() {

		print("PURCHASE ORDERS", "pos_datewise", "pos_datewise.jasper");

	}

	@Override
	public void setTblActions() {
		TableKeysAction tKey = new TableKeysAction(getTable());

		tKey.onENTER(() -> {
			new WindowOpener(this).OpenDown(new Entr_PO(this.getId()));
		});
	}

	// delay before the first load; later loads run at once
	long daley = 800;
	ArrayList<InvVoucherMaster> list = new ArrayList<>();
}
