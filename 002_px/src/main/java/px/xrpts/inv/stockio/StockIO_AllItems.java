/*
 * For the period picked in two date pickers, shows one row per item with the quantity and pre-tax
 * value that went inward and outward, under a line of totals. load reads the period on the event
 * thread and fetches the list in a SwingWorker through loadList, which a subclass may override and
 * title through the protected constructor. The worker's done fills the table on the event thread.
 * Loading runs when the frame opens, on the LOAD button and on F5, and the search field filters
 * the shown rows as keys are typed.
 */
package px.xrpts.inv.stockio;

import com.peasx.desktop.utils.xtra.Decimals;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.inv.stock.StkIOSummaryList;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

// The stock each item took in and gave out through the invoices of a period, with the values before tax.
public class StockIO_AllItems extends JInternalFrame {

    /**
     * Model column indexes. The item id column is hidden but stays in the model, and the
     * right-align loop covers TCOL_INWARD to TCOL_OUTWARD_VALUE, so these four must stay
     * contiguous.
     */
    public static final int TCOL_ITEM_ID = 0;
    public static final int TCOL_INWARD = 3;
    public static final int TCOL_INWARD_VALUE = 4;
    public static final int TCOL_OUTWARD = 5;
    public static final int TCOL_OUTWARD_VALUE = 6;

    public StockIO_AllItems() {
        this("STOCK IN AND OUT OF ALL ITEMS");
    }

    protected StockIO_AllItems(String title) {
        super(title, true, true, true, true);
        initComponents();
        // The first load waits for the frame to open, so the pickers already hold their default
        // dates and any subclass constructor has finished before loadList is called.
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                load();
            }
        });
    }

    // one row per item and direction ("I" or "O") for the period
    protected ArrayList<InvVoucher> loadList(long[] period) {
        return new StkIOSummaryList().getItemSummary(period[0], period[1]);
    }

    public void load() {
        // The period is read here on the event thread, before the worker starts, so the background
        // thread never touches the pickers.
        long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
        SwingWorker<ArrayList<InvVoucher>, Void> task = new SwingWorker<ArrayList<InvVoucher>, Void>() {
            @Override
            protected ArrayList<InvVoucher> doInBackground() throws Exception {
                return loadList(period);
            }

            @Override
            protected void done() {
                try {
                    // get rethrows a failure of loadList wrapped in an exception; it is only
                    // printed, setTableItems is skipped, and the table keeps its previous rows and
                    // total.
                    setTableItems(get());
                } catch (Exception ex) {
                    System.err.println(ex.toString());
                }
            }
        };
        task.execute();
    }

    private void setTableItems(ArrayList<InvVoucher> list) {
        ts.clearRows();
        // Sorting by name first gives items their rows in name order; the list passed in is sorted
        // in place.
        list.sort(Comparator.comparing(InvVoucher::getItemName));
        // Maps each item id to its table row, so the inward and outward records of one item fill
        // one row. Example: item 7 with an "I" record totalling 500 and an "O" record totalling
        // 200 gets one row with 500 under INWARD VALUE and 200 under OUTWARD VALUE.
        Map<Long, Integer> rows = new HashMap<>();
        double inValue = 0, outValue = 0;
        for (InvVoucher item : list) {
            Integer row = rows.get(item.getItemId());
            if (row == null) {
                row = model.getRowCount();
                rows.put(item.getItemId(), row);
                // New rows start with empty quantity and value cells; a direction with no record
                // for that item keeps its empty string.
                model.addRow(new Object[]{String.valueOf(item.getItemId()), item.getItemCode(), item.getItemName(), "", "", "", ""});
            }
            // Any direction other than "I" counts as outward. A second record with the same item
            // and direction would overwrite the cells, while both would still add to the totals.
            boolean inward = item.getInventoryIO().equals("I");
            model.setValueAt(StockFactory.getShippedQnty(item), row, inward ? TCOL_INWARD : TCOL_OUTWARD);
            model.setValueAt(Decimals.get2(item.getItemTotalExclTax()), row, inward ? TCOL_INWARD_VALUE : TCOL_OUTWARD_VALUE);
            if (inward) {
                inValue += item.getItemTotalExclTax();
            } else {
                outValue += item.getItemTotalExclTax();
            }
        }
        // rows.size() counts distinct items, not records.
        lTotal.setText("ITEMS: " + rows.size() + "    INWARD VALUE: " + Decimals.get2(inValue)
                + "    OUTWARD VALUE: " + Decimals.get2(outValue));
    }

    private void initComponents() {
        model = new DefaultTableModel(new Object[]{"ITEM ID", "ITEM CODE", "ITEM NAME", "INWARD", "INWARD VALUE",
            "OUTWARD", "OUTWARD VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(24);
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(TCOL_ITEM_ID);
        for (int col = TCOL_INWARD; col <= TCOL_OUTWARD_VALUE; col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        ts.autoResize();

        tfSearch.setColumns(18);
        // The default period runs from the first day of the current month to today.
        DateSetter ds = new DateSetter();
        ds.setFirstDateOfMonth(pkrFrom);
        ds.setDateToday(pkrTo);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("FROM"));
        top.add(pkrFrom);
        top.add(new JLabel("TO"));
        top.add(pkrTo);
        top.add(btnLoad);
        top.add(new JLabel("   SEARCH"));
        top.add(tfSearch);

        lTotal.setFont(new Font("Tahoma", Font.BOLD, 14));
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(lTotal);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(1000, 560);

        btnLoad.addActionListener(e -> load());
        new TableRowFilter(table).filterOnKeyPress(tfSearch);

        // Window keys move focus to the table, the search field or the from picker, and F5 reloads
        // just as the LOAD button does.
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(tfSearch);
        wKey.setFocusDuration(pkrFrom);
        wKey.setF5(() -> load());
    }

    JTable table;
    DefaultTableModel model;
    TableStyle ts;
    JXDatePicker pkrFrom = new JXDatePicker();
    JXDatePicker pkrTo = new JXDatePicker();
    JButton btnLoad = new JButton("LOAD");
    JTextField tfSearch = new TextField().text();
    JLabel lTotal = new JLabel(" ");
}
