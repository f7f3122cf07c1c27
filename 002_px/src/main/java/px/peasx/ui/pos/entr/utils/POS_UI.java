/*
 * Renders a point-of-sale voucher onto Swing widgets. The item table gets one formatted row per
 * InvVoucher, and labels, text fields and date pickers get their values from the InvVoucherMaster.
 * setupTable must run before any table method, and setMaster must run before any setter that reads
 * the master. Prices follow the tax-inclusive flag in POS_Components.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.utils.xtra.Decimals;

import java.text.DecimalFormat;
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

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.xtra.vch.VchNoUtils;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

import uistyle.table.style.TableStyle;

public class POS_UI {

	POS_Components posComponents;
	InvVoucherMaster master;
	JInternalFrame frame;
	JTable itemTable;
	DefaultTableModel model;
	TableStyle ts;

	public POS_UI(JInternalFrame frame, POS_Components posComponents) {
		this.frame = frame;
		this.posComponents = posComponents;
	}

	/**
	 * Captures the table's model, which must be a DefaultTableModel or the cast fails. It then
	 * right-aligns the numeric columns and clears any existing rows.
	 */
	public void setupTable(JTable table) {
		this.itemTable = table;
		model = (DefaultTableModel) itemTable.getModel();
		ts = new TableStyle(itemTable);
		ts.changeHeader();

		ts.cellAlign(COL_MRP, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_DISC, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_TAX, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
		
		ts.clearRows();
		ts.autoResize();
	}

	/**
	 * Appends one row, numbered after the current rows. Only items whose ledger id is 0 are
	 * appended here, so ledger lines appear only when updateTable rebuilds the table.
	 */
	public void AddToTable(InvVoucher item) {
		int slNo = itemTable.getRowCount() + 1;
		if (item.getItemLedgerId() == 0) {
			model.addRow(getTableRow(item, slNo));
		}
	}

	/**
	 * Rebuilds the whole table from the item list, numbering rows from 1 in list order. An empty
	 * list leaves the table cleared.
	 */
	public void updateTable(POS_Items posItem) {
		ArrayList<InvVoucher> list = posItem.getItemList();
		ts.clearRows();
		int slNo = 0;
		if (list.size() > 0) {
			for (InvVoucher item : list) {
				slNo = slNo + 1;
				model.addRow(getTableRow(item, slNo));
			}
		}
	}

	/**
	 * Builds the nine cells in COL_* order. Quantity joins the billed part with any unbilled part:
	 * billed "2", unbilled "1" and unit "pcs" give "2 + 1 pcs".
	 */
	public Object[] getTableRow(InvVoucher item, int slNo) {
		String qntyB = item.getQntyStrBilled();
		String qntyS = item.getQntyUnbilled() > 0 ? " + " + item.getQntyStrUnbilled() : "";

		String qnty = qntyB + qntyS;
		String unit = item.getUnit();
		String mrp = Decimals.get2(item.getMrp());
		String price = posComponents.isInclusiveOfTax() ? Decimals.get2(item.getPriceInclTax())
				: Decimals.get2(item.getPriceExclTax());
		String total = df.format(item.getTotalAmount());

		// Ledger rows keep only code, name, discount, tax and total, and their quantity cell holds
		// just the joining space.
		if (item.getItemLedgerId() > 0) {
			qnty = "";
			unit = "";
			price = "";
			mrp = "";
		}

		// An empty description shows the name alone; otherwise the cell reads "Name /Description".
		String itemName = item.getDescription().isEmpty() ? item.getItemName()
				: item.getItemName() + " /" + item.getDescription();

		return new Object[] { slNo, item.getItemCode(), itemName, qnty + " " + unit, mrp, price,
				Decimals.get2(item.getTreadDiscPercent()), Decimals.get2(item.getTaxPercentage()), total };
	}

	/**
	 * Returns on an empty table. Otherwise row must lie inside the table, because JTable rejects
	 * an out-of-range selection interval.
	 */
	public void showRowSelected(int row) {
		if (itemTable.getRowCount() == 0) {
			return;
		}

		itemTable.setRowSelectionAllowed(true);
		itemTable.setRowSelectionInterval(row, row);
		itemTable.scrollRectToVisible(itemTable.getCellRect(row, 0, true));

	}

	public void setMaster(InvVoucherMaster mst) {
		this.master = mst;
	}

	public void setInvoiceDate(JXDatePicker picker) {
		picker.setDate(new java.util.Date(master.getLongDate()));
	}

	public void setItemCount(JLabel l) {
		l.setText("" + itemTable.getRowCount());
	}

	public void setInvoiceNo(JLabel l) {
		l.setText(master.getVchNo());
	}

	public void setDate(JXDatePicker dt) {
		dt.setDate(new java.util.Date(master.getLongDate()));
	}

	public void setOrderNo(JTextField l) {
		l.setText(master.getOrderNo());
	}

	public void setOrderDate(JTextField l) {
		l.setText(master.getOrderDate());
	}

	public void setBillNo(JTextField l) {
		l.setText(master.getBillNo());
	}

	public void setBillNo(JLabel l) {
		l.setText(master.getBillNo());
	}

	public void setBillDate(JTextField l) {
		l.setText(master.getBillDate());
	}

	public void setBillDate(JLabel l) {
		l.setText(master.getBillDate());
	}

	/**
	 * Written by the background task in setNextVchNo and read in its done() on the event thread.
	 */
	String vchNumber;

	public void setTotalBilled(JLabel l) {
		l.setText(df.format(master.getSumBilledAmount()));
	}

	public void setItemTotal(JLabel l) {
		l.setText(df.format(master.getTotalAmount()));
	}

	public void setDiscountAmount(JLabel l) {
		l.setText(df.format(master.getCashDiscAmount()));
	}

	public void setTaxAmount(JLabel l) {
		l.setText(df.format(master.getTaxAmount()));
	}

	public void setChargedAmount(JLabel l) {
		l.setText(df.format(master.getExtraCharge()));
	}

	public void setAdjustment(JLabel l) {
		l.setText(df.format(master.getAdjustment()));
	}

	public void setGrandTotal(JLabel l) {
		l.setText(df.format(master.getGrandTotal()));
	}

	public void setRoundOff(JLabel l) {
		l.setText(df.format(master.getRoundOff()));
	}

	public void setRcptTotal(JLabel l) {
		l.setText(df.format(master.getRcptTotal()));
	}

	/**
	 * Balance is grand total minus receipts, so 150 and 100 give "50.00", and an overpayment shows
	 * as negative.
	 */
	public void setBalance(JLabel l) {
		l.setText(df.format(master.getGrandTotal() - master.getRcptTotal()));
	}

	/**
	 * The SwingWorker runs as a plain Runnable on a one-off scheduled thread after 800 ms.
	 * doInBackground runs on that thread and done() is posted to the event thread. Shutdown still
	 * lets the delayed task run.
	 */
	public void setNextVchNo(JLabel l) {

		SwingWorker<Void, Void> task;
		task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				VchNoUtils utils = new VchNoUtils();
				utils.loadMaxNum(master.getVchGroup());
				vchNumber = utils.getVchNo();
				return null;
			}

			@Override
			protected void done() {
				l.setText(vchNumber);
			}
		};

		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		executor.schedule(task, 800, TimeUnit.MILLISECONDS);
		executor.shutdown();
	}

	/**
	 * Shared by the total column and the master amount labels; 12.5 formats as "12.50".
	 */
	DecimalFormat df = new DecimalFormat("0.00");

	/**
	 * Indexes match the cell order in getTableRow, where quantity is column 3, ahead of MRP.
	 */
	private static final int COL_SL_NO = 0;
	private static final int COL_ITEM_CODE = 1;
	private static final int COL_ITEM_NAME = 2;
	private static final int COL_MRP = 4;
	private static final int COL_PRICE = 5;
	private static final int COL_QNTY = 3;
	private static final int COL_DISC = 6;
	private static final int COL_TAX = 7;
	private static final int COL_TOTAL = 8;

}
