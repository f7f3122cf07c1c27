/*
 * Shows a read-only table of sales grouped by item group, with FROM and TO pickers, a LOAD button
 * and six footer totals. After the widgets are built, they are handed to a
 * Sale__ItemGroup__Summary. That object receives the table, the pickers and the footer labels, and
 * is set to voucher type 1 before its first date load. LOAD repeats that load.
 */
package px.peasx.ui.pos.itemR.ui;

import com.peasx.desktop.conf.Application;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.ui.pos.itemR.utils.Sale__ItemGroup__Summary;

// Sales of a period by item group; Sale__ItemGroup__Summary fills the table and the totals.
public class Sale_ItemGroup_Summary extends JInternalFrame {

    public Sale_ItemGroup_Summary() {
        super("SALE BY ITEM GROUP", true, true, true, true);
        initComponents();

        utils = new Sale__ItemGroup__Summary(this);
        // The table is handed over first, then the pickers and the six value labels in the same
        // order as the footer: groups, billed, discount, taxable, tax and total.
        utils.setupUI(table);
        utils.setupUI(pkrFrom, pkrTo, lGroups, lBilled, lDisc, lTaxable, lTax, lTotal);
        // The voucher type must be set before Load_by_Date, because the load runs right after it.
        utils.setVoucherType(1);
        utils.addShortCuts();
        utils.Load_by_Date();

        btnLoad.addActionListener(e -> utils.Load_by_Date());
    }

    private void initComponents() {
        table = new JTable(new DefaultTableModel(new Object[]{"ID", "GROUP NAME", "BILL AMOUNT", "CASH DISC",
            "TRADE DISC", "TAXABLE VALUE", "TAX AMOUNT", "GRAND TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        pkrFrom.setFormats(Application.DATE_FORMAT);
        pkrTo.setFormats(Application.DATE_FORMAT);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("FROM"));
        top.add(pkrFrom);
        top.add(new JLabel("TO"));
        top.add(pkrTo);
        top.add(btnLoad);
        // This label only shows the key hints. This class binds none of these keys itself.
        top.add(new JLabel("   ENTER: ITEMS   CTRL+P: PRINT   CTRL+E: EXCEL"));

        // Twelve cells in one row hold six caption and value pairs. The captions and values arrays
        // must stay the same length and order, or captions will sit next to the wrong figures.
        JPanel bottom = new JPanel(new GridLayout(1, 12, 4, 0));
        String[] captions = {"GROUPS", "BILLED", "DISCOUNT", "TAXABLE", "TAX", "TOTAL"};
        JLabel[] values = {lGroups, lBilled, lDisc, lTaxable, lTax, lTotal};
        for (int i = 0; i < values.length; i++) {
            bottom.add(new JLabel(captions[i] + ":", JLabel.RIGHT));
            bottom.add(values[i]);
        }

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(1000, 540);
    }

    Sale__ItemGroup__Summary utils;
    JTable table;
    JXDatePicker pkrFrom = new JXDatePicker();
    JXDatePicker pkrTo = new JXDatePicker();
    JButton btnLoad = new JButton("LOAD");
    /**
     * These starting texts stay on screen until the first load replaces them.
     */
    JLabel lGroups = new JLabel("0"), lBilled = new JLabel("0.00"), lDisc = new JLabel("0.00");
    JLabel lTaxable = new JLabel("0.00"), lTax = new JLabel("0.00"), lTotal = new JLabel("0.00");
}
