/*
 * Lists batches near their expiry in a read-only table of thirteen columns, with a search box and
 * an ALL button above and an item count below. The frame only builds the layout. Loading,
 * searching, shortcuts and the count are left to the helper, which receives the table, the search
 * field and the count label. The full list is loaded once as the frame is built.
 */
package px.peasx.ui.inv.master.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.ui.inv.master.utils.All__Items__Near__Expired;

import uistyle.tf.TextField;

// The batches near expiry with their dates, days left, tax, price and stock (CTRL+P prints, CTRL+E to Excel).
public class NearExpiryItems extends JInternalFrame {

    public NearExpiryItems() {
        super("ITEMS NEAR EXPIRY", true, true, true, true);
        // DefaultTableModel places row values by position, so any row added here must follow this
        // column order.
        model = new DefaultTableModel(new Object[]{"ID", "ITEM CODE", "ITEM NAME", "HSN CODE", "GROUP", "CATEGORY",
            "BATCH NO", "MFG DATE", "EXP DATE", "EXPIRY IN", "TAX (%)", "PRICE", "STOCK"}, 0) {
            // Every cell is read-only, so a double click never opens an editor.
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);
        table.setRowHeight(24);
        tfSearch.setColumns(24);
        lTotal.setFont(new Font("Tahoma", Font.BOLD, 14));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        top.add(btnAll);
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(new JLabel("ITEMS"));
        bottom.add(lTotal);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(1100, 600);

        // Created only after the table and labels exist, because the setup calls below hand them
        // over.
        utils = new All__Items__Near__Expired(this);
        utils.setupTable(table);
        utils.setupUI(tfSearch, lTotal);
        utils.setShortCuts();
        // Fires on ENTER and passes the trimmed text, so leading or trailing spaces don't change
        // the search.
        tfSearch.addActionListener(e -> utils.LoadSearch(tfSearch.getText().trim()));
        btnAll.addActionListener(e -> utils.LoadAll());
        // Loads everything once so the frame opens already filled.
        utils.LoadAll();
    }

    All__Items__Near__Expired utils;
    JTable table = new JTable();
    DefaultTableModel model;
    JTextField tfSearch = new TextField().text();
    JLabel lTotal = new JLabel("0");
    JButton btnAll = new JButton("ALL (F5)");
}
