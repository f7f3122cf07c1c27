/*
 * Lists each item's minimum quantity and daily demand in a read-only table with the id column
 * hidden. The helper receives the table and the search field, sets the actions and loads the rows.
 * Typing in the search field filters the rows already loaded, while RELOAD fetches them again.
 */
package px.peasx.ui.inv.rol.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.ui.inv.rol.utils.Utils__ReorderLevel;

import uiAction.table.TableRowFilter;
import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

// The reorder level and daily demand of each item; ENTER changes the level of the item.
public class ReorderLevel extends JInternalFrame {

    public ReorderLevel() {
        super("REORDER LEVEL", true, true, true, true);
        model = new DefaultTableModel(new Object[]{"ID", "ITEM CODE", "ITEM NAME", "MIN QNTY", "DAILY DEMAND"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);
        table.setRowHeight(24);
        new TableStyle(table).changeHeader();
        new TableStyle(table).HideColumn(0);
        tfSearch.setColumns(24);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        top.add(btnReload);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(900, 560);

        utils = new Utils__ReorderLevel(this);
        utils.setupTable(table, tfSearch);
        utils.setActions();
        // Filters the loaded rows as keys are pressed, so narrowing the list needs no reload.
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
        btnReload.addActionListener(e -> utils.loadAll());
        // The first load, run once the helper holds the table.
        utils.loadAll();
    }

    Utils__ReorderLevel utils;
    JTable table = new JTable();
    DefaultTableModel model;
    JTextField tfSearch = new TextField().text();
    JButton btnReload = new JButton("RELOAD");
}
