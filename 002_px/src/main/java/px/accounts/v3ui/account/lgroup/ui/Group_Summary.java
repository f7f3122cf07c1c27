/*
 * Lists the ledger groups returned by GroupBalance.getSummary for a date range, each with its
 * parent group, opening balance, the period's debits and credits, and a closing balance worked out
 * here. The pickers start at the application's report period. loadData runs when the frame opens
 * and again on LOAD. ENTER and CTRL+ENTER on the table call the subclass's onEnter and onCtrlEnter
 * only while a row is selected. The subclass can then read getSelectedId and getPeriod for that
 * row.
 */
package px.accounts.v3ui.account.lgroup.ui;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Date;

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
import org.json.JSONObject;

import px.accounts.v3.db.ledger.GroupBalance;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

// Every ledger group with entries: balance brought forward, debits and credits of the period, closing balance.
// ENTER runs onEnter, CTRL+ENTER onCtrlEnter on the selected group (getSelectedId, getPeriod).
public abstract class Group_Summary extends JInternalFrame {

	public abstract void onEnter();

	public abstract void onCtrlEnter();

	public Group_Summary() {
		super("LEDGER GROUP SUMMARY", true, true, true, true);
		initComponents();
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				loadData();
			}
		});
	}

	private void initComponents() {
		long[] period = Duration.getAppDuration();
		dtFrom.setFormats(Application.DATE_FORMAT);
		dtTo.setFormats(Application.DATE_FORMAT);
		dtFrom.setDate(new Date(period[0]));
		dtTo.setDate(new Date(period[1]));
		JLabel lHead = new JLabel("GROUP SUMMARY");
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
		// Column 0 holds the group id: hidden from view, but read by getSelectedId.
		ts.HideColumn(0);
		// Columns 3 to 6 are OPENING, DEBIT, CREDIT and CLOSING, aligned right; column 7 is the
		// DR/CR side.
		for (int i = 3; i <= 6; i++) {
			ts.cellAlign(i, TableStyle.CELL_ALIGN_RIGHT);
		}
		ts.cellAlign(7, TableStyle.CELL_ALIGN_CENTER);

		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		bottom.add(new JLabel("ENTER : GROUP STATEMENT     CTRL+ENTER : LEDGERS"));

		setLayout(new BorderLayout());
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);

		TableKeysAction tKeys = new TableKeysAction(table);
		// The selection check keeps the subclass hooks from running on an empty table or with no
		// row chosen.
		tKeys.onENTER(() -> {
			if (table.getSelectedRow() >= 0) {
				onEnter();
			}
		});
		tKeys.onCtrlEnter(() -> {
			if (table.getSelectedRow() >= 0) {
				onCtrlEnter();
			}
		});
		WinKeysAction wKeys = new WinKeysAction(this);
		wKeys.setFocusOnTable(table);
		wKeys.setFocusDuration(dtFrom);
	}

	void loadData() {
		// getPeriod reads the pickers each time it is called, so a hook sees the dates now on
		// screen, which may differ from those the rows were loaded for if they were changed
		// without LOAD.
		long[] period = getPeriod();
		new TableStyle(table).clearRows();
		JSONArray rows = new GroupBalance().getSummary(period[0], period[1]);
		for (int i = 0; i < rows.length(); i++) {
			JSONObject r = rows.getJSONObject(i);
			double opening = r.getDouble("OPENING");
			// The closing is opening plus debit minus credit; an opening of -300 (CR) with a debit
			// of 1000 and a credit of 200 gives 500 DR.
			double closing = opening + r.getDouble("DEBIT") - r.getDouble("CREDIT");
			// The opening cell joins the amount and its side into one text, while the closing side
			// has its own DR/CR column; the group names are trimmed.
			model.addRow(new Object[] { r.getLong("ID"), r.getString("GROUP_NAME").trim(), r.getString("PARENT_GROUP_NAME").trim(),
					Decimals.get2(Math.abs(opening)) + " " + drCr(opening), Decimals.get2(r.getDouble("DEBIT")), Decimals.get2(r.getDouble("CREDIT")),
					Decimals.get2(Math.abs(closing)), drCr(closing) });
		}
	}

	String drCr(double balance) {
		return balance < 0 ? "CR" : balance > 0 ? "DR" : "";
	}

	/**
	 * Reads the hidden id column through TableStyle; the ENTER hooks call it only after confirming
	 * that a row is selected.
	 */
	public long getSelectedId() {
		return new TableStyle(table).getLong(0);
	}

	// {first millis of the from day, last millis of the to day}
	public long[] getPeriod() {
		return DatePkrs.getPeriod(dtFrom, dtTo);
	}

	JXDatePicker dtFrom = new JXDatePicker();
	JXDatePicker dtTo = new JXDatePicker();
	DefaultTableModel model = new DefaultTableModel(new Object[] { "ID", "GROUP", "UNDER", "OPENING", "DEBIT",
			"CREDIT", "CLOSING", "DR/CR" }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	JTable table = new JTable(model);
}
