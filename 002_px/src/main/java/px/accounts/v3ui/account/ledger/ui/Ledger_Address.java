/*
 * Edits the address, tax and contact fields of one existing ledger. The constructor loads the
 * ledger by id through LedgerLoader, sets that id on the loaded object and builds a two-column
 * form filled from it. save runs from the SAVE button or CTRL+E. It copies the trimmed field texts
 * back into the same Ledgers object and passes the object to LedgerUpdater.saveAddress, closing
 * the frame only when a count above zero comes back.
 */
package px.accounts.v3ui.account.ledger.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.db.ledger.LedgerUpdater;
import px.accounts.v3.models.Ledgers;

import uiAction.win.WinKeysAction;

// The address book row of a ledger: address, city, state, PIN, phone, e-mail, GSTIN, PAN.
public class Ledger_Address extends JInternalFrame {

	public Ledger_Address(long ledgerId) {
		super("LEDGER ADDRESS", true, true, true, true);
		ledger = new LedgerLoader().getLedger(ledgerId);
		// The id is set on the loaded object itself, so save's zero check and the update both
		// carry the id this frame was opened with.
		ledger.setId(ledgerId);
		initComponents();
	}

	private void initComponents() {
		JLabel lName = new JLabel(ledger.getLedgerName());
		lName.setFont(new Font("Tahoma", Font.BOLD, 16));
		lName.setBorder(BorderFactory.createEmptyBorder(8, 12, 0, 12));

		// Nine rows of label and field, one per call to row below; adding a field means raising
		// this row count.
		JPanel form = new JPanel(new GridLayout(9, 2, 8, 8));
		form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		row(form, "ADDRESS", tfAddress, ledger.getAddress());
		row(form, "CITY", tfCity, ledger.getCity());
		row(form, "STATE", tfState, ledger.getState());
		row(form, "STATE CODE", tfStateCode, ledger.getStateCode());
		row(form, "PIN CODE", tfZip, ledger.getZip());
		row(form, "PHONE NO.", tfPhone, ledger.getPhoneNo());
		row(form, "E-MAIL", tfEmail, ledger.getEmail());
		row(form, "GSTIN", tfGstn, ledger.getGstn());
		row(form, "PAN", tfPan, ledger.getPanItNo());

		JButton bSave = new JButton("SAVE");
		bSave.addActionListener(e -> save());
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 6));
		bottom.add(bSave);

		JPanel center = new JPanel(new BorderLayout());
		center.add(form, BorderLayout.NORTH);
		setLayout(new BorderLayout());
		add(lName, BorderLayout.NORTH);
		add(center, BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);
		new WinKeysAction(this).setCTRL_E(this::save);
	}

	/**
	 * Each call fills the field and then appends the label and the field, so the order of the
	 * calls sets the order of the form's rows.
	 */
	private void row(JPanel form, String label, JTextField tf, String value) {
		tf.setText(value);
		form.add(new JLabel(label));
		form.add(tf);
	}

	private void save() {
		// An id of 0 gives no ledger to update, so save returns without touching the database.
		if (ledger.getId() == 0) {
			return;
		}
		ledger.setAddress(tfAddress.getText().trim());
		ledger.setCity(tfCity.getText().trim());
		ledger.setState(tfState.getText().trim());
		ledger.setStateCode(tfStateCode.getText().trim());
		ledger.setZip(tfZip.getText().trim());
		ledger.setPhoneNo(tfPhone.getText().trim());
		ledger.setEmail(tfEmail.getText().trim());
		// GSTIN and PAN are trimmed and stored upper-cased; for example " abcde " is saved as
		// "ABCDE".
		ledger.setGstn(tfGstn.getText().trim().toUpperCase());
		ledger.setPanItNo(tfPan.getText().trim().toUpperCase());
		// When saveAddress returns 0 or less, no message appears and the frame stays open with the
		// edits still in the fields.
		if (new LedgerUpdater().saveAddress(ledger) > 0) {
			JOptionPane.showMessageDialog(this, "Address saved.");
			doDefaultCloseAction();
		}
	}

	Ledgers ledger;
	JTextField tfAddress = new JTextField(30);
	JTextField tfCity = new JTextField(30);
	JTextField tfState = new JTextField(30);
	JTextField tfStateCode = new JTextField(30);
	JTextField tfZip = new JTextField(30);
	JTextField tfPhone = new JTextField(30);
	JTextField tfEmail = new JTextField(30);
	JTextField tfGstn = new JTextField(30);
	JTextField tfPan = new JTextField(30);
}
