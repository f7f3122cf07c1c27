/*
 * Shows purchase vouchers, either for the chosen date range or for a search keyword, in the shared
 * date-wise report table. Fetching runs off the event thread in a SwingWorker, and done() then
 * fills the items, the table and the total. Enter on a row opens the purchase entry window for the
 * selected id.
 */
package px.supermart.pos.purchase;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.purchase.PurchaseList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.supermart.pos.entr.ui.RStudio_Entr_P;
import px.xrpts.pos.cmn.DatewiseP;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class P_Datewise extends DatewiseP {

	@Override
	public void setHeadLine() {
		setTitlE("PURCHASE | BY DATE");
	}

	@Override
	public void loadData() {

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// The first element is the start and the second the end of the range passed to
				// byDate.
				long[] period = getPeriod();
				list = new PurchaseList().byDate(period[0], period[1]).get();
				return null;
			}

			@Override
			protected void done() {
				// get() rethrows any failure from doInBackground. The message is shown and the
				// table keeps its previous rows.
				try {
					get();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(P_Datewise.this, "Cannot load the purchases: " + e.getMessage());
					return;
				}
				setItems(list);
				setTableItems();
				setTotal();
				// Resetting the delay to zero means only the first load waits 800 ms; later
				// reloads start at once.
				daley = 0;
			}
		};
		// A one-shot scheduler runs the worker after the delay. shutdown still lets the already
		// scheduled task run and then ends the thread.
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		executor.schedule(worker, daley, TimeUnit.MILLISECONDS);
		executor.shutdown();

	}

	@Override
	public void search(String keyword) {

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				list = new PurchaseList().search(keyword).get();
				return null;
			}

			@Override
			protected void done() {
				// Search results replace the shared list and go through the same fill steps as a
				// date load.
				setItems(list);
				setTableItems();
				setTotal();
			}
		};
		worker.execute();
	}

	@Override
	public void printReport() {

		print("PURCHASE REPORT", "pos_datewise", "pos_datewise.jasper");

	}

	@Override
	public void setTblActions() {

		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			new WindowOpener(this).OpenDown(new RStudio_Entr_P(getId()));
		});

	}

	long daley = 800;
	ArrayList<InvVoucherMaster> list = new ArrayList<>();

}
