/*
 * A window listing the loyalty point configurations in a read-only table, showing each one's point
 * value, rounding, discounts per point and redeem limits. The frame builds the widgets.
 * Utils__Point_Config_List then gets the table, the search field and the count label in one call,
 * adds its shortcut and loads the rows.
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

import px.peasx.ui.pos.crm.points.utils.Utils__Point_Config_List;

// The loyalty point systems; CTRL+ENTER on a row edits it (Utils__Point_Config_List).
public class Point_Config_List extends JInternalFrame {

    public Point_Config_List() {
        super("LOYALTY POINT SYSTEMS", true, true, true, true);
        // table is created only in initComponents, so this call has to come before the table is
        // handed to utils.
        initComponents();

        utils = new Utils__Point_Config_List(this);
        utils.setUpUI(table, tfSearch, lTotal);
        utils.addShortcut();
        utils.LoadAll();
    }

    private void initComponents() {
        // Cells refuse editing, so a double click on a cell never opens an editor.
        table = new JTable(new DefaultTableModel(new Object[]{"ID", "CONFIG NAME", "POINT", "PER VALUE",
            "ROUNDING", "DISC (%)/POINT", "DISC AMOUNT/POINT", "MIN REDEEM", "MAX REDEEM"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        // This label only tells the user the key; it binds nothing itself.
        top.add(new JLabel("   CTRL+ENTER: EDIT"));

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(new JLabel("POINT SYSTEMS:"));
        bottom.add(lTotal);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(950, 450);
    }

    Utils__Point_Config_List utils;
    JTable table;
    JTextField tfSearch = new JTextField(16);
    JLabel lTotal = new JLabel("0");
}
