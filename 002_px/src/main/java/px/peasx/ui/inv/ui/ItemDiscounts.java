/*
 * Lists each batch's price, discount percent, discount amount and sale price in a read-only table
 * with the id hidden. The helper receives the table and the search field, installs its shortcuts
 * and does all the loading. It loads once as the frame is built, searches on ENTER in the search
 * field with the text trimmed, and loads everything again from ALL.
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

import px.peasx.ui.inv.pricing.Utils__Price_ItemDiscount;

import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

// The sale discount of each batch and the price after it; ENTER changes the discount.
public class ItemDiscounts extends JInternalFrame {

    public ItemDiscounts() {
        super("ITEM DISCOUNTS", true, true, true, true);
        model = new DefaultTableModel(new Object[]{"ID", "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "PRICE",
            "DISC%", "DISCOUNT", "SALE PRICE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);
        table.setRowHeight(24);
        new TableStyle(table).changeHeader();
        // The id stays in the model; only its column is hidden.
        new TableStyle(table).HideColumn(0);
        tfSearch.setColumns(24);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        top.add(btnAll);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(1000, 600);

        utils = new Utils__Price_ItemDiscount(this);
        utils.setupTable(table);
        utils.setupUI(tfSearch);
        utils.setShortCuts();
        tfSearch.addActionListener(e -> utils.LoadSearch(tfSearch.getText().trim()));
        btnAll.addActionListener(e -> utils.LoadAll());
        // The first fill calls Load, not the LoadAll behind the ALL button.
        utils.Load();
    }

    Utils__Price_ItemDiscount utils;
    JTable table = new JTable();
    DefaultTableModel model;
    JTextField tfSearch = new TextField().text();
    JButton btnAll = new JButton("ALL (F5)");
}
