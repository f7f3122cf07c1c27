/*
 * Creates a ledger or edits the name, alias and group of an existing one, depending on whether the
 * id passed in is 0. The constructor builds the form and loads its data straight away. Every group
 * from GroupBalance goes into the combo box as an id–name pair. For a non-zero id, the ledger's
 * stored name, alias and group are then read as JSON and shown. save checks the name and group,
 * builds a new Ledgers object carrying the id and passes it with the chosen group id to
 * LedgerUpdater.save, closing the frame when a positive id comes back.
 */
package px.accounts.v3ui.account.ledger.ui;

import com.peasx.desktop.utils.xtra.KeyValue;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.json.JSONArray;
import org.json.JSONObject;

import px.accounts.v3.db.ledger.GroupBalance;
import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.db.ledger.LedgerUpdater;
import px.accounts.v3.models.Ledgers;

import uiAction.win.WinKeysAction;

// A ledger's name, alias and group: edits the ledger of the id, or makes a new one for id 0.
public class Ledger_New extends JInternalFrame {

	public Ledger_New(long ledgerId) {
		// The title depends only on the id: 0 gives NEW LEDGER, any other value EDIT LEDGER.
		super(ledgerId == 0 ? "NEW LEDGER" : "EDIT LEDGER", true, true, true, true);
		this.ledgerId = ledgerId;
		initComponents();
		loadData();
	}

	private void initComponents() {
		JPanel form = new JPanel(new GridLayout(3, 2, 8, 8));
		form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		form.add(new JLabel("LEDGER NAME"));
		form.add(tfName);
		form.add(new JLabel("ALIAS"));
		form.add(tfAlias);
		form.add(new JLabel("GROUP"));
		form.add(cbGroup);

		JButton bSave = new JButton("SAVE");
		bSave.addActionListener(e -> save());
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 6));
		bottom.add(bSave);

		setLayout(new BorderLayout());
		add(form, BorderLayout.NORTH);
		add(bottom, BorderLayout.SOUTH);
		new WinKeysAction(this).setCTRL_E(this::save);
	}

	private void loadData() {
		JSONArray groups = new GroupBalance().getGroups();
		for (int i = 0; i < groups.length(); i++) {
			JSONObject g = groups.getJSONObject(i);
			cbGroup.addItem(new KeyValue(g.getLong("ID"), g.getString("GROUP_NAME")));
		}
		// A new ledger stops here, with empty fields and the combo box on the first group added.
		if (ledgerId == 0) {
			return;
		}
		JSONObject ledger = new LedgerLoader().getJLedger(ledgerId);
		// optString with a default leaves the field empty instead of failing when the JSON lacks
		// the key.
		tfName.setText(ledger.optString("LEDGER_NAME", "").trim());
		tfAlias.setText(ledger.optString("LEDGER_ALIAS", "").trim());
		long groupId = ledger.optLong("LEDGER_GROUP", 0);
		// If no group matches the stored group id (0 when the key is missing), the combo box keeps
		// the first group, which JComboBox selects when the first item is added.
		for (int i = 0; i < cbGroup.getItemCount(); i++) {
			if (cbGroup.getItemAt(i).getLong() == groupId) {
				cbGroup.setSelectedIndex(i);
			}
		}
	}

	private void save() {
		String name = tfName.getText().trim().toUpperCase();
		if (name.isEmpty() || cbGroup.getSelectedItem() == null) {
			JOptionPane.showMessageDialog(this, "Enter the ledger name and its group.");
			return;
		}
		// Only the id, name and alias are set on the object; the group id travels to save as a
		// separate argument.
		Ledgers ledger = new Ledgers();
		ledger.setId(ledgerId);
		ledger.setLedgerName(name);
		// An empty alias takes the name; for example, the name "cash box" with no alias is saved
		// as "CASH BOX" in both.
		ledger.setLedgerAlias(tfAlias.getText().trim().isEmpty() ? name : tfAlias.getText().trim().toUpperCase());
		long id = new LedgerUpdater().save(ledger, ((KeyValue) cbGroup.getSelectedItem()).getLong());
		if (id > 0) {
			JOptionPane.showMessageDialog(this, "Ledger saved.");
			doDefaultCloseAction();
		}
	}

	long ledgerId;
	JTextField tfName = new JTextField(30);
	JTextField tfAlias = new JTextField(30);
	JComboBox<KeyValue> cbGroup = new JComboBox<>();
}
