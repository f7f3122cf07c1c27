/*
 * Drives an item-wise sales summary screen inside an internal frame. The three setupUI overloads
 * bind the table and search field, the date pickers, and the total labels. loadByDate then queries
 * rows for the voucher group between the picked dates on a worker thread and hands them to
 * setTableItem, which fills the table and labels. All three setupUI calls must come before
 * loadByDate, because the query reads the pickers and setTableItem writes through the model, the
 * table style and the labels. setWinKeys needs the frame, search field, table and from-picker
 * already bound.
 */
package px.peasx.ui.pos.reports.utils;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.inv.stock.StkIOSummaryList;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Item_Summary {
	StockFactory sf = new StockFactory();
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");
	DecimalFormat dff = new DecimalFormat("0.000");
	/**
	 * Starts at 1 but is always overwritten by the constructor; it is passed unchanged to every
	 * summary query.
	 */
	long vchGroup = 1L;
	/**
	 * Replaced as a whole by each load rather than appended to, so the table only ever shows the
	 * latest query's rows.
	 */
	ArrayList<InvVoucher> sList = new ArrayList<>();
	List<Long> itemIdList = new ArrayList<>();
	DateSetter ds = new DateSetter();

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	TableStyle ts;
	JXDatePicker dt_from, dt_to;
	JTextField tfSearch;
	JLabel l_itemCount, l_InvoiceCount, l_itemTotal, l_taxTotal, l_grandTotal;

	public Utils__Item_Summary(JInternalFrame frame, long vchGroup) {
		this.frame = frame;
		this.vchGroup = vchGroup;
	}

	public void setupUI(JTable table, JTextField tfSearch) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		this.tfSearch = tfSearch;
		ts = new TableStyle(table);
		ts.changeHeader();
		// Column 0 receives the item id in setTableItem; it is hidden from view but stays in the
		// model.
		ts.HideColumn(TCOL_INV_ID);
		ts.cellAlign(TCOL_INVOICE, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TAX, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

		ts.autoResize();

		// Typing in the search field narrows the visible rows without touching the model or the
		// totals.
		new TableRowFilter(this.table).filterOnKeyPress(tfSearch);
	}

	/**
	 * A bound of zero or less falls back to the current month from Duration, so passing 0 for both
	 * opens on this month.
	 */
	public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, long f, long t) {
		this.dt_from = dt_from;
		this.dt_to = dt_to;
		long[] month = new Duration().getThisMonth();
		dt_from.setDate(new java.util.Date(f > 0 ? f : month[0]));
		dt_to.setDate(new java.util.Date(t > 0 ? t : month[1]));
	}

	public void setupUI(
			JLabel l_itemCount,
			JLabel l_InvoiceCount,
			JLabel l_itemTotal,
			JLabel l_taxTotal,
			JLabel l_grandTotal) {
		this.l_itemCount = l_itemCount;
		this.l_InvoiceCount = l_InvoiceCount;
		this.l_itemTotal = l_itemTotal;
		this.l_taxTotal = l_taxTotal;
		this.l_grandTotal = l_grandTotal;

	}

	public void loadByDate() {
		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// The pickers are read on the worker thread at query time, so the dates shown when
				// loading starts are the ones used.
				long f = ds.getFirstMillisOfDay(dt_from);
				long t = ds.getLastMillisOfDay(dt_to);
				// The assignment happens off the event thread, while done() runs on the event
				// thread; setTableItem therefore reads sList only after this assignment has
				// finished.
				sList = new StkIOSummaryList().getItemSummary(vchGroup, f, t);
				return null;
			}

			@Override
			protected void done() {
				setTableItem();
			}
		};
		// A fresh single-thread executor runs each load; shutdown() still lets the already
		// submitted worker finish and then lets the thread end.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(worker);
		executor.shutdown();
	}

	public void setWinKeys() {
		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnSearch(tfSearch);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dt_from);
	}

	int invoiceCount;
	int itemCount;
	BigDecimal itemTotal;
	BigDecimal taxTotal;
	BigDecimal grandTotal;

	/**
	 * Rebuilds the table and all totals from sList. Counters are reset first so that repeated
	 * loads do not accumulate.
	 */
	private void setTableItem() {
		ts.clearRows();
		itemCount = 0;
		itemTotal = new BigDecimal("0");
		taxTotal = new BigDecimal("0");
		grandTotal = new BigDecimal("0");
		invoiceCount = 0;

		for (InvVoucher vch : sList) {
			itemTotal = itemTotal.add(new BigDecimal(vch.getItemTotalExclTax()));
			taxTotal = taxTotal.add(new BigDecimal(vch.getTotalTax()));
			grandTotal = grandTotal.add(new BigDecimal(vch.getItemTotalInclTax()));
			// The invoice total adds the numeric value of each row's voucher-number field, so rows
			// holding 3 and 5 give 8; a non-numeric value throws NumberFormatException and stops
			// the fill part-way.
			invoiceCount += Integer.valueOf(vch.getVchNo());
			// Value order must match the TCOL_ indices below, which drive the alignment and the
			// export.
			model.addRow(new Object[] {
					vch.getItemId(),
					vch.getItemCode(),
					vch.getItemName(),
					vch.getVchNo(),
					StockFactory.getShippedQnty(vch),
					Decimals.get2(vch.getItemTotalExclTax()),
					Decimals.get2(vch.getTotalTax()),
					Decimals.get2(vch.getItemTotalInclTax())
			});
		}
		model.fireTableDataChanged();
		// Counts result rows, not quantities: three rows show "3 Items" whatever their quantities.
		l_itemCount.setText(sList.size() + " Items");
		l_InvoiceCount.setText(String.valueOf(invoiceCount));
		// BigDecimal sums are converted to double only for display, e.g. 10.005 is shown with two
		// decimals.
		l_itemTotal.setText(df.format(itemTotal.doubleValue()));
		l_taxTotal.setText(df.format(taxTotal.doubleValue()));
		l_grandTotal.setText(df.format(grandTotal.doubleValue()));
	}

	/**
	 * Column indices shared by setupUI styling and the export; they must follow the addRow value
	 * order.
	 */
	short TCOL_INV_ID = 0;
	short TCOL_ITEM_CODE = 1;
	short TCOL_ITEM_NAME = 2;
	short TCOL_INVOICE = 3;
	short TCOL_QNTY = 4;
	short TCOL_BILLED = 5;
	short TCOL_TAX = 6;
	short TCOL_TOTAL = 7;

	public void exportToXL() {
		String[] headers = { "ITEM CODE", "ITEM NAME", "INVOICE", "QUANTITY", "ITEM TOTAL", "TAX AMOUNT",
				"GRAND TOTAL" };
		// Skips hidden column 0 so the seven headers line up one-to-one with model columns 1 to 7.
		int[] columns = { 1, 2, 3, 4, 5, 6, 7 };
		Table_XLSExport export = new Table_XLSExport(table, headers, columns);
		new WindowOpener(frame).OpenDown(export);
	}

	public void print() {
	}
}
