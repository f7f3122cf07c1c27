/*
 * Shows one item's stock split by batch and godown in a read-only table, with the item name above
 * and the summed closing stock and value below. The constructor builds the table and key handling,
 * then starts a background load. The rows and totals are filled only when the load finishes, on
 * the event thread. The list field passes the loaded rows from the worker to the table fill.
 */
package px.peasx.ui.inv.stock.ui;

import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.stock.StockLoader;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.StockFactory;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// The stock of an item in each batch and godown: opening, in, out, closing and its value.
public class Stock_By_InvId extends JInternalFrame {

    public Stock_By_InvId(long invId) {
        super("STOCK OF THE ITEM", true, true, true, true);
        this.invId = invId;
        // The components must exist before load, because the fill step uses the model, the
        // TableStyle and the labels.
        initComponents();
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusOnTable(table);
        load();
    }

    private void load() {
        // The database read runs off the event thread so the frame stays responsive. done() runs
        // back on the event thread, where Swing components may be changed.
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // Replaces the empty list the field starts with; done() reads it afterwards.
                list = new StockLoader().listById(invId);
                return null;
            }

            @Override
            protected void done() {
                setTableItems();
            }
        };
        task.execute();
    }

    private void setTableItems() {
        // Cleared first, so filling again does not add the rows twice.
        ts.clearRows();
        // Sums across batches: closing stocks of 5 and 3 give 8, and values of 100.5 and 50 give
        // 150.5.
        double closing = 0, value = 0;
        for (InvStock stk : list) {
            closing += stk.getClosingStock();
            value += stk.getClosingValue();
            model.addRow(new Object[]{
                String.valueOf(stk.getId()),
                stk.getBatchNO(),
                stk.getGodownName(),
                StockFactory.getOpeningStock(stk),
                StockFactory.getInwardStock(stk),
                StockFactory.getOutwardStock(stk),
                StockFactory.getClosingStock(stk),
                Decimals.get2(stk.getClosingValue())
            });
        }
        // The empty case returns before the total is set, so lTotal keeps its placeholder.
        if (list.isEmpty()) {
            lItemName.setText("NO STOCK");
            return;
        }
        // The name, unit conversion, scale and units for the total come from the first row; every
        // row comes from the same item's load.
        InvStock first = list.get(0);
        lItemName.setText(first.getItemCode() + "  " + first.getItemName());
        lTotal.setText("CLOSING: " + StockFactory.getStrStock(closing, first.getItemUnitConversion(),
                first.getItemUnitScale(), first.getItemUnit(), first.getItemAltUnit())
                + "    VALUE: " + Decimals.get2(value));
    }

    private void initComponents() {
        model = new DefaultTableModel(new Object[]{"ID", "BATCH NO", "GODOWN", "OPENING", "INWARD", "OUTWARD",
            "CLOSING", "CLOSING VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(24);
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        // Columns OPENING through CLOSING VALUE are right-aligned.
        for (int col = 3; col < model.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        ts.autoResize();

        lItemName.setFont(new Font("Tahoma", Font.PLAIN, 18));
        lItemName.setForeground(new Color(0, 102, 102));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 8));
        top.add(lItemName);

        lTotal.setFont(new Font("Tahoma", Font.BOLD, 14));
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(lTotal);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(900, 450);
    }

    long invId;
    /**
     * Starts empty, so a fill never reads null before the worker has run.
     */
    ArrayList<InvStock> list = new ArrayList<>();
    JTable table;
    DefaultTableModel model;
    TableStyle ts;
    JLabel lItemName = new JLabel(" ");
    JLabel lTotal = new JLabel(" ");
}
