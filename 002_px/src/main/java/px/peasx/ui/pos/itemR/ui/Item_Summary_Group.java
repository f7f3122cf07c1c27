/*
 * Shows one row per item, with quantity, unit, MRP total, taxable value, tax and total, plus a
 * footer that sums the amounts. The public constructor builds the title and a headline with the
 * formatted period, and wraps the group query in a Supplier. The protected constructor accepts any
 * Supplier of rows. That Supplier is called only inside a SwingWorker, so the query runs off the
 * event thread, and the table and footer are filled in done() on the event thread.
 */
package px.peasx.ui.pos.itemR.ui;

import com.peasx.desktop.utils.xtra.Decimals;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.function.Supplier;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.pos.items.GroupSummaryList;
import px.peasx.db.models.pos.InvVoucher;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// The items of one item group in a voucher group's invoices of a period, a row per item.
public class Item_Summary_Group extends JInternalFrame {

    public Item_Summary_Group(long dateFrom, long dateTo, long groupId, int vchType, String groupName, String vchName) {
        // The title is "vchName | groupName", and the headline adds "FROM-DATE TO TO-DATE". The
        // query receives the period as a two-element array, {dateFrom, dateTo}.
        this(vchName + " | " + groupName, vchName + " | " + groupName + " | " + new DateSetter().LongToStrDate(dateFrom)
                + " TO " + new DateSetter().LongToStrDate(dateTo),
                () -> new GroupSummaryList().vchItemSummaryOfGroup(vchType, groupId, new long[]{dateFrom, dateTo}));
    }

    // a summary of the items that ROWS loads, a row per item
    protected Item_Summary_Group(String title, String headline, Supplier<ArrayList<InvVoucher>> rows) {
        // Subclasses can reuse this frame by passing their own title, headline and row loader.
        super(title, true, true, true, true);
        this.rows = rows;
        // The components must be built before loadData starts, because done() writes into model
        // and lTotal.
        initComponents(headline);
        loadData();
    }

    private void initComponents(String headline) {
        JLabel lHeadline = new JLabel(headline);
        lHeadline.setFont(new Font("Tahoma", Font.BOLD, 16));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 8));
        top.add(lHeadline);

        model = new DefaultTableModel(new String[]{"ID", "ITEM NAME", "QNTY", "UNIT", "MRP TOTAL", "TAXABLE", "TAX", "TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 keeps the item id in the model but is hidden from view.
        ts.HideColumn(0);
        // QNTY and the four amount columns, 4 to 7, are right-aligned. ITEM NAME and UNIT keep the
        // default alignment.
        ts.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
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

        new WinKeysAction(this).setFocusOnTable(table);
    }

    private void loadData() {
        // doInBackground runs on a worker thread, and done() runs on the event thread, so only
        // done() touches Swing components.
        new SwingWorker<ArrayList<InvVoucher>, Void>() {
            @Override
            protected ArrayList<InvVoucher> doInBackground() throws Exception {
                return rows.get();
            }

            @Override
            protected void done() {
                try {
                    // get() rethrows any failure from the query. That failure is printed here, and
                    // the table keeps the rows it had, which at first is none.
                    setTableItems(get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    private void setTableItems(ArrayList<InvVoucher> items) {
        // The rows are cleared first, so loading again replaces the table instead of adding to it.
        model.setRowCount(0);
        // The amounts are summed in BigDecimal from the raw values and formatted only once at the
        // end, not taken back from the already formatted cells.
        BigDecimal taxable = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (InvVoucher v : items) {
            model.addRow(new Object[]{
                v.getItemId(),
                v.getItemName(),
                Decimals.get3(v.getQntyBilledd()),
                v.getItemUnit(),
                Decimals.get2(v.getMrpTotal()),
                Decimals.get2(v.getItemTotalExclTax()),
                Decimals.get2(v.getTotalTax()),
                Decimals.get2(v.getItemTotalInclTax())});
            taxable = taxable.add(BigDecimal.valueOf(v.getItemTotalExclTax()));
            tax = tax.add(BigDecimal.valueOf(v.getTotalTax()));
            total = total.add(BigDecimal.valueOf(v.getItemTotalInclTax()));
        }
        // With an empty list, the footer reads ITEMS: 0, with zero amounts.
        lTotal.setText("ITEMS: " + items.size()
                + "    TAXABLE: " + Decimals.get2(taxable)
                + "    TAX: " + Decimals.get2(tax)
                + "    TOTAL: " + Decimals.get2(total));
    }

    Supplier<ArrayList<InvVoucher>> rows;
    JTable table;
    DefaultTableModel model;
    JLabel lTotal = new JLabel();
}
