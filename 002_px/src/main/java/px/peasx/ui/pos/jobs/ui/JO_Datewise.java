/*
 * Shows job orders for a chosen period, or those matching a search, in the inherited date-wise
 * status view. Data loads on a SwingWorker off the event thread into the shared list field. Then
 * done() passes it to setItems, setTableItems and setTotal on the event thread. The first date
 * load waits daley milliseconds before it starts.
 */
package px.peasx.ui.pos.jobs.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.jobs.JobList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Entr_JobOrder;
import px.xrpts.pos.cmn.DatewiseStatus;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class JO_Datewise extends DatewiseStatus {

	@Override
	public void setHeadLine() {
		setTitlE("JOB ORDER | DATEWISE");

	}

	@Override
	public void loadData() {
		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				// getPeriod supplies the start at index 0 and the end at index 1.
				long[] period = getPeriod();
				list = new JobList().byDate(period[0], period[1]).get();
				return null;
			}

			@Override
			protected void done() {
				// get() rethrows any failure from the background query; the failure is shown in a
				// dialog and the table is left unchanged.
				try {
					get();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(JO_Datewise.this, "Cannot load the job orders: " + e.getMessage());
					return;
				}
				setItems(list);
				setTableItems();
				setTotal();
				// After a successful load daley is 0, so later loads start at once; a failed load
				// keeps the delay.
				daley = 0;
			}
		};
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		// The SwingWorker runs as a Runnable on the scheduler thread, which runs doInBackground
		// there. Under the executor's default policy, shutdown still lets this already scheduled
		// task fire.
		executor.schedule(worker, daley, TimeUnit.MILLISECONDS);
		executor.shutdown();
	}

	@Override
	public void search(String sea) {

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				list = new JobList().search(sea).get();
				return null;
			}

			@Override
			protected void done() {
				setItems(list);
				setTableItems();
				setTotal();
			}

		};
		
		worker.execute();// SEARCH IMEDIATELY WITHOUT DELAY
	}

	@Override
	public void printReport() {

		print("JOB ORDERS", "pos_job_orders.jasper");
	}

	@Override
	public void setTblActions() {
		TableKeysAction tKey = new TableKeysAction(getTable());

		// Enter opens the entry form and S opens the status dialog, each for the id returned by
		// getId.
		tKey.onENTER(() -> new WindowOpener(this).OpenDown(new Entr_JobOrder(getId())));
		tKey.onS(() -> new WindowOpener(this).OpenDown(new JO_ChangeStatus(getId())));

	}

	long daley = 800;
	ArrayList<InvVoucherMaster> list = new ArrayList<InvVoucherMaster>();
}
