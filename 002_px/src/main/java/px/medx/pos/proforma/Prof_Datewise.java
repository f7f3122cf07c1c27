/*
 * Lists proforma invoices for a date range or a search text in the shared datewise report screen.
 * Each load runs its query in a SwingWorker's background step, and then done() fills the items,
 * the table rows and the totals. The shared list field holds the latest result. Enter opens the
 * selected proforma in the entry window.
 */
package px.medx.pos.proforma;

import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_Prof;
import px.peasx.db.db.pos.prof.ProfList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Prof_Datewise extends DatewiseS {

	@Override
	public void setHeadLine() {
		setTitlE("PROFORMA | BY DATE");
	}

	@Override
	public void loadData() {
		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// getPeriod() gives [from, to], which is passed to byDate.
				long[] period = getPeriod();
				list = new ProfList().byDate(period[0], period[1]).get();
				return null;
			}

			@Override
			protected void done() {
				try {
					get();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(Prof_Datewise.this, "Cannot load the proforma invoices: " + e.getMessage());
					return;
				}
				setItems(list);
				setTableItems();
				setTotal();
				daley = 0;
			}
		};

		// only the first load is delayed
		java.util.concurrent.ScheduledExecutorService executor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
		// The worker runs as a Runnable on the executor thread after daley milliseconds (800 at
		// first and 0 after a successful load); shutdown() still lets this already scheduled task
		// run.
		executor.schedule(worker, daley,
				java.util.concurrent.TimeUnit.MILLISECONDS);
		executor.shutdown();

	}

	@Override
	public void search(String sea) {

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				list = new ProfList().search(sea).get();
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
		print("PROFORMA REPORT", "pos_datewise", "pos_datewise.jasper");
	}

	@Override
	public void setTblActions() {
		TableKeysAction tKey = new TableKeysAction(getTable());

		tKey.onENTER(() -> {
			// Opens the proforma entry window for the selected row's id.
			new WindowOpener(this).OpenDown(new MedxEntr_Prof(getId()));
		});

	}

	long daley = 800;
	ArrayList<InvVoucherMaster> list = new ArrayList<>();

}
