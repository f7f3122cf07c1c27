/*
 * Shows, in an internal frame, the ledgers of one ledger group, each with its balance split into
 * an amount and a DR/CR side. The constructor builds the components and then calls the subclass's
 * setTableKeys. The database reads wait in loadData, which runs when the frame is first opened.
 * loadData finds the group's name for the heading, then fills the table from the group's ledger
 * list, asking LedgerBalance for one balance per ledger. Subclasses reach the rows through
 * getTable and through getSelectedId, which reads the hidden ID column.
 */
package px.accounts.v3ui.account.ledger.ui;

import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import org.json.JSONArray;

import px.accounts.v3.db.ledger.GroupBalance;
import px.accounts.v3.db.ledger.LedgerBalance;
import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Ledgers;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// The ledgers of a group with their balances; the subclass sets the table keys (setTableKeys).
public abstract class LedgerView_ByGroup extends JInternalFrame {

	public abstract void setTableKeys();

	/**
	 * setTableKeys runs after initComponents, so the subclass finds the table already built and
	 * styled; loadData waits for the opened event, so nothing is read from the database until the
	 * frame is shown.
	 */
	public LedgerView_ByGroup(long ledgerGroupId) {
		super("LEDGERS", true, true, true, true);
		this.ledgerGroupId = ledgerGroupId;
		initComponents();
		setTableKeys();
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				loadData();
			}
		});
	}

	private void initComponents() {
		lHead.setFont(new Font("Tahoma", Font.BOLD, 16));
		tfSearch.setColumns(25);
		// The filter is bound to key presses in the search field and narrows the rows already
		// loaded rather than running a new query.
		new TableRowFilter(table).filterOnKeyPress(tfSearch);
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(lHead);
		top.add(new JLabel("   SEARCH"));
		top.add(tfSearch);

		table.setRowHeight(26);
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		// Column 0 holds the ledger id; it is hidden from view but stays in the model, where
		// getSelectedId reads it.
		ts.HideColumn(0);
		ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(6, TableStyle.CELL_ALIGN_CENTER);

		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		bottom.add(new JLabel("ENTER : STATEMENT     CTRL+ENTER : EDIT LEDGER     U : ADDRESS"));

		setLayout(new BorderLayout());
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);

		WinKeysAction wKeys = new WinKeysAction(this);
		wKeys.setFocusOnSearch(tfSearch);
		wKeys.setFocusOnTable(table);
	}

	/**
	 * The group loop does not stop at a match; if no group has the id, the heading keeps the text
	 * it already had.
	 */
	void loadData() {
		JSONArray groups = new GroupBalance().getGroups();
		for (int i = 0; i < groups.length(); i++) {
			if (groups.getJSONObject(i).getLong("ID") == ledgerGroupId) {
				lHead.setText(groups.getJSONObject(i).getString("GROUP_NAME"));
			}
		}
		// The rows are cleared before the refill, so a repeated load does not append the same
		// ledgers again.
		new TableStyle(table).clearRows();
		// The empty search text with the group id asks for the ledgers of this group.
		ArrayList<Ledgers> list = new LedgerList2().search("", ledgerGroupId);
		LedgerBalance lb = new LedgerBalance();
		for (Ledgers l : list) {
			// One balance query per ledger; a negative balance shows its absolute value with CR
			// and a positive one with DR, so -1250.5 appears as 1250.5 (formatted by
			// Decimals.get2) CR, and zero has no side.
			double balance = lb.getBalance(l.getId());
			model.addRow(new Object[] { l.getId(), l.getLedgerName(), l.getLedgerAlias(), l.getCity(), l.getPhoneNo(),
					Decimals.get2(Math.abs(balance)), balance < 0 ? "CR" : balance > 0 ? "DR" : "" });
		}
	}

	public JTable getTable() {
		return table;
	}

	// the id of the selected ledger, 0 when none is selected
	public long getSelectedId() {
		// The row check comes first, so the model is read only when a row is selected.
		return table.getSelectedRow() < 0 ? 0 : new TableStyle(table).getLong(0);
	}

	long ledgerGroupId;
	JLabel lHead = new JLabel("LEDGERS");
	JTextField tfSearch = new JTextField();
	/**
	 * Every cell refuses edits, so the table is read-only; the column order here must match the
	 * indexes hidden (0) and aligned (5, 6) in initComponents.
	 */
	DefaultTableModel model = new DefaultTableModel(
			new Object[] { "ID", "LEDGER NAME", "ALIAS", "CITY", "PHONE", "BALANCE", "DR/CR" }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	JTable table = new JTable(model);
}
