/*
 * A six-row form collects the name, phone, address, city, email and GSTN, and TField links each
 * field to the next, ending on SAVE. save validates the input, stores the ledger under
 * SUNDRY_DEBTORS and then its address, reloads the stored ledger by its new id and passes it to
 * the OnLedgerPicked callback before closing. The no-argument constructor has no callback, so
 * saving there only creates the ledger. Problems are shown in the message line and the window
 * stays open.
 */
package px.supermart.pos.entr.parts;

import com.peasx.desktop.conf.Application;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.db.ledger.LedgerUpdater;
import px.accounts.v3.models.Ledgers;
import px.peasx.ui.pos.entr.parts.OnLedgerPicked;

import uiAction.focus.TField;

import uistyle.tf.TextField;

// A new customer (a SUNDRY DEBTORS ledger with its address); the screen that asked for it gets the new ledger.
public class Add_Customer extends JInternalFrame {

    public Add_Customer() {
        this("", null);
    }

    public Add_Customer(OnLedgerPicked picked) {
        this("", picked);
    }

    /**
     * The phone number is filled in after the form is built, so a caller that searched by phone
     * can open the window with that number already typed.
     */
    public Add_Customer(String phoneNo, OnLedgerPicked picked) {
        super("NEW CUSTOMER", true, true, true, true);
        this.picked = picked;
        initComponents();
        tf_Phone.setText(phoneNo);
    }

    private void initComponents() {
        JPanel form = new JPanel(new GridLayout(6, 2, 6, 6));
        form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        form.add(new JLabel("Customer Name"));
        form.add(tf_Name);
        form.add(new JLabel("Phone No"));
        form.add(tf_Phone);
        form.add(new JLabel("Address"));
        form.add(tf_Address);
        form.add(new JLabel("City"));
        form.add(tf_City);
        form.add(new JLabel("Email"));
        form.add(tf_Email);
        form.add(new JLabel("GSTN"));
        form.add(tf_Gstn);

        JPanel bottom = new JPanel(new BorderLayout());
        bottom.setBorder(BorderFactory.createEmptyBorder(0, 12, 12, 12));
        bottom.add(l_Message, BorderLayout.CENTER);
        JPanel btns = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        btns.add(btn_Save);
        bottom.add(btns, BorderLayout.EAST);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);

        new TField(tf_Name).moveTo(tf_Phone);
        new TField(tf_Phone).moveTo(tf_Address);
        new TField(tf_Address).moveTo(tf_City);
        new TField(tf_City).moveTo(tf_Email);
        new TField(tf_Email).moveTo(tf_Gstn);
        new TField(tf_Gstn).moveTo(btn_Save);
        btn_Save.addActionListener(e -> save());
        setSize(460, 300);
    }

    private void save() {
        // The name is trimmed and upper-cased, and the same text is used as the alias; the phone
        // is only trimmed, so the duplicate lookup compares it as typed.
        String name = tf_Name.getText().trim().toUpperCase();
        String phone = tf_Phone.getText().trim();
        if (name.isEmpty()) {
            l_Message.setText("Customer name cannot be empty.");
            return;
        }
        // A phone is optional. When one is given, an existing ledger with that phone (id above 0)
        // blocks the save and the message names its owner, so two customers cannot share a
        // non-empty phone through this form.
        if (!phone.isEmpty()) {
            Ledgers same = new LedgerLoader().getByPhone(phone);
            if (same.getId() > 0) {
                l_Message.setText("Phone no belongs to " + same.getLedgerName());
                return;
            }
        }

        Ledgers ledger = new Ledgers();
        ledger.setLedgerName(name);
        ledger.setLedgerAlias(name);
        ledger.setPhoneNo(phone);
        ledger.setAddress(tf_Address.getText().trim().toUpperCase());
        ledger.setCity(tf_City.getText().trim().toUpperCase());
        ledger.setEmail(tf_Email.getText().trim());
        ledger.setGstn(tf_Gstn.getText().trim().toUpperCase());
        // a counter customer is of the state of the company
        ledger.setState(Application.getCompany().getState());

        LedgerUpdater updater = new LedgerUpdater();
        // An id of 0 means the ledger save failed. Because || stops at the first true test,
        // saveAddress runs only after a non-zero id.
        long id = updater.save(ledger, LedgerList2.SUNDRY_DEBTORS);
        if (id == 0 || updater.saveAddress(ledger) == 0) {
            l_Message.setText("Customer not saved.");
            return;
        }
        // picked is null when the no-argument constructor was used, and then the new ledger is not
        // handed anywhere.
        if (picked != null) {
            // The ledger is read back by id, not passed from memory, so the callback receives the
            // stored record with its new id.
            picked.process(new LedgerLoader().getLedger(id));
        }
        // The window closes only on success, through the frame's default close operation.
        doDefaultCloseAction();
    }

    OnLedgerPicked picked;

    JTextField tf_Name = new TextField().text();
    JTextField tf_Phone = new TextField().text();
    JTextField tf_Address = new TextField().text();
    JTextField tf_City = new TextField().text();
    JTextField tf_Email = new TextField().text();
    JTextField tf_Gstn = new TextField().text();
    JLabel l_Message = new JLabel(" ");
    JButton btn_Save = new JButton("SAVE");
}
