/*
 * Lists every item line of one party's vouchers in a period, a row each, and sums the taxable
 * amount, tax and total below. The constructor stores the ledger id and period before
 * initComponents, because the header label reads both. It then calls the subclass's setHeadline.
 * Loading waits until the frame first opens. At that point loadLines queries in a SwingWorker and
 * fills the table on the event thread, and the subclass's loadData runs too. Ctrl+P calls the
 * subclass's printReport.
 */
package px.peasx.ui.pos.reports.party;

import com.peasx.desktop.utils.xtra.Decimals;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.pos.InvVoucher;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// A party's vouchers of a period with their item lines, a row per line; loadData is the subclass's own loading.
public abstract class Partywise_WithItem extends JInternalFrame {

    public abstract void setHeadline();

    public abstract void loadData();

    public abstract void printReport();

    /**
     * period[0] is the start date and period[1] the end date, as long values that DateSetter
     * formats. The array must hold at least two entries.
     */
    public Partywise_WithItem(long ledgerId, long[] period) {
        super("PARTYWISE WITH ITEMS", true, true, true, true);
        this.ledgerId = ledgerId;
        this.period = period;
        initComponents();
        // As with any abstract method called from a constructor, the subclass's setHeadline runs
        // before that subclass's own field initialisers.
        setHeadline();
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                // loadLines only starts the background query, so loadData can run before the table
                // holds any rows.
                loadLines();
                loadData();
            }
        });
    }

    private void initComponents() {
        lHeadline.setFont(new Font("Tahoma", Font.BOLD, 16));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 8));
        top.add(lHeadline);
        // Reads the ledger name while the frame is being built, which is why ledgerId must already
        // be set.
        top.add(new JLabel("   " + new LedgerLoader().getLedger(ledgerId).getLedgerName()
                + "   " + ds.LongToStrDate(period[0]) + " TO " + ds.LongToStrDate(period[1])));

        model = new DefaultTableModel(new String[]{"DATE", "TYPE", "VCH NO", "ITEM NAME", "QNTY", "PRICE", "TAXABLE", "TAX", "TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 4 to 8 (quantity, price, taxable, tax, total) are right-aligned as numbers.
        for (int col = 4; col <= 8; col++) {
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
        keys.setCTRL_P(() -> printReport());
    }

    /**
     * Sets both the headline label and the frame title; a subclass can call it from setHeadline.
     */
    public void setHeadlinE(String headline) {
        lHeadline.setText(headline);
        setTitle(headline);
    }

    // the item lines of all the party's vouchers in the period
    private void loadLines() {
        new SwingWorker<ArrayList<InvVoucher>, Void>() {
            @Override
            protected ArrayList<InvVoucher> doInBackground() throws Exception {
                // The item query runs off the event thread; done then fills the table back on the
                // event thread.
                return new VchItemLoader().byParty(ledgerId, period).getList();
            }

            @Override
            protected void done() {
                try {
                    // get throws if the query failed. The trace is printed and the table and
                    // totals keep their previous state.
                    setTableItems(get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    private void setTableItems(ArrayList<InvVoucher> lines) {
        // Clears old rows first, so a second load replaces the list instead of appending to it.
        model.setRowCount(0);
        BigDecimal taxable = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (InvVoucher v : lines) {
            model.addRow(new Object[]{
                ds.LongToStrDate(v.getLongDate()),
                v.getVchType(),
                v.getVchNo(),
                v.getItemName(),
                Decimals.get3(v.getQntyBilledd()),
                Decimals.get2(v.getPrice()),
                Decimals.get2(v.getItemTotalExclTax()),
                Decimals.get2(v.getTotalTax()),
                Decimals.get2(v.getItemTotalInclTax())});
            // BigDecimal.valueOf sums the decimal form of each double. For example, 0.1 plus 0.2
            // gives 0.3 here, where double addition gives 0.30000000000000004.
            taxable = taxable.add(BigDecimal.valueOf(v.getItemTotalExclTax()));
            tax = tax.add(BigDecimal.valueOf(v.getTotalTax()));
            total = total.add(BigDecimal.valueOf(v.getItemTotalInclTax()));
        }
        // The LINES figure is the number of lines returned, which matches the number of rows
        // added.
        lTotal.setText("LINES: " + lines.size()
                + "    TAXABLE: " + Decimals.get2(taxable)
                + "    TAX: " + Decimals.get2(tax)
                + "    TOTAL: " + Decimals.get2(total));
    }

    long ledgerId;
    long[] period;
    DateSetter ds = new DateSetter();
    JLabel lHeadline = new JLabel();
    JLabel lTotal = new JLabel();
    JTable table;
    DefaultTableModel model;
}
