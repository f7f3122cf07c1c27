/*
 * Lists the entries of every ledger in one ledger group between two dates, as a statement with a
 * running balance. The date pickers start at the application's report period. loadData runs when
 * the frame opens and again on LOAD. It looks up the group's heading and maps each ledger id of
 * the group to its name. It then starts from GroupBalance's balance at the from date and adds each
 * entry's debit less its credit, writing the running balance on every row. The footer shows the
 * entry count, total debit, total credit and the closing balance.
 */
package px.accounts.v3ui.account.lgroup.ui;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;
import org.json.JSONArray;

import globals.DateSetter;

import px.accounts.v3.db.ledger.GroupBalance;
import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Accounts;
import px.accounts.v3.models.Ledgers;

import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

// The entries of all ledgers of a group in a period (the report period, Duration.getAppDuration, to start),
// after the balance brought forward, with the running balance.
public class Group_Statement extends JInternalFrame {

	public Group_Statement(long groupId) {
		super("GROUP STATEMENT", true, true, true, true);
		this.groupId = groupId;
		initComponents();
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				loadData();
			}
		});
	}

	private void initComponents() {
		// The report period is a {start, end} pair in milliseconds, used here only to set the
		// pickers' first dates.
		long[] period = Duration.getAppDuration();
		dtFrom.setFormats(Application.DATE_FORMAT);
		dtTo.setFormats(Application.DATE_FORMAT);
		dtFrom.setDate(new Date(period[0]));
		dtTo.setDate(new Date(period[1]));
		lHead.setFont(new Font("Tahoma", Font.BOLD, 16));
		JButton bLoad = new JButton("LOAD");
		bLoad.addActionListener(e -> loadData());

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(lHead);
		top.add(new JLabel("  FROM"));
		top.add(dtFrom);
		top.add(new JLabel("TO"));
		top.add(dtTo);
		top.add(bLoad);

		table.setRowHeight(26);
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		// Columns 5 to 7 are DEBIT, CREDIT and BALANCE, aligned right; column 8 is the DR/CR side.
		for (int i = 5; i <= 7; i++) {
			ts.cellAlign(i, TableStyle.CELL_ALIGN_RIGHT);
		}
		ts.cellAlign(8, TableStyle.CELL_ALIGN_CENTER);

		lTotal.setFont(new Font("Tahoma", Font.BOLD, 13));
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 6));
		bottom.add(lTotal);

		setLayout(new BorderLayout());
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);

		WinKeysAction wKeys = new WinKeysAction(this);
		wKeys.setFocusOnTable(table);
		wKeys.setFocusDuration(dtFrom);
	}

	void loadData() {
		// The period is read from the pickers, so the dates shown on screen, not the report
		// period, bound the query.
		long[] period = DatePkrs.getPeriod(dtFrom, dtTo);
		GroupBalance gb = new GroupBalance();
		JSONArray groups = gb.getGroups();
		for (int i = 0; i < groups.length(); i++) {
			if (groups.getJSONObject(i).getLong("ID") == groupId) {
				lHead.setText(groups.getJSONObject(i).getString("GROUP_NAME"));
			}
		}
		// Ledger names are read once into a map so that each entry row finds its ledger without
		// another query; an entry whose ledger id is not in the group's list shows an empty name.
		Map<Long, String> names = new HashMap<>();
		for (Ledgers l : new LedgerList2().search("", groupId)) {
			names.put(l.getId(), l.getLedgerName());
		}

		new TableStyle(table).clearRows();
		DateSetter ds = new DateSetter();
		// The brought-forward row carries the balance at the from date, dated with the from date,
		// with its debit and credit cells left empty.
		double balance = gb.getBalance(groupId, period[0]);
		model.addRow(new Object[] { ds.LongToStrDate(period[0]), "", "BALANCE B/F", "", "", "", "",
				Decimals.get2(Math.abs(balance)), drCr(balance) });
		double debit = 0;
		double credit = 0;
		ArrayList<Accounts> list = gb.getEntries(groupId, period[0], period[1]);
		for (Accounts ac : list) {
			// A debit raises the balance and a credit lowers it, so positive means DR: an opening
			// 500, then a debit of 200, then a credit of 900 shows 700 DR and then 200 CR.
			balance += ac.getDebit() - ac.getCredit();
			debit += ac.getDebit();
			credit += ac.getCredit();
			model.addRow(new Object[] { ds.LongToStrDate(ac.getLongdate()), names.getOrDefault(ac.getLedgerId(), ""),
					ac.getParticulars(), ac.getVoucherType(), ac.getVoucherNo(), Decimals.get2(ac.getDebit(), true),
					Decimals.get2(ac.getCredit(), true), Decimals.get2(Math.abs(balance)), drCr(balance) });
		}
		// The closing figure is the last running balance, so with no entries it equals the balance
		// brought forward.
		lTotal.setText(list.size() + " ENTRIES     DEBIT : " + Decimals.get2(debit) + "     CREDIT : " + Decimals.get2(credit)
				+ "     CLOSING : " + Decimals.get2(Math.abs(balance)) + " " + drCr(balance));
	}

	/**
	 * Zero gives an empty side rather than DR or CR.
	 */
	String drCr(double balance) {
		return balance < 0 ? "CR" : balance > 0 ? "DR" : "";
	}

	long groupId;
	JXDatePicker dtFrom = new JXDatePicker();
	JXDatePicker dtTo = new JXDatePicker();
	JLabel lHead = new JLabel("GROUP");
	/**
	 * Every cell refuses edits; the column order must match the alignment indexes in
	 * initComponents.
	 */
	DefaultTableModel model = new DefaultTableModel(new Object[] { "DATE", "LEDGER", "PARTICULARS", "VCH TYPE", "VCH NO",
			"DEBIT", "CREDIT", "BALANCE", "DR/CR" }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	JTable table = new JTable(model);
	JLabel lTotal = new JLabel(" ");
}
