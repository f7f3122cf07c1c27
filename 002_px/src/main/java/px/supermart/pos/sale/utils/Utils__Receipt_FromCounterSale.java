/*
 * Shows the sales vouchers of a date range in a Swing table, with each invoice's cash and bank
 * receipts and the balance, and fills labels with the period totals. setupTable, setupUI and
 * setDate must run first, because they set the model, style helper, labels and date pickers that
 * the other methods use. loadDatewise fetches the vouchers on a background thread into the shared
 * list. Back on the Swing thread it rebuilds the rows and the totals from that same list.
 * addShortcut wires search, focus keys, and Enter to open the selected sale. exportXls hands the
 * visible columns to an Excel export window.
 */
package px.supermart.pos.sale.utils;

import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.sale.SalesList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.supermart.pos.entr.ui.Entr_Sale2;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__Receipt_FromCounterSale {

    /**
     * The frame is the parent for the key bindings and for every window opened from here.
     */
    public Utils__Receipt_FromCounterSale(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The cast needs a DefaultTableModel-backed table, or it throws ClassCastException. The ID
     * column is only hidden, so it stays in the model and Enter can still read it. Must run before
     * populateTable, which uses model and ts.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(ID);

        ts.cellAlign(INV_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(CASH_RCPT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(BANK_RCPT, TableStyle.CELL_ALIGN_RIGHT);

        ts.clearRows();
        ts.autoResize();
    }

    /**
     * Only the grand total, cash and bank labels are written later, by loadCounter.
     */
    public void setupUI(JTextField tfSearch, JLabel L_Invoice, JLabel L_GrandTotal, JLabel L_rcptCash, JLabel L_rcptBank) {
        this.tfSearch = tfSearch;
        this.L_Invoice = L_Invoice;
        this.L_GrandTotal = L_GrandTotal;
        this.L_rcptCash = L_rcptCash;
        this.L_rcptBank = L_rcptBank;

    }

    /**
     * If either bound is 0, both pickers fall back to Duration.thisMonth(), using element 0 as the
     * start and element 1 as the end. For example, from=0 with a nonzero to still gives the
     * current month.
     */
    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo, long from, long to) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;

        if (from != 0 && to != 0) {
            this.dateFrom.setDate(new java.util.Date(from));
            this.dateTo.setDate(new java.util.Date(to));
        } else {
            long[] month = Duration.thisMonth();
            this.dateFrom.setDate(new java.util.Date(month[0]));
            this.dateTo.setDate(new java.util.Date(month[1]));
        }
    }

    /**
     * The picker dates are turned into a millisecond range with DatePkrs and queried off the Swing
     * thread. done() runs on the Swing thread, so the table and labels are updated only there,
     * after list has been replaced.
     */
    public void loadDatewise() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long from = DatePkrs.getFirstMillis(dateFrom);
                long to = DatePkrs.getLastMillis(dateTo);
                list = new SalesList().byDate(from, to).get();
                return null;
            }

            @Override
            protected void done() {
                populateTable();
                loadCounter();
            }
        };
        task.execute();
    }

    /**
     * Each double amount is added as a BigDecimal and the sum is turned back to double for
     * Decimals.get2. For example, grand totals 100.5 and 49.5 give 150. list must already have
     * been loaded.
     */
    public void loadCounter() {
        BigDecimal grandTotal = BigDecimal.ZERO;
        BigDecimal cashRcpt = BigDecimal.ZERO;
        BigDecimal bankRcpt = BigDecimal.ZERO;

        for (InvVoucherMaster vch : list) {
            grandTotal = grandTotal.add(new BigDecimal(vch.getGrandTotal()));
            cashRcpt = cashRcpt.add(new BigDecimal(vch.getRcptCash()));
            bankRcpt = bankRcpt.add(new BigDecimal(vch.getRcptBank()));
        }
        L_GrandTotal.setText(Decimals.get2(grandTotal.doubleValue()));
        L_rcptCash.setText(Decimals.get2(cashRcpt.doubleValue()));
        L_rcptBank.setText(Decimals.get2(bankRcpt.doubleValue()));
    }

    public void addShortcut() {
        // Enter reads the hidden ID column through ts and opens that sale in Entr_Sale2. The row
        // filter narrows rows as the search field is typed into.
        WinKeysAction actions = new WinKeysAction(frame);
        TableKeysAction tKey = new TableKeysAction(table);

        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        tKey.onENTER(() -> {
            long id = ts.getLong(ID);
            new WindowOpener(frame).OpenDown(new Entr_Sale2(id));
        });

        new TableRowFilter(table).filterOnKeyPress(tfSearch);
    }

    /**
     * Values are added in the order of the column constants below. The customer column falls back
     * to the ledger name when the voucher name is empty. Balance is grand total minus cash minus
     * bank, for example 500 - 200 - 150 = 150.
     */
    public void populateTable() {
        ts.clearRows();
        if (list.isEmpty()) {
            return;
        }

        for (InvVoucherMaster vch : list) {
            model.addRow(new Object[]{
                String.valueOf(vch.getId()),
                dTime.getStrDate(vch.getLongDate()),
                vch.getVchNo(),
                vch.getName().isEmpty() ? vch.getLedgerName() : vch.getName(),
                vch.getPhoneNo(),
                Decimals.get2(vch.getGrandTotal()),
                Decimals.get2(vch.getRcptCash()),
                Decimals.get2(vch.getRcptBank()),
                Decimals.get2(vch.getGrandTotal() - vch.getRcptCash() - vch.getRcptBank())
            });
        }
    }

    public void exportXls() {
        // The headers and column indexes pair by position, eight each. The hidden ID column is
        // left out of the export.
        String[] headers = new String[]{"DATE", "VCH NO", "CUSTOMER", "PHONE NO",
            "INVOICE TOTAL", "CASH RECEIPT", "BANK RECEIPT", "BALANCE"
        };
        int[] columns = new int[]{DATE, VCH_NO, DR_LEDGER, PHONE_NO, INV_AMOUNT, CASH_RCPT, BANK_RCPT, BALANCE};

        Table_XLSExport export = new Table_XLSExport(table, headers, columns);
        new WindowOpener(frame).OpenDown(export);
    }

    DateTimes dTime = new DateTimes();
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;

    /**
     * Replaced by each loadDatewise run. populateTable and loadCounter both read it.
     */
    ArrayList<InvVoucherMaster> list;
    JXDatePicker dateFrom, dateTo;

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_Invoice, L_GrandTotal, L_rcptCash, L_rcptBank;

    TableStyle ts;
    int showPaid = 0;

    /**
     * Column indexes. They must match the table model's column order and the row array built in
     * populateTable.
     */
    private static final int ID = 0;
    private static final int DATE = 1;
    private static final int VCH_NO = 2;
    private static final int DR_LEDGER = 3;
    private static final int PHONE_NO = 4;
    private static final int INV_AMOUNT = 5;
    private static final int CASH_RCPT = 6;
    private static final int BANK_RCPT = 7;
    private static final int BALANCE = 8;

}
