/*
 * Provides an abstract report frame: a date range, a table with one row per item category, a
 * totals line and a PRINT button. A subclass supplies the headline, the table keys, the loading
 * and the printing. The subclass then calls getPeriod to read the range, setItems to store the
 * rows, and setTableItems and setTotal to show them. setItems must come before the other two,
 * because both read the stored list. GroupSummary_Datewise reuses the whole frame by changing only
 * the kind text and the row id and name hooks.
 */
package px.peasx.ui.pos.reports.cats;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.models.pos.InvVoucher;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

// Quantities and amounts of a voucher group's items in a period, a row per item category; the subclass loads them.
public abstract class CatSummary_Datewise extends JInternalFrame {

    public abstract void setHeadline();

    public abstract void loadData();

    public abstract void setTableKeys();

    public abstract void print();

    public CatSummary_Datewise() {
        this("CATEGORY");
    }

    // KIND names the rows: CATEGORY here, GROUP in GroupSummary_Datewise
    protected CatSummary_Datewise(String kind) {
        // The frame title becomes "CATEGORY SUMMARY" here, or "GROUP SUMMARY" when the kind is
        // GROUP.
        super(kind + " SUMMARY", true, true, true, true);
        // The kind must be set before initComponents, because the second column header and the
        // totals line use it.
        this.kind = kind;
        initComponents();
        // setHeadline and setTableKeys run inside this superclass constructor, before the
        // subclass's own field initializers. Any subclass field they read is still null or zero at
        // that point.
        setHeadline();
        setTableKeys();
        // Loading is deferred until the frame is first opened, so no query runs while the frame is
        // being built.
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                loadData();
            }
        });
    }

    private void initComponents() {
        // The pickers start at the application period. Element 0 is the start and element 1 is the
        // end, both as millisecond times for new Date(long).
        long[] period = Duration.getAppDuration();
        dtFrom.setFormats(Application.DATE_FORMAT);
        dtTo.setFormats(Application.DATE_FORMAT);
        dtFrom.setDate(new Date(period[0]));
        dtTo.setDate(new Date(period[1]));
        lHeadline.setFont(new Font("Tahoma", Font.BOLD, 16));

        JButton bLoad = new JButton("LOAD");
        JButton bPrint = new JButton("PRINT");
        bLoad.addActionListener(e -> loadData());
        bPrint.addActionListener(e -> print());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(lHeadline);
        top.add(new JLabel("  FROM"));
        top.add(dtFrom);
        top.add(new JLabel("TO"));
        top.add(dtTo);
        top.add(bLoad);
        top.add(bPrint);

        // Column 1 is headed with the kind, so its header is CATEGORY or GROUP.
        model = new DefaultTableModel(new String[]{"ID", kind, "QNTY", "MRP TOTAL", "TAXABLE", "TAX", "TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        // Columns 2 to 6, QNTY through TOTAL, are right-aligned.
        for (int col = 2; col <= 6; col++) {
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
        // Ctrl+P and the PRINT button both call the subclass's print().
        keys.setCTRL_P(() -> print());
    }

    /**
     * Sets the headline label and the frame title to the same text.
     */
    public void setHeadlinE(String headline) {
        lHeadline.setText(headline);
        setTitle(headline);
    }

    public long[] getPeriod() {
        return DatePkrs.getPeriod(dtFrom, dtTo);
    }

    /**
     * The list passed in is stored as is, not copied. Passing null makes setTableItems and
     * setTotal throw a NullPointerException.
     */
    public void setItems(ArrayList<InvVoucher> items) {
        this.items = items;
    }

    public void setTableItems() {
        // The rows are cleared first, so each load replaces the table instead of adding to it.
        model.setRowCount(0);
        for (InvVoucher v : items) {
            model.addRow(new Object[]{
                rowId(v),
                rowName(v),
                Decimals.get3(v.getQntyBilledd()),
                Decimals.get2(v.getMrpTotal()),
                Decimals.get2(v.getItemTotalExclTax()),
                Decimals.get2(v.getTotalTax()),
                Decimals.get2(v.getItemTotalInclTax())});
        }
    }

    /**
     * GroupSummary_Datewise overrides these two hooks to show item group ids and names instead of
     * category ones.
     */
    protected long rowId(InvVoucher v) {
        return v.getItemCategoryId();
    }

    protected String rowName(InvVoucher v) {
        return v.getItemCategoryName();
    }

    public void setTotal() {
        BigDecimal taxable = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (InvVoucher v : items) {
            taxable = taxable.add(BigDecimal.valueOf(v.getItemTotalExclTax()));
            tax = tax.add(BigDecimal.valueOf(v.getTotalTax()));
            total = total.add(BigDecimal.valueOf(v.getItemTotalInclTax()));
        }
        // With three category rows, for example, the line starts "CATEGORY ROWS: 3".
        lTotal.setText(kind + " ROWS: " + items.size()
                + "    TAXABLE: " + Decimals.get2(taxable)
                + "    TAX: " + Decimals.get2(tax)
                + "    TOTAL: " + Decimals.get2(total));
    }

    // prints the rows of the table through the report info/print/FOLDER/FILE
    public void print(String title, String folder, String file) {
        Map<String, String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", title);
        hm.put("DATE_FROM", DatePkrs.getStrDate(dtFrom));
        hm.put("DATE_TO", DatePkrs.getStrDate(dtTo));
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        new WindowOpener(this).OpenDown(new Print_JTable(title, "info/print/" + folder + "/" + file, hm, table));
    }

    String kind;
    JLabel lHeadline = new JLabel();
    JLabel lTotal = new JLabel();
    JXDatePicker dtFrom = new JXDatePicker();
    JXDatePicker dtTo = new JXDatePicker();
    JTable table;
    DefaultTableModel model;
    /**
     * The list starts empty, so setTableItems or setTotal before any load shows no rows and zero
     * totals.
     */
    ArrayList<InvVoucher> items = new ArrayList<>();
}
