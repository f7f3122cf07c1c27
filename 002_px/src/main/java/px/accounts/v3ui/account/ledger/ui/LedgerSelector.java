/*
 * Shows a search field above a read-only ledger table. On first open it calls loadData with an
 * empty string and focuses the search field. Each later key release in the field calls loadData
 * again with the trimmed text, and the subclass answers through setList, which replaces the list
 * and the rows together. ENTER on a row passes the ledger at the same index to onSelect.
 */
package px.accounts.v3ui.account.ledger.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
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

import px.accounts.v3.models.Ledgers;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// Picks a ledger: typing in the search field runs loadData(text), the subclass hands the ledgers to setList,
// ENTER on a row runs onSelect with that ledger.
public abstract class LedgerSelector extends JInternalFrame {

	public abstract void loadData(String str);

	public abstract void onSelect(Ledgers ledger);

	public LedgerSelector() {
		super("SELECT LEDGER", true, true, true, true);
		initComponents();
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				loadData("");
				tfSearch.grabFocus();
			}
		});
	}

	private void initComponents() {
		tfSearch.setColumns(30);
		tfSearch.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Down and ENTER only move focus to the table, selecting row 0 when no row is
				// selected, so the choice itself is made by ENTER in the table. Any other key
				// release, including arrow and Shift keys, reloads the list.
				if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_ENTER) {
					table.grabFocus();
					if (table.getRowCount() > 0 && table.getSelectedRow() < 0) {
						table.setRowSelectionInterval(0, 0);
					}
				} else {
					loadData(tfSearch.getText().trim());
				}
			}
		});
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(new JLabel("SEARCH LEDGER"));
		top.add(tfSearch);

		table.setRowHeight(26);
		new TableStyle(table).changeHeader();

		setLayout(new BorderLayout());
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(lStatus, BorderLayout.SOUTH);

		new TableKeysAction(table).onENTER(() -> {
			int row = table.getSelectedRow();
			if (row >= 0) {
				// The row index equals the list index because setList adds rows in list order and
				// the table has no row sorter.
				onSelect(list.get(row));
			}
		});
		WinKeysAction wKeys = new WinKeysAction(this);
		wKeys.setFocusOnSearch(tfSearch);
		wKeys.setFocusOnTable(table);
	}

	public void setList(ArrayList<Ledgers> list) {
		// Keeps the given list itself, not a copy. The rows are cleared before new ones are added,
		// so repeated searches do not pile up.
		this.list = list;
		new TableStyle(table).clearRows();
		for (Ledgers l : list) {
			model.addRow(new Object[] { l.getLedgerName(), l.getLedgerAlias(), l.getCity(), l.getPhoneNo(), l.getGstn() });
		}
		lStatus.setText(" " + list.size() + " LEDGERS");
	}

	ArrayList<Ledgers> list = new ArrayList<>();
	JTextField tfSearch = new JTextField();
	DefaultTableModel model = new DefaultTableModel(new Object[] { "LEDGER NAME", "ALIAS", "CITY", "PHONE", "GSTN" }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	/**
	 * Created by a field initializer, which runs before the constructor body calls initComponents.
	 */
	JTable table = new JTable(model);
	JLabel lStatus = new JLabel(" ");
}
