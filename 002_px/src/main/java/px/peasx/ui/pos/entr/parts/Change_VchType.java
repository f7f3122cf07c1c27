/*
 * Lists the voucher types of the current invoice's group in a read-only table, preselecting the
 * current type, and applies the one chosen by ENTER or by a double-click. change swaps the type on
 * the shared POS_Components master while keeping its ledger id and rebuilding the voucher number
 * from the new prefix. It then either re-types and writes all items and the master in edit mode,
 * or has the observer refresh an unsaved invoice that already has a serial. ESC closes the frame.
 */
package px.peasx.ui.pos.entr.parts;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.xtra.vch.VoucherSetup;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherType;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uiAction.table.TableKeysAction;
import uistyle.table.style.TableStyle;

// The voucher types of the invoice's group (F11): ENTER on one makes it the invoice's type (name, prefix, print
// name and default ledgers); the party stays. A saved invoice is written again with its items and ledger; the screen
// hears it, or the new number of an unsaved one, through updateUI of its observer.
public class Change_VchType extends JInternalFrame {

    POS_Components pos;
    POSObserver observer;
    /**
     * Kept in the same order as the table rows, which have no sorter, so a selected row index is
     * used directly as an index into this list.
     */
    ArrayList<InvVoucherType> types;
    JTable table;

    public Change_VchType(POS_Components pos, POSObserver observer) {
        super("CHANGE VOUCHER TYPE", true, true, true, true);
        this.pos = pos;
        this.observer = observer;
        initComponents();
    }

    private void initComponents() {
        DefaultTableModel model = new DefaultTableModel(new Object[]{"VOUCHER TYPE", "PRINT NAME", "PREFIX"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(26);
        new TableStyle(table).changeHeader();
        // Loaded once, when the frame opens, for the group the invoice has at that moment.
        types = VoucherSetup.getList(pos.getMaster().getVchGroup());
        for (InvVoucherType t : types) {
            model.addRow(new Object[]{t.getVoucherName(), t.getPrintName(), t.getVchPrefix()});
            // Matching is by voucher name; if several types share the name, the last match stays
            // selected, and if none matches, the first row is chosen below so that a non-empty
            // list always has a selection.
            if (t.getVoucherName().equals(pos.getMaster().getVchType())) {
                table.setRowSelectionInterval(model.getRowCount() - 1, model.getRowCount() - 1);
            }
        }
        if (table.getSelectedRow() < 0 && !types.isEmpty()) {
            table.setRowSelectionInterval(0, 0);
        }

        // ENTER and a double-click both pass the selected row to change, which ignores -1.
        new TableKeysAction(table).onENTER(() -> change(table.getSelectedRow()));
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    change(table.getSelectedRow());
                }
            }
        });
        // Bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so ESC closes the frame whichever of
        // its components has focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        JLabel head = new JLabel("Current: " + pos.getMaster().getVchType() + "   (ENTER to change, ESC to close)");
        head.setFont(new Font("Tahoma", 0, 14));
        head.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(head, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        // Asks for focus so that arrows and ENTER reach the table at once; the request may only
        // take effect once the frame is shown.
        table.requestFocusInWindow();
    }

    private void change(int row) {
        // An empty table or no selection gives -1, and nothing changes.
        if (row < 0) {
            return;
        }
        InvVoucherMaster master = pos.getMaster();
        // The ledger id is saved before setInvVoucherType and restored after it, so the party
        // stays even if the new type brings its own ledger.
        long ledgerId = master.getLedgerId();
        pos.setInvVoucherType(types.get(row));
        master.setLedgerId(ledgerId);
        // A serial above zero is rebuilt with the new prefix, e.g. prefix "CS" and serial 15 give
        // "CS15"; with serial 0 the number set by the type is kept.
        if (master.getSlNo() > 0) {
            master.setVchNo(master.getPrefix() + master.getSlNo());
        }
        // The items get the new group, type, tax and inventory directions and the new number
        // before updateAllItems and updateMaster write them, so the items and the master agree.
        if (pos.isEditMode()) {
            pos.getPosItems().changeIoType(master.getVchGroup(), master.getVchType(), master.getTaxIO(),
                    master.getInventoryIO());
            pos.getPosItems().getItemList().forEach(v -> v.setVchNo(master.getVchNo()));
            pos.updateAllItems();
            pos.updateMaster(true, true);
        } else if (master.getSlNo() > 0) {
            observer.updateUI(pos.getPosUI());
        }
        // The frame closes after every valid choice, whichever branch ran.
        dispose();
    }
}
