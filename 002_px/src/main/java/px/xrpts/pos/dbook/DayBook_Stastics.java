/*
 * Builds a frame that lists a fixed set of voucher kinds, each with the count and total of its
 * vouchers over the period picked in the two date pickers. The constructor registers every kind in
 * the kinds list and adds one table row per kind in the same order, so a row index is also an
 * index into kinds. load() reads the period, queries two summaries on a SwingWorker thread and
 * writes counts and totals back into the rows on the event thread. ENTER on a row stores the
 * period through Duration and runs that kind's opener, an abstract method a subclass supplies.
 */
package px.xrpts.pos.dbook;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.vchmaster.VchMasterSummary;
import px.peasx.db.models.pos.InvVoucherMaster;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

// The vouchers of a period (today at first), a row per kind with their count and total; ENTER opens the list of that kind for the period.
public abstract class DayBook_Stastics extends JInternalFrame {

    // a kind of voucher: an inventory voucher group or an account voucher type, and the list that ENTER opens
    record Kind(String name, int vchGroup, String acType, Runnable open) {
    }

    /**
     * Filled by inv and ac in the constructor before any row is added; load() and the ENTER action
     * both look kinds up by table row index.
     */
    final List<Kind> kinds = new ArrayList<>();
    final JXDatePicker dtFrom = new JXDatePicker();
    final JXDatePicker dtTo = new JXDatePicker();
    final JLabel lTotal = new JLabel(" ");
    /**
     * No cell can be edited, so the table only shows what the model holds; load() writes columns 1
     * and 2, and column 0 keeps the kind's name.
     */
    final DefaultTableModel model = new DefaultTableModel(new String[]{"VOUCHER", "COUNT", "AMOUNT"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    final JTable table = new JTable(model);

    public DayBook_Stastics() {
        // The four flags make the frame resizable, closable, maximizable and iconifiable.
        super("DAY BOOK | STATISTICS", true, true, true, true);
        // Inventory kinds carry a voucher group number and an empty account type; load() treats
        // the empty type as the sign to look the kind up by its group number, e.g. SALE by 1.
        inv("SALE", 1, this::sales);
        inv("SALE RETURN", 2, this::sr);
        inv("SALE ORDER", 9, this::so);
        inv("DELIVERY CHALLAN", 7, this::chln);
        inv("PROFORMA", 8, this::pi);
        inv("QUOTATION", 25, this::quotation);
        inv("JOB ORDER", 30, this::jobOrder);
        inv("PURCHASE", 3, this::purchase);
        inv("PURCHASE RETURN", 5, this::pr);
        inv("PURCHASE ORDER", 10, this::po);
        inv("PURCHASE ESTIMATE", 6, this::pe);
        inv("GRN", 4, this::grn);
        inv("DEBIT NOTE (ITEMS)", 28, this::drNote);
        inv("CREDIT NOTE (ITEMS)", 29, this::crNote);
        inv("STOCK JOURNAL IN", 13, this::sin);
        inv("STOCK JOURNAL OUT", 14, this::sout);
        // Account kinds are looked up by their type string, which may differ from the shown name:
        // RECEIPT AGAINST INVOICE is looked up as VCH-RECEIPT.
        ac("RECEIPT", "RECEIPT", this::receipt);
        ac("PAYMENT", "PAYMENT", this::payment);
        ac("RECEIPT AGAINST INVOICE", "VCH-RECEIPT", this::vchReceipt);
        ac("PAYMENT AGAINST INVOICE", "VCH-PAYMENT", this::vchPayment);
        ac("JOURNAL", "JOURNAL", this::journal);
        ac("CONTRA", "CONTRA", this::contra);
        ac("CREDIT NOTE", "CREDIT NOTE", this::creditNote);
        ac("DEBIT NOTE", "DEBIT NOTE", this::debitNote);
        // One row per kind in list order, with count and amount blank until load() finishes.
        for (Kind kind : kinds) {
            model.addRow(new Object[]{kind.name(), "", ""});
        }

        table.setRowHeight(24);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(1, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

        dtFrom.setFormats(Application.DATE_FORMAT);
        dtTo.setFormats(Application.DATE_FORMAT);
        // Both pickers start at today, so the first load covers a single day.
        dtFrom.setDate(new Date());
        dtTo.setDate(new Date());
        // Each picker action starts a fresh load for the new period.
        dtFrom.addActionListener(e -> load());
        dtTo.addActionListener(e -> load());

        JLabel lTitle = new JLabel("DAY BOOK");
        lTitle.setFont(lTitle.getFont().deriveFont(Font.BOLD, 15f));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(lTitle);
        top.add(new JLabel("  FROM"));
        top.add(dtFrom);
        top.add(new JLabel("TO"));
        top.add(dtTo);
        lTotal.setFont(lTotal.getFont().deriveFont(Font.BOLD));
        lTotal.setBorder(BorderFactory.createEmptyBorder(6, 10, 6, 10));
        setLayout(new BorderLayout());
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(lTotal, BorderLayout.SOUTH);
        setSize(700, 640);

        // Frame-wide keys: ESCAPE closes the frame (bound inside WinKeysAction's constructor),
        // CTRL+T focuses the table and CTRL+D the from-date editor.
        WinKeysAction keys = new WinKeysAction(this);
        keys.setFocusOnTable(table);
        keys.setFocusDuration(dtFrom);
        // ENTER acts only while a row is selected; the period is read when the key is pressed, so
        // it follows the pickers even if the last load has not finished.
        new TableKeysAction(table).onENTER(() -> {
            int row = table.getSelectedRow();
            if (row >= 0) {
                long[] period = getPeriod();
                // Index 0 of the period is passed as its start and index 1 as its end, before the
                // kind's opener runs.
                Duration.setAppDuration(period[0], period[1]);
                kinds.get(row).open().run();
            }
        });
        // Must stay the last step: done() writes into rows by their kinds index, so kinds, rows
        // and pickers have to exist first.
        load();
    }

    void inv(String name, int vchGroup, Runnable open) {
        // The empty account type is what marks this kind as an inventory kind in load().
        kinds.add(new Kind(name, vchGroup, "", open));
    }

    void ac(String name, String acType, Runnable open) {
        // The group is 0 here; the non-empty account type is the key load() uses.
        kinds.add(new Kind(name, 0, acType, open));
    }

    // counts and sums the vouchers of the period, by inventory voucher group and by account voucher type
    void load() {
        // The pickers are read on the calling thread, before the worker starts; the background
        // task only uses the captured period.
        long[] period = getPeriod();
        new SwingWorker<Void, Void>() {
            // Written only in doInBackground and read only in done(), which SwingWorker runs after
            // the background work has ended.
            Map<Object, InvVoucherMaster> sums = new HashMap<>();

            @Override
            protected Void doInBackground() {
                // Inventory summaries are keyed by voucher group; if a key repeats, the later
                // entry replaces the earlier one.
                for (InvVoucherMaster m : new VchMasterSummary().getDayBook(period)) {
                    sums.put(m.getVchGroup(), m);
                }
                // Account summaries share the same map, keyed by voucher type.
                for (InvVoucherMaster m : new VchMasterSummary().getAcDayBook(period)) {
                    sums.put(m.getVchType(), m);
                }
                return null;
            }

            @Override
            protected void done() {
                // Running sum of the counts of all rows, shown in lTotal.
                int count = 0;
                for (int row = 0; row < kinds.size(); row++) {
                    Kind kind = kinds.get(row);
                    // An empty account type selects lookup by group number, otherwise by account
                    // type; e.g. SALE looks up 1, RECEIPT looks up "RECEIPT".
                    InvVoucherMaster m = sums.get(kind.acType().isEmpty() ? (Object) kind.vchGroup() : kind.acType());
                    // A kind with no summary counts as 0, and both of its cells are blanked so
                    // that values from an earlier period do not stay.
                    int n = m == null ? 0 : m.getInvoiceCount();
                    count += n;
                    model.setValueAt(n == 0 ? "" : n, row, 1);
                    // When n is 0, m may be null; the conditional keeps getGrandTotal from being
                    // called in that case.
                    model.setValueAt(n == 0 ? "" : Decimals.get2(m.getGrandTotal()), row, 2);
                }
                // E.g. 3 sales and 2 receipts give "5 VOUCHERS".
                lTotal.setText(count + " VOUCHERS");
            }
        }.execute();
    }

    public long[] getPeriod() {
        // Callers use element 0 as the start of the period and element 1 as its end.
        return DatePkrs.getPeriod(dtFrom, dtTo);
    }

    /**
     * Each kind registered in the constructor runs one of these abstract openers; a subclass
     * supplies all of them.
     */
    public abstract void sales();

    public abstract void purchase();

    public abstract void grn();

    public abstract void pr();

    public abstract void pe();

    public abstract void chln();

    public abstract void so();

    public abstract void sr();

    public abstract void pi();

    public abstract void po();

    public abstract void prod();

    public abstract void cons();

    public abstract void sout();

    public abstract void sin();

    public abstract void lost();

    public abstract void adjustmentI();

    public abstract void adjustmentO();

    public abstract void payment();

    public abstract void receipt();

    public abstract void journal();

    public abstract void creditNote();

    public abstract void debitNote();

    public abstract void contra();

    public abstract void quotation();

    public abstract void vchPayment();

    public abstract void vchReceipt();

    public abstract void drNote();

    public abstract void crNote();

    public abstract void jobOrder();
}
