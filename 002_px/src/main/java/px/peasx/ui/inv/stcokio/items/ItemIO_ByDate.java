/*
 * Shows each invoice that moved one item in or out between two dates, with the opening, inward,
 * outward and closing totals below. The frame builds the table, the date pickers and the total
 * labels. The helper, given the item id, receives them with the starting period, sets its actions
 * and fills everything by date. LOAD reruns that fill for the dates the pickers hold at that
 * moment.
 */
package px.peasx.ui.inv.stcokio.items;

import com.peasx.desktop.conf.Application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.ui.inv.stcokio.utils.Utils__ItemIO_ByDate;

// The invoices that moved an item in or out in a period, with its opening and closing stock.
public class ItemIO_ByDate extends JInternalFrame {

    public ItemIO_ByDate(long itemId, long[] period) {
        super("ITEM IN AND OUT BY DATE", true, true, true, true);
        initComponents();

        utils = new Utils__ItemIO_ByDate(this, itemId);
        utils.setupTable(table);
        // The labels go in the order item name, opening, closing, inward, outward, which is not
        // their order on screen.
        utils.setUI(lItemName, lOpening, lClosing, lInward, lOutward);
        // The period array goes straight to the helper with the pickers; the frame itself never
        // reads it.
        utils.setUI(pkrFrom, pkrTo, period);
        utils.actions();
        // The first load runs after the pickers and the period have been handed over.
        utils.loadByDate();

        btnLoad.addActionListener(e -> utils.loadByDate());
    }

    private void initComponents() {
        model = new DefaultTableModel(new Object[]{"ID", "MASTER ID", "DATE", "PARTY NAME", "VCH GROUP", "VCH TYPE",
            "VCH NO", "INWARD", "INWARD VALUE", "OUTWARD", "OUTWARD VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(24);

        // Both pickers use the application's date format, so typed and shown dates read the same
        // way.
        pkrFrom.setFormats(Application.DATE_FORMAT);
        pkrTo.setFormats(Application.DATE_FORMAT);

        lItemName.setFont(new Font("Tahoma", Font.PLAIN, 18));
        lItemName.setForeground(new Color(0, 102, 102));

        JPanel dates = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        dates.add(lItemName);
        dates.add(new JLabel("   FROM"));
        dates.add(pkrFrom);
        dates.add(new JLabel("TO"));
        dates.add(pkrTo);
        dates.add(btnLoad);

        // One row of four equal cells, one for each total.
        JPanel bottom = new JPanel(new GridLayout(1, 4, 10, 0));
        bottom.add(caption("OPENING", lOpening));
        bottom.add(caption("INWARD", lInward));
        bottom.add(caption("OUTWARD", lOutward));
        bottom.add(caption("CLOSING", lClosing));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(dates, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(1000, 560);
    }

    /**
     * Wraps a caption and its value label in a panel. It also makes the value label bold, so each
     * label passed in is changed itself, not copied.
     */
    private JPanel caption(String text, JLabel value) {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 6));
        value.setFont(new Font("Tahoma", Font.BOLD, 14));
        p.add(new JLabel(text + ":"));
        p.add(value);
        return p;
    }

    Utils__ItemIO_ByDate utils;
    JTable table;
    DefaultTableModel model;
    JXDatePicker pkrFrom = new JXDatePicker();
    JXDatePicker pkrTo = new JXDatePicker();
    JButton btnLoad = new JButton("LOAD");
    JLabel lItemName = new JLabel(" ");
    JLabel lOpening = new JLabel(" ");
    JLabel lInward = new JLabel(" ");
    JLabel lOutward = new JLabel(" ");
    JLabel lClosing = new JLabel(" ");
}
