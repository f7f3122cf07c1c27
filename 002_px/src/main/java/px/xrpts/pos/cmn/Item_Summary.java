/*
 * An item summary of one voucher group over a period, with date pickers, a search field, a
 * read-only single-selection table and five total labels. The widgets are created as fields and
 * handed to a Utils__Item_Summary helper. The helper sets up the pickers with the application
 * period, the table with the search field, the totals and the window keys. Loading goes through
 * the helper's loadByDate at start and whenever either picker fires. Subclasses supply the
 * headline, the table keys and print, and read the selected row through getItemId.
 */
package px.xrpts.pos.cmn;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.ui.pos.reports.utils.Utils__Item_Summary;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// The items of a voucher group in a period (Utils__Item_Summary loads them): a row per item with its invoices, quantity and totals.
public abstract class Item_Summary extends JInternalFrame {

    final JLabel lHeadLine = new JLabel();
    final JXDatePicker dtFrom = new JXDatePicker();
    final JXDatePicker dtTo = new JXDatePicker();
    final JTextField tfSearch = new JTextField(14);
    final JLabel lItems = new JLabel(), lInvoices = new JLabel(), lItemTotal = new JLabel(),
            lTaxTotal = new JLabel(), lGrandTotal = new JLabel();
    /**
     * getItemId reads column 0, so the ID column must stay first.
     */
    final DefaultTableModel model = new DefaultTableModel(new String[]{
        "ID", "ITEM CODE", "ITEM NAME", "INVOICES", "QUANTITY", "ITEM TOTAL", "TAX AMOUNT", "GRAND TOTAL"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    final JTable table = new JTable(model);
    final Utils__Item_Summary utils;

    // vchGroup: the voucher group of the items (1 sale, 3 purchase ..); vchType its name (SALE, PURCHASE ..)
    public Item_Summary(long vchGroup, String vchType) {
        // Underscores in the type name become spaces in the title; SALE_RETURN gives "SALE RETURN
        // | ITEM SUMMARY".
        super(vchType.replace('_', ' ') + " | ITEM SUMMARY", true, true, true, true);
        table.setRowHeight(24);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The helper is created before any setupUI call, because those calls all go through it.
        utils = new Utils__Item_Summary(this, vchGroup);
        long[] period = Duration.getAppDuration();
        dtFrom.setFormats(Application.DATE_FORMAT);
        dtTo.setFormats(Application.DATE_FORMAT);
        utils.setupUI(dtFrom, dtTo, period[0], period[1]);
        utils.setupUI(table, tfSearch);
        utils.setupUI(lItems, lInvoices, lItemTotal, lTaxTotal, lGrandTotal);
        utils.setWinKeys();
        // Ctrl+P calls the same abstract print as the PRINT button.
        new WinKeysAction(this).setCTRL_P(this::print);
        dtFrom.addActionListener(e -> utils.loadByDate());
        dtTo.addActionListener(e -> utils.loadByDate());

        JButton bExcel = new JButton("EXCEL");
        bExcel.addActionListener(e -> utils.exportToXL());
        JButton bPrint = new JButton("PRINT");
        bPrint.addActionListener(e -> print());
        lHeadLine.setFont(lHeadLine.getFont().deriveFont(Font.BOLD, 15f));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(lHeadLine);
        top.add(new JLabel("  FROM"));
        top.add(dtFrom);
        top.add(new JLabel("TO"));
        top.add(dtTo);
        top.add(new JLabel("  SEARCH"));
        top.add(tfSearch);
        top.add(bExcel);
        top.add(bPrint);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 6));
        bottom.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
        bottom.add(lItems);
        bottom.add(new JLabel("   INVOICES"));
        bottom.add(lInvoices);
        bottom.add(new JLabel("   ITEM TOTAL"));
        bottom.add(lItemTotal);
        bottom.add(new JLabel("   TAX"));
        bottom.add(lTaxTotal);
        bottom.add(new JLabel("   GRAND TOTAL"));
        bottom.add(lGrandTotal);

        setLayout(new BorderLayout());
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(bottom, BorderLayout.SOUTH);
        setSize(1000, 600);

        // setHeadline and setTableKeys are abstract and run inside this constructor, before any
        // subclass field initialisers, so overrides cannot rely on subclass fields. The first load
        // comes last, once the layout exists.
        setHeadline();
        setTableKeys();
        utils.loadByDate();
    }

    public abstract void setHeadline();

    public abstract void setTableKeys();

    public abstract void print();

    public JLabel getLHeadLine() {
        return lHeadLine;
    }

    public JTable getTable() {
        return table;
    }

    public JXDatePicker getFromPkr() {
        return dtFrom;
    }

    public JXDatePicker getToPkr() {
        return dtTo;
    }

    // the item of the selected row, 0 when none is selected
    public long getItemId() {
        // With a selection, a TableStyle over the table reads column 0, the ID column, of the
        // selected row.
        return table.getSelectedRow() < 0 ? 0 : new TableStyle(table).getLong(0);
    }
}
