/*
 * Lists sale-return vouchers in a datewise report, loading them off the event thread and then
 * filling the table and totals. loadData fetches by the period from getPeriod after a fixed delay,
 * and search fetches by a text query at once. Enter on a row opens the sale-return entry window
 * for the selected id, and printReport sends the report to a Jasper layout.
 */
package px.medx.pos.saleR;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_SR;
import px.peasx.db.db.pos.saleR.SalesRList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class SR_Datewise extends DatewiseS {

	@Override
	public void setHeadLine() {
		setTitlE("SALE RETURN DATEWISE");
	}

	public void loadData() {

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				long duration[] = getPeriod();

				list = new SalesRList()

						.byDate(duration[0], duration[1])

						.get();
				return null;
			}

			@Override
			protected void done() {

				// get rethrows any error from the query, so a failed load shows a dialog and
				// leaves the table and totals as they were.
				try {
					get();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(SR_Datewise.this, "Cannot load the sale returns: " + e.getMessage());
					return;
				}
				setItems(list);
				setTableItems();
				setTotal();

			}

		};

		// Scheduling the worker runs doInBackground on this executor's thread after daley ms,
		// while done still runs on the event thread; shutdown lets the already scheduled task run
		// and then frees the thread. daley is never changed, so every load waits 800 ms.
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		executor.schedule(worker, daley,
			TimeUnit.MILLISECONDS);
		executor.shutdown();

	}

	public void search(String sea) {

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				list = new SalesRList()

						.search(sea)

						.get();

				return null;
			}

			@Override
			protected void done() {

				setItems(list);
				setTableItems();
				setTotal();

			}

		};

		worker.execute();

	}

	@Override
	public void printReport() {

		print("SALE RETURN REPORT", "pos_datewise", "pos_datewise.jasper");

	}

	@Override
	public void setTblActions() {

		TableKeysAction tKey = new TableKeysAction(getTable());

		tKey.onENTER(() -> {

			new WindowOpener(this).OpenDown(

					new MedxEntr_SR(getId()));

		});

	}

	long daley = 800;
	ArrayList<InvVoucherMaster> list = new ArrayList<>();

}
