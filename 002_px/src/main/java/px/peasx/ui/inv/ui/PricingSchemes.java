/*
 * A window listing pricing schemes by id, name and active flag in a read-only table, with a search
 * field and a reload button above it. Utils__Pricing_Scheme gets the frame, sets up the table, the
 * field and the shortcuts, and does the loading, both on opening and on RELOAD.
 */
package px.peasx.ui.inv.ui;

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

import px.peasx.db.models.inv.InvObserver;
import px.peasx.ui.inv.pricing.Utils__Pricing_Scheme;

import uiAction.table.TableRowFilter;
import uistyle.tf.TextField;

// The pricing schemes; ENTER lists the batches with their price in the scheme.
public class PricingSchemes extends JInternalFrame implements InvObserver.OnInvSchemeUpdate {

    public PricingSchemes() {
        super("PRICING SCHEMES", true, true, true, true);
        // Cells refuse editing, so a double click on a row never opens an editor.
        model = new DefaultTableModel(new Object[]{"ID", "SCHEME NAME", "IS ACTIVE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);
        table.setRowHeight(24);
        tfSearch.setColumns(20);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        top.add(btnReload);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(600, 450);

        // The frame fills both arguments: it is the window and also the
        // InvObserver.OnInvSchemeUpdate that this class implements.
        utils = new Utils__Pricing_Scheme(this, this);
        utils.setupTable(table);
        utils.setupUI(tfSearch);
        utils.setShortCuts();
        // Each key press in the search field goes to TableRowFilter. Unlike the price list, no
        // search call is made to utils from the field.
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
        btnReload.addActionListener(e -> utils.loadAll());
        // The first load runs in the constructor after all setup, and is the same call the reload
        // button makes.
        utils.loadAll();
    }

    Utils__Pricing_Scheme utils;
    JTable table = new JTable();
    DefaultTableModel model;
    JTextField tfSearch = new TextField().text();
    JButton btnReload = new JButton("RELOAD (F5)");
}
