/*
 * Shows the batches priced under one scheme in a read-only table whose first column, the pricing
 * id, is hidden. The frame builds the table and the search field. It then hands them to the
 * helper, together with itself as frame and as scheme update observer and the scheme id. The
 * helper sets up the UI and the actions and loads the rows; RELOAD repeats that load.
 */
package px.peasx.ui.inv.pricing;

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

import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

// The batches with their price in one pricing scheme; ENTER opens the price of a batch.
public class Pricing_SchemeItems extends JInternalFrame implements InvObserver.OnSchemeItemUpdate {

    public Pricing_SchemeItems(int schemeid) {
        super("PRICING SCHEME " + schemeid, true, true, true, true);
        initComponents();

        // The frame is passed twice: once as the window and once as the OnSchemeItemUpdate
        // observer this class declares.
        utils = new Utils__Pricing_SchemeItems(this, this, schemeid);
        utils.setui(table);
        utils.setui(tf_Search);
        // The pricing id stays in the model; only its column is hidden from view.
        new TableStyle(table).HideColumn(0);
        utils.setActions();
        utils.loadAll();
        btnReload.addActionListener(e -> utils.loadAll());
    }

    private void initComponents() {
        model = new DefaultTableModel(new Object[]{"PRICING ID", "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP",
            "PRICE WITHOUT TAX", "PRICE WITH TAX"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(24);
        TableStyle ts = new TableStyle(table);
        // Columns 4 to 6 hold the MRP and both prices, so only these are right-aligned.
        for (int col = 4; col < model.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        tf_Search.setColumns(24);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("SEARCH"));
        top.add(tf_Search);
        top.add(btnReload);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(950, 560);
    }

    Utils__Pricing_SchemeItems utils;
    JTable table;
    DefaultTableModel model;
    JTextField tf_Search = new TextField().text();
    JButton btnReload = new JButton("RELOAD");
}
