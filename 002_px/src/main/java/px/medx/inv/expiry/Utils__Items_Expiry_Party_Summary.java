/*
 * Shows an expiry summary per party in a three-column table: ledger name, batch number, and item
 * total excluding tax to two decimals. setDuration supplies the range and setupTable must run
 * before any load, because setTableItems uses tStyle and tModel. loadExpiry and loadAllCreditors
 * run the same query off the event thread and differ only in its boolean flag.
 */
package px.medx.inv.expiry;

import com.peasx.desktop.utils.xtra.Decimals;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.pos.vchitems.VchItemList;
import px.peasx.db.models.pos.InvVoucher;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__Items_Expiry_Party_Summary {

	public Utils__Items_Expiry_Party_Summary(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Elements 0 and 1 become the query's first two arguments. The array is stored, not copied, so
	 * later caller edits affect the next load.
	 */
	public void setDuration(long[] value) {
		this.duration = value;
	}

	public void setupTable(JTable table) {
		this.table = table;
		this.tModel = (DefaultTableModel) table.getModel();

		tStyle = new TableStyle(table);
		tStyle.changeHeader();
		// Column 2 holds the amount, so it is right-aligned.
		tStyle.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);

		tStyle.clearRows();
	}

	public void loadExpiry() {

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// vchList is filled on the worker thread and read only after done() sees get()
				// succeed.
				vchList = new VchItemList().getExpirySummaryByParty(duration[0], duration[1], false);
				return null;
			}

			@Override
			protected void done() {
				// get() is called only to rethrow a background failure. On failure a dialog shows
				// the message and the method returns before the table is touched.
				try {
					get();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(frame, "Cannot load the expiry by party: " + e.getMessage());
					return;
				}
				setTableItems();
			}

		};
		worker.execute();
	}

	public void loadAllCreditors() {

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				vchList = new VchItemList().getExpirySummaryByParty(duration[0], duration[1], true);
				return null;
			}

			@Override
			protected void done() {
				try {
					get();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(frame, "Cannot load the expiry by party: " + e.getMessage());
					return;
				}
				setTableItems();
			}

		};
		worker.execute();
	}

	/**
	 * Clears first so that repeated loads replace the rows instead of appending to them.
	 */
	private void setTableItems() {
		tStyle.clearRows();
		for (InvVoucher vch : vchList) {
			tModel.addRow(new Object[] { vch.getLedgerName(), vch.getBatchNo(), Decimals.get2(vch.getItemTotalExclTax()) });
		}
	}
	
	public void setActions() {
		
		WinKeysAction wKey = new WinKeysAction(frame);
		TableKeysAction tKey =new TableKeysAction(table);
		
		wKey.setFocusOnTable(table);
		tKey.onENTER(()-> {
			
		});
		
	}
	
	public void print() {
		
	}
	
	public void exportToXL() {
		
	}

	ArrayList<InvVoucher> vchList = new ArrayList<>();
	/**
	 * Defaults to {0, 0} until setDuration is called.
	 */
	long[] duration = { 0, 0 };
	TableStyle tStyle;
	DefaultTableModel tModel;
	JTable table;
	JInternalFrame frame;
}
