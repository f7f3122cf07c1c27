/*
 * The constructor converts the month string into millisecond bounds with Duration, stores the
 * party id, builds the window and calls setHeadline. It then leaves loadData until the frame is
 * first opened, so loadData can read getPartyId and getDuration. setList stores the invoice list
 * that loadTable and loadSum both read, so it has to run before either of them; loadLedger fills
 * the party line from partyId. Buttons and keys (ENTER, I, D, Ctrl+P) call the abstract actions,
 * and getMasterId reads the hidden ID column of the selected row.
 */
package px.peasx.ui.pos.reports.party;

import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.models.pos.InvVoucherMaster;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// A party's invoices of one month ("APR-2026"); the subclass loads them and opens the invoice, its items and prints.
public abstract class Partywise_Invoices extends JInternalFrame {

    public abstract void setHeadline();

    public abstract void loadData();

    public abstract void viewDetail();

    public abstract void viewItems();

    public abstract void openInvoice();

    public abstract void printReport();

    public abstract void printDetail();

    /**
     * partyId and duration are set before setHeadline runs, so an override can use them.
     * setHeadline runs inside this constructor, before a subclass's own field initializers, while
     * loadData waits for the opened event.
     */
    public Partywise_Invoices(long ledgerId, String monthYear) {
        super("PARTYWISE INVOICES", true, true, true, true);
        this.partyId = ledgerId;
        this.duration = new Duration().getMonthDuration(monthYear);
        initComponents(monthYear);
        setHeadline();
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                // internalFrameOpened fires when the frame is first shown, so the data is fetched
                // for a visible window and not during construction.
                loadData();
            }
        });
    }

    private void initComponents(String monthYear) {
        lHeadline.setFont(new Font("Tahoma", Font.BOLD, 16));
        JButton bItems = new JButton("ITEMS (I)");
        JButton bDetail = new JButton("WITH ITEMS (D)");
        JButton bPrint = new JButton("PRINT");
        JButton bPrintDetail = new JButton("PRINT DETAIL");
        bItems.addActionListener(e -> viewItems());
        bDetail.addActionListener(e -> viewDetail());
        bPrint.addActionListener(e -> printReport());
        bPrintDetail.addActionListener(e -> printDetail());

        JPanel line1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        line1.add(lHeadline);
        line1.add(new JLabel("   " + monthYear.toUpperCase() + "   "));
        line1.add(bItems);
        line1.add(bDetail);
        line1.add(bPrint);
        line1.add(bPrintDetail);
        JPanel line2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 2));
        line2.add(lLedger);
        JPanel top = new JPanel();
        top.setLayout(new BoxLayout(top, BoxLayout.Y_AXIS));
        top.add(line1);
        top.add(line2);

        // The ID column at TCOL_ID is hidden below but still holds the invoice id that getMasterId
        // reads. Columns 4 to 7 are the money columns aligned in the loop, so inserting a column
        // before them shifts those indices.
        model = new DefaultTableModel(new String[]{"ID", "DATE", "VCH NO", "TYPE", "TAXABLE", "TAX", "DISCOUNT", "GRAND TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(TCOL_ID);
        // Columns 4 to 7 are TAXABLE, TAX, DISCOUNT and GRAND TOTAL; they are right-aligned so the
        // decimals line up.
        for (int col = 4; col <= 7; col++) {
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
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(() -> openInvoice());
        tKey.onI(() -> viewItems());
        tKey.runOnKey(KeyEvent.VK_D, () -> viewDetail());
    }

    /**
     * Puts the text both in the headline label and in the internal frame's title bar.
     */
    public void setHeadlinE(String headline) {
        lHeadline.setText(headline);
        setTitle(headline);
    }

    // the month as {first millis, last millis}
    public long[] getDuration() {
        return duration;
    }

    public long getPartyId() {
        return partyId;
    }

    // the invoice of the selected row
    public long getMasterId() {
        // A new TableStyle is built over the table on each call to read the long value in the
        // hidden ID column of the selected row.
        return new TableStyle(table).getLong(TCOL_ID);
    }

    public void setList(ArrayList<InvVoucherMaster> list) {
        this.list = list;
    }

    public void loadTable() {
        // Clearing first lets the method run again on a new list without duplicating rows.
        model.setRowCount(0);
        for (InvVoucherMaster m : list) {
            model.addRow(new Object[]{
                m.getId(),
                ds.LongToStrDate(m.getLongDate()),
                m.getVchNo(),
                m.getVchType(),
                Decimals.get2(m.getTaxableValue()),
                Decimals.get2(m.getTaxAmount()),
                Decimals.get2(m.getTotalDiscAmount()),
                Decimals.get2(m.getGrandTotal())});
        }
    }

    /**
     * Each double is added through BigDecimal.valueOf, so repeated additions gather no binary
     * rounding error; for example 100.10 plus 200.20 gives exactly 300.30. Discount is not
     * totalled. An empty list shows INVOICES: 0 with zero sums.
     */
    public void loadSum() {
        BigDecimal taxable = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (InvVoucherMaster m : list) {
            taxable = taxable.add(BigDecimal.valueOf(m.getTaxableValue()));
            tax = tax.add(BigDecimal.valueOf(m.getTaxAmount()));
            total = total.add(BigDecimal.valueOf(m.getGrandTotal()));
        }
        lTotal.setText("INVOICES: " + list.size()
                + "    TAXABLE: " + Decimals.get2(taxable)
                + "    TAX: " + Decimals.get2(tax)
                + "    GRAND TOTAL: " + Decimals.get2(total));
    }

    // the party's name, address and phone under the headline
    public void loadLedger() {
        // Each call runs a fresh ledger lookup by partyId, so an edited address appears the next
        // time it is called.
        Ledgers l = new LedgerLoader().getLedger(partyId);
        lLedger.setText(l.getLedgerName() + "   " + l.getAddress() + " " + l.getCity() + "   PH: " + l.getPhoneNo());
    }

    static final int TCOL_ID = 0;

    /**
     * The party and the month bounds are fixed at construction and read by the subclass through
     * the getters.
     */
    long partyId;
    long[] duration;
    DateSetter ds = new DateSetter();
    JLabel lHeadline = new JLabel();
    JLabel lLedger = new JLabel();
    JLabel lTotal = new JLabel();
    JTable table;
    DefaultTableModel model;
    /**
     * The list starts empty, so loadTable and loadSum show nothing until setList supplies data.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
}
