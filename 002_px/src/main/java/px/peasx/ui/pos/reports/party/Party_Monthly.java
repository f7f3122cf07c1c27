/*
 * Provides an abstract frame for one ledger: one table row per financial-year month, with invoice
 * count, taxable value, tax, discount and grand total, plus a totals line. The month rows are
 * added when the table is built. The subclass's loadData, started when the frame opens, fills each
 * row through updateTableRow and then calls loadTotal. Both methods post their work to the event
 * thread, so they may be called from a background thread. Because those tasks run in the order
 * they were posted, the totals read the rows posted before them.
 */
package px.peasx.ui.pos.reports.party;

import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.peasx.db.models.pos.InvVoucherMaster;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// A party's invoices month by month through the financial year; the subclass loads each month's totals.
public abstract class Party_Monthly extends JInternalFrame {

    public abstract void loadData();

    public abstract void setTableKeys();

    public Party_Monthly(long ledgerId) {
        super("MONTHLY SUMMARY", true, true, true, true);
        // ledgerId must be set before initComponents, which looks up the ledger's name for the
        // title and headline.
        this.ledgerId = ledgerId;
        initComponents();
        setTableKeys();
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                loadData();
            }
        });
    }

    private void initComponents() {
        // This ledger lookup runs during construction, on whichever thread creates the frame.
        String name = new LedgerLoader().getLedger(ledgerId).getLedgerName();
        setTitle("MONTHLY SUMMARY | " + name);
        JLabel lHeadline = new JLabel(name);
        lHeadline.setFont(new Font("Tahoma", Font.BOLD, 16));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 8));
        top.add(lHeadline);
        top.add(new JLabel("   ENTER: INVOICES    I: ITEMS"));

        model = new DefaultTableModel(new String[]{"MONTH", "INVOICES", "TAXABLE", "TAX", "DISCOUNT", "GRAND TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        // There is one row per entry of months, in the same order, so a month's index in getMonths
        // is its row number for updateTableRow. The other cells stay empty until that row is
        // updated.
        for (FYMonths.FYDates m : months) {
            model.addRow(new Object[]{m.getMonth(), "", "", "", "", ""});
        }
        table = new JTable(model);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // The five figure columns, 1 to 5, are right-aligned.
        for (int col = 1; col <= 5; col++) {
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

        new WinKeysAction(this).setFocusOnTable(table);
    }

    public List<FYMonths.FYDates> getMonths() {
        return months;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public JTable getTable() {
        return table;
    }

    // the month of the selected row, as "APR-2026"
    public String getSelectedMonth() {
        return new TableStyle(table).getString(0);
    }

    // shows a month's totals in its row; may be called off the event thread
    public void updateTableRow(InvVoucherMaster master, int row) {
        SwingUtilities.invokeLater(() -> {
            // Columns 1 to 5 receive the count, taxable value, tax, discount and grand total. Only
            // the count is stored unformatted.
            model.setValueAt(master.getInvoiceCount(), row, 1);
            model.setValueAt(Decimals.get2(master.getTaxableValue()), row, 2);
            model.setValueAt(Decimals.get2(master.getTaxAmount()), row, 3);
            model.setValueAt(Decimals.get2(master.getTotalDiscAmount()), row, 4);
            model.setValueAt(Decimals.get2(master.getGrandTotal()), row, 5);
        });
    }

    // sums the rows into the total line; runs after the rows shown by updateTableRow
    public void loadTotal() {
        SwingUtilities.invokeLater(() -> {
            TableStyle ts = new TableStyle(table);
            long count = 0;
            BigDecimal taxable = BigDecimal.ZERO;
            BigDecimal tax = BigDecimal.ZERO;
            BigDecimal total = BigDecimal.ZERO;
            // The count, taxable, tax and grand total columns (1, 2, 3 and 5) are summed. The
            // discount column, 4, is not.
            for (int row = 0; row < table.getRowCount(); row++) {
                count += ts.getLong(row, 1);
                taxable = taxable.add(ts.getBigDecimal(row, 2));
                tax = tax.add(ts.getBigDecimal(row, 3));
                total = total.add(ts.getBigDecimal(row, 5));
            }
            lTotal.setText("INVOICES: " + count
                    + "    TAXABLE: " + Decimals.get2(taxable)
                    + "    TAX: " + Decimals.get2(tax)
                    + "    GRAND TOTAL: " + Decimals.get2(total));
        });
    }

    long ledgerId;
    /**
     * The month list is built by a field initializer, before the constructor body, so
     * initComponents can already add its rows.
     */
    List<FYMonths.FYDates> months = FYMonths.getMonths();
    JTable table;
    DefaultTableModel model;
    JLabel lTotal = new JLabel();
}
