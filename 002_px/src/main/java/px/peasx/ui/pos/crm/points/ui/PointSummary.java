/*
 * The frame builds a read-only table, with a search field above it and a count label below. It
 * then hands everything to Utils__PointSummary in a fixed order: the table, then the field with
 * the label, then the actions, and the first load last.
 */
package px.peasx.ui.pos.crm.points.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.ui.pos.crm.points.utils.Utils__PointSummary;

// The loyalty points each customer collected, redeemed and has left; Utils__PointSummary fills it.
public class PointSummary extends JInternalFrame {

    public PointSummary() {
        super("LOYALTY POINTS OF CUSTOMERS", true, true, true, true);
        // This must run before utils is created, because table has no initializer and stays null
        // until it is built here.
        initComponents();

        utils = new Utils__PointSummary(this);
        utils.setupUI(table);
        // The second setupUI overload takes the search field together with the count label.
        utils.setupUI(tfSearch, lTotal);
        utils.setActions();
        utils.loadAllData();
    }

    private void initComponents() {
        // Cells refuse editing, so a double click on a row never opens an editor.
        table = new JTable(new DefaultTableModel(new Object[]{"ID", "SL NO", "NAME", "ADDRESS", "PHONE NO",
            "REDEEMED", "COLLECTED", "BALANCE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(new JLabel("CUSTOMERS:"));
        bottom.add(lTotal);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(900, 520);
    }

    Utils__PointSummary utils;
    JTable table;
    JTextField tfSearch = new JTextField(20);
    JLabel lTotal = new JLabel("0");
}
