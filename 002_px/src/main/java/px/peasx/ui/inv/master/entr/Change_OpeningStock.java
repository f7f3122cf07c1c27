/*
 * Loads the stock rows of one item off the event thread. Each batch and godown is shown with its
 * current opening, an editable new opening quantity, an editable rate and the closing stock. SAVE
 * compares each row's typed quantity and rate with the loaded InvStock at the same index. A
 * changed row is written through StockSave with a value of quantity × rate and then reconciled,
 * after which the table is reloaded. The list field is shared by the worker, the table filler and
 * save(), so save() relies on the table rows staying in list order.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.stock.StockLoader;
import px.peasx.db.db.inv.stock.StockSave;
import px.peasx.db.db.inv.stock.Stock_Reconciler;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.StockFactory;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// The opening stock of an item in each batch and godown, typed in the table; its value at the cost before tax.
public class Change_OpeningStock extends JInternalFrame {

    /**
     * These are model column indexes. Only TCOL_QNTY and TCOL_RATE can be edited, and TCOL_ID is
     * hidden from view.
     */
    static final int TCOL_ID = 0;
    static final int TCOL_OPENING = 3;
    static final int TCOL_QNTY = 4;
    static final int TCOL_RATE = 5;
    static final int TCOL_CLOSING = 6;

    public Change_OpeningStock(long itemId) {
        super("OPENING STOCK", true, true, true, true);
        this.itemId = itemId;
        initComponents();
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusOnTable(table);
        btnSave.addActionListener(e -> save());
        load();
    }

    private void load() {
        // The query runs in doInBackground, which replaces list. done() runs on the event thread,
        // so the Swing model is filled there.
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                list = new StockLoader().listById(itemId);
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
        // Rows are cleared before refilling, so the reload after a save does not add them twice.
        ts.clearRows();
        for (InvStock stk : list) {
            // The quantity is shown as plain text without trailing zeros, so 12.500 shows as
            // "12.5" and 10.0 as "10" (not "1E+1"). The rate is shown through Decimals.get6, the
            // same form save() compares against.
            model.addRow(new Object[]{
                String.valueOf(stk.getId()),
                stk.getBatchNO(),
                stk.getGodownName(),
                StockFactory.getOpeningStock(stk),
                BigDecimal.valueOf(stk.getOpeningStock()).stripTrailingZeros().toPlainString(),
                Decimals.get6(stk.getProductValue()),
                StockFactory.getClosingStock(stk)
            });
        }
        // The heading comes from the first row and is skipped when the item has no stock rows. It
        // names the main unit when the conversion is 1 and the alternate unit otherwise.
        if (!list.isEmpty()) {
            InvStock first = list.get(0);
            lItemName.setText(first.getItemCode() + "  " + first.getItemName() + "    (QUANTITY IN "
                    + (first.getItemUnitConversion() == 1 ? first.getItemUnit() : first.getItemAltUnit())
                    + ", VALUE AT THE RATE: COST BEFORE TAX)");
        }
    }

    // writes the rows whose quantity or rate changed, then the closing stock of each
    private void save() {
        // A cell still being edited is committed first. Otherwise its typed text would not yet be
        // in the model, and the row would be compared with the old text.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        int saved = 0;
        for (int row = 0; row < model.getRowCount(); row++) {
            InvStock stk = list.get(row);
            // number() turns an empty or unparsable cell into zero, so a cleared quantity is saved
            // as 0.
            BigDecimal qnty = number(model.getValueAt(row, TCOL_QNTY));
            BigDecimal rate = number(model.getValueAt(row, TCOL_RATE));
            // compareTo ignores scale, so "5" and "5.00" count as equal. A row is skipped only
            // when both the quantity and the rate are unchanged.
            if (qnty.compareTo(BigDecimal.valueOf(stk.getOpeningStock())) == 0
                    && rate.compareTo(new BigDecimal(Decimals.get6(stk.getProductValue()))) == 0) {
                continue;
            }
            // The value saved is quantity × rate, so 12 at 3.5 gives 42.0. The reconcile and the
            // count run only when the update reports changed rows.
            if (new StockSave().updateOpening(stk.getId(), qnty.doubleValue(), qnty.multiply(rate).doubleValue()) > 0) {
                new Stock_Reconciler().reconcile(stk.getId());
                saved++;
            }
        }
        lMessage.setText(saved + " STOCK ROWS SAVED");
        // Reloading replaces list with the stored rows, so the next save compares against what was
        // just written.
        load();
    }

    private BigDecimal number(Object value) {
        String text = value == null ? "" : value.toString().trim();
        try {
            return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private void initComponents() {
        model = new DefaultTableModel(new Object[]{"ID", "BATCH NO", "GODOWN", "OPENING", "NEW OPENING QNTY",
            "RATE", "CLOSING"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return column == TCOL_QNTY || column == TCOL_RATE;
            }
        };
        table = new JTable(model);
        table.setRowHeight(26);
        // terminateEditOnFocusLost commits an edit when focus leaves the table, for example when
        // the user clicks SAVE.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(TCOL_ID);
        ts.cellAlign(TCOL_OPENING, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_RATE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_CLOSING, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

        lItemName.setFont(new Font("Tahoma", Font.PLAIN, 18));
        lItemName.setForeground(new Color(0, 102, 102));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 8));
        top.add(lItemName);

        JPanel bottom = new JPanel(new BorderLayout(10, 6));
        bottom.add(lMessage, BorderLayout.CENTER);
        bottom.add(btnSave, BorderLayout.EAST);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(900, 420);
    }

    long itemId;
    ArrayList<InvStock> list = new ArrayList<>();
    JTable table;
    DefaultTableModel model;
    TableStyle ts;
    JLabel lItemName = new JLabel(" ");
    JLabel lMessage = new JLabel(" ");
    JButton btnSave = new JButton("SAVE");
}
