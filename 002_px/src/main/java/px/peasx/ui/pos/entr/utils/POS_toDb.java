/*
 * Persists the POS voucher: line items are inserted, updated or soft-deleted, and each successful
 * item write is followed by saving the master. Before those writes, createVchNo gives the master
 * its serial and voucher number the first time and refreshes the UI. The single-item calls run on
 * a one-off executor but block on its result, so callers still wait. Their failures show a dialog
 * and return 0.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JOptionPane;

import px.peasx.db.db.pos.vchitems.VchItem_Save;
import px.peasx.db.db.pos.vchmaster.VchMaster_Save;
import px.peasx.db.db.xtra.vch.VchNoUtils;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POS_toDb {

	InvVoucher vch;
	/**
	 * Captured at construction, so if the component later holds a different master object, this
	 * class keeps writing the old one.
	 */
	InvVoucherMaster master;
	POS_Components component;
	POSObserver observer;

	public POS_toDb() {
	}

	public POS_toDb(POS_Components component, POSObserver observer) {
		this.component = component;
		this.observer = observer;
		this.master = component.getMaster();
	}

	/**
	 * Returns 0 without writing while the master has no id. Otherwise the item takes its master
	 * id, date, number, type and IO flags from the master, and one insert plus the master save
	 * returns 2.
	 */
	public int addItem(InvVoucher vch) {

		try {
			Callable<Integer> adds = () -> {

				if (master.getId() == 0) {
					return 0;
				}

				createVchNo();
				vch.setId(AutoIncrement.get().getId());
				vch.setMasterId(master.getId());
				vch.setLongDate(master.getLongDate());
				vch.setVchNo(master.getVchNo());
				vch.setVchType(master.getVchType());

				vch.setInventoryIO(master.getInventoryIO());
				vch.setTaxIO(master.getTaxIO());

				vch.setIsStockReconciled("N");

				int rows = new DbUpdater().insert(vch);
				if (rows > 0) {
					rows = rows + updateMaster();
				}
				return rows;
			};

			ExecutorService executor = Executors.newSingleThreadExecutor();
			Future<Integer> added = executor.submit(adds);
			executor.shutdown();

			return added.get();

		} catch (InterruptedException | ExecutionException ex) {
			JOptionPane.showMessageDialog(null, "Error in adding data. Please retry");
			System.out.println("Error: " + ex.toString());
		}

		return 0;
	}

	/**
	 * Runs on the calling thread. rows counts every insert, and the master is saved once at the
	 * end only if some insert succeeded.
	 */
	public int addItems(ArrayList<InvVoucher> vchList) {

		if (master.getId() == 0) {
			return 0;
		}

		int rows = 0;
		createVchNo();
		for (InvVoucher v : vchList) {
			v.setId(AutoIncrement.get().getId());
			v.setMasterId(master.getId());
			v.setLongDate(master.getLongDate());
			v.setVchNo(master.getVchNo());
			v.setVchType(master.getVchType());

			v.setInventoryIO(master.getInventoryIO());
			v.setTaxIO(master.getTaxIO());

			rows = rows + new DbUpdater().insert(v);
		}

		if (rows > 0) {
			rows = rows + updateMaster();
		}

		return rows;
	}

	public int updateItem(InvVoucher vch, InvVoucher oldVoucher) {
		Callable<Integer> adds = () -> {
			vch.setIsStockReconciled("N");
			int rows = new DbUpdater().update(vch);
			if (rows > 0) {

				rows = rows + updateMaster();
			}
			return rows;
		};

		try {
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Future<Integer> added = executor.submit(adds);
			executor.shutdown();

			return added.get();

		} catch (InterruptedException | ExecutionException ex) {
			JOptionPane.showMessageDialog(null, "Error in updating data. Please retry");
			System.out.println("Error: " + ex.toString());
		}

		return 0;

	}

	/**
	 * Deletion is soft: the row stays in place, marked isActive "N", and is written as an update.
	 */
	public int deleteItem(InvVoucher vch) {

		Callable<Integer> adds = () -> {
			vch.setIsStockReconciled("N");
			vch.setIsActive("N");
			int rows = new DbUpdater().update(vch);
			if (rows > 0) {
				rows = rows + updateMaster();
			}
			return rows;
		};

		try {
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Future<Integer> added = executor.submit(adds);
			executor.shutdown();
			return added.get();

		} catch (InterruptedException | ExecutionException ex) {
			JOptionPane.showMessageDialog(null, "Error in deleting data. Please retry");
			System.out.println("Error: " + ex.toString());
		}

		return 0;
	}

	/**
	 * The master row is deleted only when at least one item row was removed.
	 */
	public int deleteAllItems() {
		int rows = new VchItem_Save().deleteByMaster(master.getId());
		if (rows > 0) {
			rows = rows + new VchMaster_Save(master).delete();
		}
		return rows;

	}

	/**
	 * Writes every in-memory item as it stands and does not save the master.
	 */
	public int updateAllItems() {
		int rows = 0;
		for (InvVoucher i : component.getPosItems().getItemList()) {
			rows = rows + new DbUpdater().update(i);
		}
		return rows;
	}

	public int updateMaster() {

		createVchNo();
		return new DbUpdater().save(master);

	}

	public void updateMasterNLedger() {
		POSEntry entry = new POSEntry(component, observer);
		entry.updateMaster();
		entry.updateLedger();

	}

	public void saveMasterNLedger() {
		POSEntry entry = new POSEntry(component, observer);
		entry.saveMasterNLedger();
	}

	/**
	 * Runs only while the serial is 0, so each master is numbered once. It loads the group's
	 * highest number, stamps the current fiscal year and reloads the master display.
	 */
	private void createVchNo() {

		if (master.getSlNo() == 0) {
			VchNoUtils vchNoUtils = new VchNoUtils();
			vchNoUtils.loadMaxNum(master.getVchGroup());
			master.setfYear(Application.FISCAL_YEAR);
			master.setSlNo(vchNoUtils.getNextNum());
			master.setVchNo(vchNoUtils.getVchNo());

			component.reloadMasterUI();
		}
	}

}
