/*
 * Builds a two-column form. Subclasses add labelled fields through text or amount, and each field
 * is paired with a setter that copies its value back into the shared invoice master. finish must
 * be called after the last field is added; it chains focus, wires the keys and lays out the
 * window. On SAVE every setter runs in the order it was added, and then apply recomputes the
 * totals. Outside edit mode only the master totals are recomputed. In edit mode, a change to the
 * cash discount also recalculates and rewrites every item before the master is written.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uiAction.focus.BtnKeys;
import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;

import uistyle.tf.TextField;

// A small window of more fields of the invoice master (the XtraWin_ windows): each field writes its value to the
// master on SAVE; then the totals are worked out again and a saved invoice is written with its ledger.
abstract class XtraWin extends JInternalFrame {

    POS_Components pos;
    InvVoucherMaster master;
    JPanel form = new JPanel(new GridLayout(0, 2, 6, 4));
    /**
     * setters and fields grow together, one entry each per field, in the order the subclass added
     * them.
     */
    List<Runnable> setters = new ArrayList<>();
    List<JTextField> fields = new ArrayList<>();
    JButton btnSave = new JButton("SAVE");

    XtraWin(String title, POS_Components pos) {
        super(title, true, true, false, true);
        this.pos = pos;
        this.master = pos.getMaster();
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 4, 10));
    }

    JTextField text(String label, String value, Consumer<String> setter) {
        JTextField tf = new TextField().text();
        tf.setText(value);
        // Text is trimmed when saved, so leading or trailing spaces never reach the master.
        add(label, tf, () -> setter.accept(tf.getText().trim()));
        return tf;
    }

    JTextField amount(String label, double value, DoubleConsumer setter) {
        JTextField tf = new TextField().decimal();
        // The value is shown with two decimals. On save it is read back from the field as a
        // double.
        tf.setText(Decimals.get2(value));
        add(label, tf, () -> setter.accept(TFieldValue.getDouble(tf)));
        return tf;
    }

    private void add(String label, JTextField tf, Runnable setter) {
        tf.setColumns(18);
        form.add(new JLabel(label));
        form.add(tf);
        fields.add(tf);
        setters.add(setter);
    }

    // lays out the fields with the SAVE button; ENTER goes from field to field, ESC closes
    void finish() {
        for (int i = 0; i < fields.size(); i++) {
            // ENTER in each field moves to the next field, and from the last field to SAVE. With
            // fields A, B and C, A goes to B, B goes to C, and C goes to the button.
            new TField(fields.get(i)).moveTo(i + 1 < fields.size() ? fields.get(i + 1) : btnSave);
        }
        btnSave.addActionListener(e -> save());
        new BtnKeys(btnSave).setENTER();
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        bottom.add(btnSave);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                // finish needs at least one field, because the first one takes focus and has its
                // text selected when the frame opens.
                fields.get(0).requestFocusInWindow();
                fields.get(0).selectAll();
            }
        });
        pack();
    }

    void save() {
        // The cash discount is read before the setters run so apply can tell whether it changed.
        // For example, 5 before and 7.5 after passes true.
        double cashDisc = master.getCashDiscPercentage();
        setters.forEach(Runnable::run);
        apply(cashDisc != master.getCashDiscPercentage());
        dispose();
    }

    // new totals; a saved invoice (in edit mode) is written with its items and ledger, the screen hears it
    void apply(boolean cashDiscChanged) {
        if (!pos.isEditMode()) {
            pos.calculateMaster();
            return;
        }
        // A new cash discount changes each item's amount, so all items are recalculated and saved.
        // Otherwise only the master totals change.
        if (cashDiscChanged) {
            pos.calculateAll();
            pos.updateAllItems();
        } else {
            pos.calculateMaster();
        }
        pos.updateMaster(true, true);
    }
}
