/*
 * An internal frame for one receipt: it lays out the fields, checks that a ledger and a positive
 * amount are set, and leaves loading and writing to the subclass. loadData runs when the frame is
 * first opened, so the subclass can fill the ledger list through setLedgers and, for an edit, the
 * fields through setAcVoucher. The SAVE button and CTRL+E both go through onSave, which calls save
 * only when the check passes; the subclass then reads the getters and writes with insert or
 * update.
 */
package px.accounts.v3ui.account.voucher.pos;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.KeyValue;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.models.AcVoucher;
import px.accounts.v3.models.Ledgers;

import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;

// A receipt against an invoice: date, cash or bank ledger, amount, mode, instrument and bank.
// The subclass loads the ledgers (loadData, on opening) and writes the voucher (save, on SAVE or CTRL+E).
public abstract class POS_ReceiptEntry extends JInternalFrame {

	public abstract void loadData();

	public abstract void save();

	public POS_ReceiptEntry() {
		// Title RECEIPT; the four flags make the frame resizable, closable, maximizable and
		// iconifiable.
		super("RECEIPT", true, true, true, true);
		initComponents();
		// internalFrameOpened fires only on the first showing, so loadData is not repeated when
		// the frame is shown again.
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				loadData();
			}
		});
	}

	private void initComponents() {
		dtDate.setFormats(Application.DATE_FORMAT);
		dtDate.setDate(new Date());
		lVchNo.setFont(new Font("Tahoma", Font.BOLD, 16));
		// CASH, added first, is the mode selected at start and the one clearFields goes back to.
		for (String mode : new String[] { "CASH", "CHEQUE", "NEFT", "RTGS", "UPI", "CARD" }) {
			cbMode.addItem(mode);
		}

		// Eight rows of label and field pairs, filled in the order they are added below.
		JPanel form = new JPanel(new GridLayout(8, 2, 8, 8));
		form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		form.add(new JLabel("RECEIPT NO."));
		form.add(lVchNo);
		form.add(new JLabel("DATE"));
		form.add(dtDate);
		form.add(new JLabel("RECEIVED IN (CASH / BANK)"));
		form.add(cbLedger);
		form.add(new JLabel("AMOUNT"));
		form.add(tfAmount);
		form.add(new JLabel("MODE"));
		form.add(cbMode);
		form.add(new JLabel("INST. NO."));
		form.add(tfInstNo);
		form.add(new JLabel("INST. DATE"));
		form.add(tfInstDate);
		form.add(new JLabel("BANK OF THE PAYER"));
		form.add(tfSrcBank);

		JButton bSave = new JButton("SAVE");
		bSave.addActionListener(e -> onSave());
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 6));
		bottom.add(bSave);

		JPanel center = new JPanel(new BorderLayout());
		center.add(form, BorderLayout.NORTH);
		setLayout(new BorderLayout());
		add(center, BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);
		// CTRL+E takes the same path as the button, so the check in onSave applies to both.
		new WinKeysAction(this).setCTRL_E(this::onSave);
	}

	private void onSave() {
		// A missing ledger (id 0) or an amount that is zero, negative or not a number stops the
		// save; for example "abc" reads as 0 and is refused.
		if (getCashBankLedger() == 0 || getAmount() <= 0) {
			JOptionPane.showMessageDialog(this, "Select the cash / bank ledger and enter the amount.");
			return;
		}
		save();
	}

	public void setLedgers(ArrayList<Ledgers> ledgers) {
		cbLedger.removeAllItems();
		for (Ledgers l : ledgers) {
			cbLedger.addItem(new KeyValue(l.getId(), l.getLedgerName()));
		}
	}

	// shows a saved receipt to edit it
	public void setAcVoucher(AcVoucher vch) {
		setVchNo(vch.getVoucherNo());
		dtDate.setDate(new Date(vch.getLogdate()));
		// Selects the ledger whose id equals the voucher's debit ledger; setLedgers must have run
		// first, else the selection stays as it was.
		for (int i = 0; i < cbLedger.getItemCount(); i++) {
			if (cbLedger.getItemAt(i).getLong() == vch.getDrLedgerId()) {
				cbLedger.setSelectedIndex(i);
			}
		}
		tfAmount.setText(Decimals.get2(vch.getAmount()));
		// A mode that is not in the list leaves the current selection unchanged.
		cbMode.setSelectedItem(vch.getMode());
		tfInstNo.setText(vch.getInstNo());
		tfInstDate.setText(vch.getInstDate());
		tfSrcBank.setText(vch.getBankName());
	}

	public void setVchNo(String vchNo) {
		lVchNo.setText(vchNo);
	}

	public long getVchDate() {
		return DatePkrs.getFirstMillis(dtDate);
	}

	// the id of the cash or bank ledger, 0 for none
	public long getCashBankLedger() {
		// Null when the list is empty or nothing is picked, which gives 0 and makes onSave refuse.
		KeyValue kv = (KeyValue) cbLedger.getSelectedItem();
		return kv == null ? 0 : kv.getLong();
	}

	public double getAmount() {
		String amount = tfAmount.getText().trim();
		try {
			// Blank text counts as 0 without trying to parse it.
			return amount.isEmpty() ? 0 : Double.parseDouble(amount);
		} catch (NumberFormatException e) {
			return 0;	// no number: onSave asks for the amount
		}
	}

	public String getMode() {
		return String.valueOf(cbMode.getSelectedItem());
	}

	public String getInstNo() {
		return tfInstNo.getText().trim();
	}

	public String getInstDate() {
		return tfInstDate.getText().trim();
	}

	public String getSrcBank() {
		return tfSrcBank.getText().trim();
	}

	public int insert(AcVoucher vch) {
		return new DbUpdater().insert(vch);
	}

	public int update(AcVoucher vch) {
		return new DbUpdater().update(vch);
	}

	/**
	 * The receipt number, date and ledger stay as they are, so the next receipt keeps the same
	 * ledger.
	 */
	public void clearFields() {
		tfAmount.setText("");
		cbMode.setSelectedIndex(0);
		tfInstNo.setText("");
		tfInstDate.setText("");
		tfSrcBank.setText("");
	}

	/**
	 * These fields are built with the object, before the constructor body calls initComponents, so
	 * they exist when it lays them out.
	 */
	JLabel lVchNo = new JLabel(" ");
	JXDatePicker dtDate = new JXDatePicker();
	JComboBox<KeyValue> cbLedger = new JComboBox<>();
	JTextField tfAmount = new JTextField(15);
	JComboBox<String> cbMode = new JComboBox<>();
	JTextField tfInstNo = new JTextField(15);
	JTextField tfInstDate = new JTextField(15);
	JTextField tfSrcBank = new JTextField(15);
}
