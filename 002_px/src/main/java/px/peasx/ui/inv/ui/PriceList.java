/*
 * A price-list window with a read-only ten-column table, a search field with print and Excel
 * buttons above it, and an item count below. The frame only builds its widgets. It then hands
 * itself, the table, the search field and the count label to Utils__Price_List, which the buttons
 * and ENTER in the field call. The first Load() runs last, once everything is set up.
 */
package px.peasx.ui.inv.ui;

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

import px.peasx.ui.inv.pricing.Utils__Price_List;

import uistyle.tf.TextField;

// The batches with their cost and price, without and with tax; ENTER changes the batch.
public class PriceList extends JInternalFrame {

    public PriceList() {
        super("PRICE LIST", true, true, true, true);
        // Every cell refuses editing, so a double click on a cell never opens an editor; the model
        // is only filled from code.
        model = new DefaultTableModel(new Object[]{"ID", "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "TAX",
            "COST", "PRICE", "PURCHASE PRICE", "SALE PRICE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        // table and tfSearch already exist here. Field initializers run right after super(...) and
        // before this body, even though the fields are declared below it.
        table.setModel(model);
        table.setRowHeight(24);
        tfSearch.setColumns(24);
        lTotal.setFont(new Font("Tahoma", Font.BOLD, 14));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        top.add(btnPrint);
        top.add(btnExcel);
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(new JLabel("ITEMS"));
        bottom.add(lTotal);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(1100, 600);

        utils = new Utils__Price_List(this);
        utils.setupTable(table);
        utils.setupUI(tfSearch);
        utils.setShortCuts();
        // ENTER in the field fires this listener, and the text is trimmed first, so "  abc "
        // searches for "abc".
        tfSearch.addActionListener(e -> utils.LoadSearch(tfSearch.getText().trim()));
        btnPrint.addActionListener(e -> utils.print());
        btnExcel.addActionListener(e -> utils.exportToXL());
        utils.InventoryCount(lTotal);
        // Load() comes after the table, the search field, the shortcuts and the count label have
        // all been given to utils.
        utils.Load();
    }

    Utils__Price_List utils;
    JTable table = new JTable();
    DefaultTableModel model;
    JTextField tfSearch = new TextField().text();
    JLabel lTotal = new JLabel("0");
    JButton btnPrint = new JButton("PRINT");
    JButton btnExcel = new JButton("EXCEL");
}
