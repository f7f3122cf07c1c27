/*
 * Edits the serial part of the invoice number, showing the fixed prefix beside an integer field.
 * On CHANGE it rejects a blank or zero serial, and one that VchNoUtils reports as used in the
 * voucher group by another voucher id. It then writes the serial and prefix plus serial into the
 * shared master. In edit mode the new number is copied into every item and the items and master
 * are written; otherwise only the POS screen is refreshed with the master.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.conf.Application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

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

import px.peasx.db.db.xtra.vch.VchNoUtils;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uiAction.focus.TField;

import uistyle.tf.TextField;

// The serial of the invoice number (CTRL+U): the number becomes the voucher type's prefix and the serial, unless
// another invoice of the group in the financial year has it. A saved invoice is written with its items.
public class Change_InvoiceNumber extends JInternalFrame {

    POS_Components pos;
    InvVoucherMaster master;
    JTextField tf_SlNo = new TextField().integerOnly();
    JLabel L_Message = new JLabel(" ");
    JButton btnSave = new JButton("CHANGE");

    public Change_InvoiceNumber(POS_Components pos) {
        super("CHANGE INVOICE NUMBER", true, true, false, true);
        this.pos = pos;
        this.master = pos.getMaster();
        initComponents();
    }

    private void initComponents() {
        tf_SlNo.setColumns(10);
        tf_SlNo.setFont(new Font("Tahoma", Font.BOLD, 16));
        // A serial of 0 or less shows an empty field rather than a zero.
        tf_SlNo.setText(master.getSlNo() > 0 ? "" + master.getSlNo() : "");
        JLabel prefix = new JLabel(master.getPrefix());
        prefix.setFont(new Font("Tahoma", Font.BOLD, 16));

        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 4));
        row.add(new JLabel("Invoice No"));
        row.add(prefix);
        row.add(tf_SlNo);
        row.add(btnSave);
        L_Message.setBorder(BorderFactory.createEmptyBorder(0, 8, 8, 8));
        // A master with an empty voucher number is labelled (new).
        L_Message.setText("Now: " + (master.getVchNo().isEmpty() ? "(new)" : master.getVchNo()));

        new TField(tf_SlNo).moveTo(btnSave, () -> change());
        btnSave.addActionListener(e -> change());
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        // The focus is set when the frame opens, because before that the field is not yet showing;
        // selectAll lets typing replace the old serial.
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                tf_SlNo.requestFocusInWindow();
                tf_SlNo.selectAll();
            }
        });

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(row, BorderLayout.CENTER);
        getContentPane().add(L_Message, BorderLayout.SOUTH);
        pack();
    }

    private void change() {
        String text = tf_SlNo.getText().trim();
        L_Message.setForeground(Color.RED);
        // Zero counts as blank, so "0" and "000" both parse to 0 and are rejected.
        if (text.isEmpty() || Integer.parseInt(text) == 0) {
            L_Message.setText("Enter the number");
            return;
        }
        int slNo = Integer.parseInt(text);
        // The master's own id is passed so that the invoice does not clash with the number it
        // already holds.
        if (new VchNoUtils().isUsed(master.getVchGroup(), slNo, master.getId())) {
            L_Message.setText(master.getPrefix() + slNo + " is already used");
            return;
        }
        // An invoice without a fiscal year gets the application's year before its number is set.
        if (master.getfYear().isEmpty()) {
            master.setfYear(Application.FISCAL_YEAR);
        }
        master.setSlNo(slNo);
        // With a prefix "INV/" and serial 42 the number becomes "INV/42".
        master.setVchNo(master.getPrefix() + slNo);
        if (pos.isEditMode()) {
            // Each item row carries the voucher number as well, so the rows are renumbered before
            // the items and the master are written.
            pos.getPosItems().getItemList().forEach(v -> v.setVchNo(master.getVchNo()));
            pos.updateAllItems();
            pos.updateMaster(true, true);
        } else {
            pos.getPosUI().setMaster(master);
            pos.getObserver().updateUI(pos.getPosUI());
        }
        // The frame closes only on success; every rejection above returns with a red message and
        // leaves it open.
        dispose();
    }
}
