/*
 * Shows one ledger's transactions between two dates, starting with the balance brought forward and
 * keeping a running balance row by row. The dates default to the full range covered by
 * FYMonths.getMonths. loadData reads the opening balance at the start date and the period's
 * transactions in a SwingWorker, and setTableItems then rebuilds the table and totals on the event
 * thread. Amounts are summed as BigDecimal, and drCr shows each balance as an amount marked Dr or
 * Cr.
 */
package px.peasx.ui.acc.stmts;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.FYMonths;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.account.TransactionSummary;
import px.accounts.v3.db.ledger.LedgerBalance;
import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Accounts;

import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

// A ledger's debits and credits of a period with the balance brought forward and the running balance (Dr/Cr).
public class StatementOfLedger extends JInternalFrame {

    public StatementOfLedger(long ledgerId) {
        super("LEDGER STATEMENT", true, true, true, true);
        this.ledgerId = ledgerId;
        initComponents();
        loadData();
    }

    private void initComponents() {
        // The ledger name is looked up once while the window is built and is used for both the
        // title and the headline.
        String name = new LedgerLoader().getLedger(ledgerId).getLedgerName();
        setTitle("LEDGER STATEMENT | " + name);
        JLabel lHeadline = new JLabel(name);
        lHeadline.setFont(new Font("Tahoma", Font.BOLD, 16));

        // the financial year of the application, April to March
        List<FYMonths.FYDates> months = FYMonths.getMonths();
        dtFrom.setFormats(Application.DATE_FORMAT);
        dtTo.setFormats(Application.DATE_FORMAT);
        // The range runs from the start of the first month to the end of the last one, so the
        // months list must not be empty.
        dtFrom.setDate(new Date(months.get(0).getDatFrom()));
        dtTo.setDate(new Date(months.get(months.size() - 1).getDatTo()));
        JButton bLoad = new JButton("LOAD");
        bLoad.addActionListener(e -> loadData());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(lHeadline);
        top.add(new JLabel("   FROM"));
        top.add(dtFrom);
        top.add(new JLabel("TO"));
        top.add(dtTo);
        top.add(bLoad);

        model = new DefaultTableModel(new String[]{"DATE", "PARTICULARS", "VCH TYPE", "VCH NO", "DEBIT", "CREDIT", "BALANCE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 4 to 6 are debit, credit and balance, so they are right aligned.
        for (int col = 4; col <= 6; col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }

        lTotal.setFont(new Font("Tahoma", Font.BOLD, 13));
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(lTotal);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(900, 600);

        WinKeysAction keys = new WinKeysAction(this);
        keys.setFocusOnTable(table);
        keys.setFocusDuration(dtFrom);
    }

    private void loadData() {
        // The period is read on the calling thread before the worker starts, so the worker never
        // touches the pickers. Both the query and the opening row use period[0].
        long[] period = DatePkrs.getPeriod(dtFrom, dtTo);
        new SwingWorker<Void, Void>() {
            // These worker fields carry the results from doInBackground to done, which runs
            // afterwards on the event thread.
            double opening;
            ArrayList<Accounts> lines;

            @Override
            protected Void doInBackground() throws Exception {
                // The ledger's balance at the start date becomes the amount brought forward.
                opening = new LedgerBalance().getBalance(ledgerId, period[0]);
                lines = new TransactionSummary().getTransactions(ledgerId, period);
                return null;
            }

            @Override
            protected void done() {
                setTableItems(period[0], opening, lines);
            }
        }.execute();
    }

    private void setTableItems(long dateFrom, double opening, ArrayList<Accounts> lines) {
        // Clearing the rows first keeps repeated LOAD clicks from stacking one result on another.
        model.setRowCount(0);
        // BigDecimal.valueOf keeps sums exact in decimal. For example, 0.1 plus 0.2 gives 0.3,
        // while plain doubles give 0.30000000000000004.
        BigDecimal balance = BigDecimal.valueOf(opening);
        BigDecimal debit = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;
        // The first row is the opening balance, dated at the start of the period, and only its
        // balance column is filled.
        model.addRow(new Object[]{ds.LongToStrDate(dateFrom), "OPENING BALANCE", "", "", "", "", drCr(balance)});
        for (Accounts a : lines) {
            debit = debit.add(BigDecimal.valueOf(a.getDebit()));
            credit = credit.add(BigDecimal.valueOf(a.getCredit()));
            // A debit raises the balance and a credit lowers it. An opening of 100 Dr followed by
            // a credit of 250 gives -150, which is shown as "150.00 Cr".
            balance = balance.add(BigDecimal.valueOf(a.getDebit())).subtract(BigDecimal.valueOf(a.getCredit()));
            model.addRow(new Object[]{
                ds.LongToStrDate(a.getLongdate()),
                a.getParticulars(),
                a.getVoucherType(),
                a.getVoucherNo(),
                Decimals.get2(a.getDebit(), true),
                Decimals.get2(a.getCredit(), true),
                drCr(balance)});
        }
        // The closing figure is the last running balance. With no transactions it equals the
        // opening balance.
        lTotal.setText("OPENING: " + drCr(BigDecimal.valueOf(opening))
                + "    DEBIT: " + Decimals.get2(debit)
                + "    CREDIT: " + Decimals.get2(credit)
                + "    CLOSING: " + drCr(balance));
    }

    // a debit balance as "100.00 Dr", a credit balance as "100.00 Cr"
    private String drCr(BigDecimal balance) {
        // Only a negative balance is marked Cr, so a balance of zero shows as "0.00 Dr".
        return Decimals.get2(balance.abs()) + (balance.signum() < 0 ? " Cr" : " Dr");
    }

    long ledgerId;
    DateSetter ds = new DateSetter();
    JXDatePicker dtFrom = new JXDatePicker();
    JXDatePicker dtTo = new JXDatePicker();
    JLabel lTotal = new JLabel();
    JTable table;
    DefaultTableModel model;
}
