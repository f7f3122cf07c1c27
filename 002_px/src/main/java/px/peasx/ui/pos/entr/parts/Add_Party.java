/*
 * Collects a party's name and contact fields in a two-column grid. On SAVE it builds a Ledgers
 * record and stores it with LedgerUpdater under the ledger group given at construction, then
 * stores its address. ENTER walks from field to field and ends on the SAVE button, and ESC closes
 * without saving. An empty name or a failed save keeps the frame open with a red message.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.conf.Application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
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

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.db.ledger.LedgerUpdater;
import px.accounts.v3.models.Ledgers;
import px.peasx.ui.pos.entr.utils.POSObserver;

import uiAction.focus.BtnKeys;
import uiAction.focus.TField;

import uistyle.tf.TextField;

// A new party of an invoice (CTRL+N on the party field): a ledger of the group (25 SUNDRY CREDITORS,
// 26 SUNDRY DEBTORS) with its address; the party is then picked by name in the party field.
public class Add_Party extends JInternalFrame {

    /**
     * The group id is handed to LedgerUpdater.save and also chooses the frame title by comparison
     * with SUNDRY_DEBTORS.
     */
    long ledgerGroup;
    POSObserver observer;

    JTextField tf_Name = new TextField().text();
    JTextField tf_Alias = new TextField().text();
    JTextField tf_Address = new TextField().text();
    JTextField tf_City = new TextField().text();
    JTextField tf_State = new TextField().text();
    JTextField tf_StateCode = new TextField().text();
    JTextField tf_Zip = new TextField().text();
    JTextField tf_Phone = new TextField().text();
    JTextField tf_Email = new TextField().text();
    JTextField tf_Gstn = new TextField().text();
    JLabel L_Message = new JLabel(" ");
    JButton btnSave = new JButton("SAVE");

    public Add_Party(long ledgerGroup, POSObserver observer) {
        // The flags make the frame resizable, closable and iconifiable but not maximizable.
        super(ledgerGroup == LedgerList2.SUNDRY_DEBTORS ? "NEW CUSTOMER" : "NEW SUPPLIER", true, true, false, true);
        this.ledgerGroup = ledgerGroup;
        this.observer = observer;
        initComponents();
    }

    private void initComponents() {
        // State starts as the company's state, so a party in the same state needs no typing there.
        tf_State.setText(Application.getCompany().getState());
        // fields and labels are parallel arrays, and their order sets both the grid rows and the
        // ENTER order.
        JTextField[] fields = {tf_Name, tf_Alias, tf_Address, tf_City, tf_State, tf_StateCode, tf_Zip, tf_Phone, tf_Email, tf_Gstn};
        String[] labels = {"Name *", "Alias", "Address", "City", "State", "State Code", "PIN / Zip", "Phone No", "Email", "GSTN"};
        JPanel form = new JPanel(new GridLayout(0, 2, 6, 4));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 4, 10));
        for (int i = 0; i < fields.length; i++) {
            fields[i].setColumns(22);
            form.add(new JLabel(labels[i]));
            form.add(fields[i]);
            // Each field hands the focus to the next one; for the last, GSTN at i = 9, i + 1 = 10
            // is not below 10, so it moves to SAVE.
            new TField(fields[i]).moveTo(i + 1 < fields.length ? fields[i + 1] : btnSave);
        }
        tf_Name.setFont(tf_Name.getFont().deriveFont(Font.BOLD));

        btnSave.addActionListener(e -> save());
        new BtnKeys(btnSave).setENTER();
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        JPanel bottom = new JPanel(new BorderLayout());
        bottom.setBorder(BorderFactory.createEmptyBorder(4, 10, 8, 10));
        bottom.add(L_Message, BorderLayout.CENTER);
        JPanel btn = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        btn.add(btnSave);
        bottom.add(btn, BorderLayout.EAST);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    private void save() {
        // The name is trimmed and upper-cased, so "  ram " is stored as "RAM"; a name of only
        // spaces counts as empty.
        String name = tf_Name.getText().trim().toUpperCase();
        if (name.isEmpty()) {
            L_Message.setForeground(Color.RED);
            L_Message.setText("Enter the name");
            tf_Name.grabFocus();
            return;
        }
        Ledgers ledger = new Ledgers();
        ledger.setLedgerName(name);
        // A blank alias falls back to the name, so every saved ledger has an alias.
        ledger.setLedgerAlias(tf_Alias.getText().trim().isEmpty() ? name : tf_Alias.getText().trim().toUpperCase());
        ledger.setAddress(tf_Address.getText().trim());
        ledger.setCity(tf_City.getText().trim());
        ledger.setState(tf_State.getText().trim());
        ledger.setStateCode(tf_StateCode.getText().trim());
        ledger.setZip(tf_Zip.getText().trim());
        ledger.setPhoneNo(tf_Phone.getText().trim());
        ledger.setEmail(tf_Email.getText().trim());
        ledger.setGstn(tf_Gstn.getText().trim().toUpperCase());

        LedgerUpdater updater = new LedgerUpdater();
        // A return of zero is taken as failure, and the frame stays open for a retry with no
        // address written.
        if (updater.save(ledger, ledgerGroup) == 0) {
            L_Message.setForeground(Color.RED);
            L_Message.setText("Not saved. Please retry");
            return;
        }
        // The address is written only after the ledger save succeeded, using the same Ledgers
        // object.
        updater.saveAddress(ledger);
        dispose();
    }
}
