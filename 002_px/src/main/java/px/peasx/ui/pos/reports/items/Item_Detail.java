/*
 * Provides an abstract frame that lists one item's invoice lines for a fixed period, with date,
 * voucher number, party, batch, quantity, price, discount, taxable value, tax and total, and a
 * footer. The constructor stores the item and the period, builds the table, and calls the
 * subclass's setTableKeys. The subclass's loadData runs when the frame first opens. It is expected
 * to call setList, then setTableItem and setItem, which both read that list. Ctrl+P and Ctrl+E
 * call the subclass's print and export.
 */
package px.peasx.ui.pos.reports.items;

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
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.models.pos.InvVoucher;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// The invoice lines of one item in a period, a row per line; the subclass loads the lines of its voucher group.
public abstract class Item_Detail extends JInternalFrame {

    public abstract void setTableKeys();

    public abstract void loadData();

    public abstract void exportToXL();

    public abstract void printReport();

    public Item_Detail(long inventoryId, long dateFrom, long dateTo) {
        super("ITEM DETAIL", true, true, true, true);
        // The item and dates are stored before initComponents, because the headline row formats
        // dateFrom and dateTo.
        this.itemId = inventoryId;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        initComponents();
        // setTableKeys runs inside this superclass constructor, before any subclass field
        // initializers.
        setTableKeys();
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                loadData();
            }
        });
    }

    private void initComponents() {
        lHeadline.setFont(new Font("Tahoma", Font.BOLD, 16));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 8));
        top.add(lHeadline);
        top.add(new JLabel("   " + ds.LongToStrDate(dateFrom) + " TO " + ds.LongToStrDate(dateTo)));

        model = new DefaultTableModel(new String[]{"MASTER ID", "DATE", "VCH NO", "PARTY", "BATCH", "QNTY", "PRICE", "DISCOUNT", "TAXABLE", "TAX", "TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // The invoice id stays in the model at column 0 but is hidden. getMasterId reads it back
        // from there.
        ts.HideColumn(TCOL_MASTER_ID);
        // Columns 5 to 10, QNTY through TOTAL, are right-aligned.
        for (int col = 5; col <= 10; col++) {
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
        keys.setCTRL_E(() -> exportToXL());
    }

    public JTable getTable() {
        return table;
    }

    // the invoice of the selected line (0 when no line is selected)
    public long getMasterId() {
        // The guard returns 0 instead of reading a row when nothing is selected.
        return table.getSelectedRow() < 0 ? 0 : new TableStyle(table).getLong(TCOL_MASTER_ID);
    }

    public long getItemId() {
        return itemId;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    /**
     * The list passed in is stored without copying. It must not be null before setTableItem or
     * setItem runs.
     */
    public void setList(ArrayList<InvVoucher> list) {
        this.list = list;
    }

    /**
     * This rebuilds the rows from the list and sums quantity and inclusive total in BigDecimal.
     * For example, lines of 2.5 and 1.25 give a QNTY sum of 3.75.
     */
    public void setTableItem() {
        model.setRowCount(0);
        BigDecimal qnty = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (InvVoucher v : list) {
            model.addRow(new Object[]{
                v.getMasterId(),
                ds.LongToStrDate(v.getLongDate()),
                v.getVchNo(),
                v.getLedgerName(),
                v.getBatchNo(),
                Decimals.get3(v.getQntyBilledd()),
                Decimals.get2(v.getPrice()),
                Decimals.get2(v.getTotalDiscAmount()),
                Decimals.get2(v.getItemTotalExclTax()),
                Decimals.get2(v.getTotalTax()),
                Decimals.get2(v.getItemTotalInclTax())});
            qnty = qnty.add(BigDecimal.valueOf(v.getQntyBilledd()));
            total = total.add(BigDecimal.valueOf(v.getItemTotalInclTax()));
        }
        lTotal.setText("LINES: " + list.size() + "    QNTY: " + Decimals.get3(qnty.doubleValue()) + "    TOTAL: " + Decimals.get2(total));
    }

    // the item's name in the headline: from its lines, or from the inventory when it has none
    public void setItem() {
        // With an empty list, the name comes from an inventory lookup by itemId. Otherwise it
        // comes from the first line, so setList must run first.
        String name = list.isEmpty() ? new InventoryLoader().getInventory(itemId).getItemName() : list.get(0).getItemName();
        lHeadline.setText(name);
        setTitle("ITEM DETAIL | " + name);
    }

    static final int TCOL_MASTER_ID = 0;

    long itemId;
    long dateFrom;
    long dateTo;
    /**
     * ds is created by a field initializer, which runs before the constructor body, so
     * initComponents can already format the period with it.
     */
    DateSetter ds = new DateSetter();
    JLabel lHeadline = new JLabel();
    JLabel lTotal = new JLabel();
    JTable table;
    DefaultTableModel model;
    /**
     * The list starts empty, so setTableItem before a load shows no rows, and setItem falls back
     * to the inventory name.
     */
    ArrayList<InvVoucher> list = new ArrayList<>();
}
