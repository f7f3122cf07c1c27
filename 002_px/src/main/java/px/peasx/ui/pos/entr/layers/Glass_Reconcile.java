/*
 * Lists each line of the open invoice next to the stock figure loaded for its item, godown and
 * batch. The button runs the stock reconciler for the invoice's voucher id off the event thread.
 * When that work ends, the items are reloaded through the shared POS_Components and the table is
 * rebuilt from them, so the figures shown are read after the reconcile. ESC disposes the frame.
 */
package px.peasx.ui.pos.entr.layers;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.stock.Stock_Reconciler;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uistyle.table.style.TableStyle;

// The stock of the invoice's items (CTRL+R): RECONCILE works out again the inward, outward and closing stock of
// each item's stock row from all the vouchers, then the invoice is read again and the screen hears it.
public class Glass_Reconcile extends JInternalFrame {

    POSObserver observer;
    POS_Components pos;
    JTable table;
    DefaultTableModel model;
    JLabel L_Message = new JLabel(" ");
    JButton btnReconcile = new JButton("RECONCILE");

    public Glass_Reconcile(POSObserver observer, POS_Components pos) {
        // The invoice number goes into the title; the four true flags make the frame resizable,
        // closable, maximizable and iconifiable.
        super("RECONCILE STOCK - " + pos.getMaster().getVchNo(), true, true, true, true);
        this.observer = observer;
        this.pos = pos;
        initComponents();
        // showStock fills the model that initComponents creates, so these two calls must stay in
        // this order.
        showStock();
    }

    private void initComponents() {
        // The rows are read-only; column 4 holds the billed quantity with its unit and column 5
        // the stock text, and both are right-aligned below.
        model = new DefaultTableModel(new Object[]{"#", "CODE", "ITEM", "BATCH", "QNTY", "STOCK"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(24);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        table.getColumnModel().getColumn(2).setPreferredWidth(320);

        btnReconcile.addActionListener(e -> reconcile());
        // ESC is bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so it closes the frame
        // whichever child has the focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 4));
        bottom.add(L_Message);
        bottom.add(btnReconcile);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
    }

    // each line with the current stock of its item in its godown and batch
    private void showStock() {
        // Clearing first lets the table be rebuilt after a reconcile without doubled rows; slNo
        // counts from 1 in the order of the item list.
        model.setRowCount(0);
        int slNo = 0;
        for (InvVoucher v : pos.getPosItems().getItemList()) {
            // One inventory lookup runs per line on the calling thread, so an item that appears on
            // two lines is looked up twice.
            String stock = new InventoryLoader().getInventory(v.getItemId(), v.getGodownId(), v.getBatchNo()).getStrStock();
            model.addRow(new Object[]{++slNo, v.getItemCode(), v.getItemName(), v.getBatchNo(),
                v.getQntyStrBilled() + " " + v.getUnit(), stock});
        }
    }

    private void reconcile() {
        // The button stays disabled until done(), so a second reconcile cannot start while one is
        // running.
        btnReconcile.setEnabled(false);
        L_Message.setText("Reconciling...");
        new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                new Stock_Reconciler().reconcileVoucherItems(pos.getMaster().getId());
                return null;
            }

            @Override
            protected void done() {
                // done() runs on the event dispatch thread after the background call ends, so
                // reloading the items and refreshing the table here is allowed for Swing.
                pos.reloadItems();
                showStock();
                L_Message.setText("Stock reconciled.");
                btnReconcile.setEnabled(true);
            }
        }.execute();
    }
}
