/*
 * Fills the expiry list from InventoryExpiry. loadAll fetches items already expired at the current
 * time; loadWithPeriod fetches those expiring within getDuration(). Both pass the showZeroStock()
 * choice and run the query on a SwingWorker.
 */
package px.medx.inv.expiry;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import px.peasx.db.db.inv.master.InventoryExpiry;
import px.peasx.db.models.inv.ViewInventory;

public class Items_Expiry_All extends Items_Expiry {

	/**
	 * Holds only the latest worker; a new load replaces the reference without cancelling one still
	 * running.
	 */
	SwingWorker<ArrayList<ViewInventory>, ArrayList<ViewInventory>> task;

	@Override
	public void loadAll() {

		task = new SwingWorker<ArrayList<ViewInventory>, ArrayList<ViewInventory>>() {
			@Override
			protected ArrayList<ViewInventory> doInBackground() throws Exception {
				// The current time in epoch milliseconds is the cutoff for "expired".
				long now = System.currentTimeMillis();
				return new InventoryExpiry().loadExpired(now, showZeroStock());
			}

			@Override
			protected void done() {
				try {
					setList(get());
					setTableItems();
				} catch (InterruptedException | ExecutionException ex) {
					System.err.println("Error. Task is stopped unexpectedly");
					System.err.println(ex.toString());
				}
			}
		};
		task.execute();

	}

	@Override
	public void loadWithPeriod() {
		task = new SwingWorker<ArrayList<ViewInventory>, ArrayList<ViewInventory>>() {
			@Override
			protected ArrayList<ViewInventory> doInBackground() throws Exception {
				return new InventoryExpiry().loadExpiring(getDuration(), showZeroStock());
			}

			@Override
			protected void done() {
				try {
					setList(get());
					setTableItems();
				} catch (InterruptedException | ExecutionException ex) {
					System.err.println("Error. Task is stopped unexpectedly");
					System.err.println(ex.toString());
				}
			}
		};
		task.execute();
	}

	@Override
	public void loadByParty() {

	}

	@Override
	public void setActions2() {
		
	}

}
