/*
 * Builds a monthly cash table. loadData asks GroupBalance for the cash-in-hand balance at the
 * first month's start, then for each month's totals, and carries each month's closing into the
 * next month's opening. The data loads when the frame is first opened, not when it is built. Two
 * hidden columns keep each month's start and end, so getPeriod can hand the selected month to
 * whatever onEnter does.
 */
package px.accounts.v3ui.account.ledger.ui;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.GroupBalance;
import px.accounts.v3.db.ledger.LedgerList2;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// Cash in hand month by month in the financial year: opening, money in (debits), money out (credits), closing.
// ENTER on a month runs onEnter; getPeriod is the selected month.
public abstract class Cashflow_Monthly extends JInternalFrame {

	public abstract void onEnter();

	public Cashflow_Monthly() {
		super("CASH FLOW : MONTHLY", true, true, true, true);
		initComponents();
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				loadData();
			}
		});
	}

	private void initComponents() {
		JLabel lHead = new JLabel("CASH FLOW : " + Application.FISCAL_YEAR);
		lHead.setFont(new Font("Tahoma", Font.BOLD, 16));
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(lHead);

		table.setRowHeight(26);
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		// Columns 1 to 4 hold amounts, so they are right-aligned. Columns 5 and 6 are hidden
		// because they only carry the period bounds.
		for (int i = 1; i <= 4; i++) {
			ts.cellAlign(i, TableStyle.CELL_ALIGN_RIGHT);
		}
		ts.HideColumn(5);
		ts.HideColumn(6);

		lTotal.setFont(new Font("Tahoma", Font.BOLD, 13));
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 6));
		bottom.add(lTotal);

		setLayout(new BorderLayout());
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);

		new TableKeysAction(table).onENTER(() -> {
			// ENTER with no row selected does nothing, so onEnter can rely on a selection being
			// present.
			if (table.getSelectedRow() >= 0) {
				onEnter();
			}
		});
		new WinKeysAction(this).setFocusOnTable(table);
	}

	void loadData() {
		new TableStyle(table).clearRows();
		List<FYMonths.FYDates> months = FYMonths.getMonths();
		GroupBalance gb = new GroupBalance();
		double balance = gb.getBalance(LedgerList2.CASH_IN_HAND, months.get(0).getDatFrom());
		double totalIn = 0;
		double totalOut = 0;
		for (FYMonths.FYDates month : months) {
			double[] drCr = gb.getTotals(LedgerList2.CASH_IN_HAND, month.getDatFrom(), month.getDatTo());
			double opening = balance;
			// For example, an opening of 1000 with 500 in and 200 out gives a closing of 1300,
			// which becomes the next month's opening. The running balance stays unrounded, and
			// Decimals.get2 is applied only for display.
			balance = opening + drCr[0] - drCr[1];
			totalIn += drCr[0];
			totalOut += drCr[1];
			model.addRow(new Object[] { month.getMonth(), Decimals.get2(opening), Decimals.get2(drCr[0]),
					Decimals.get2(drCr[1]), Decimals.get2(balance), month.getDatFrom(), month.getDatTo() });
		}
		// CLOSING is the last month's closing balance, not a sum of the months.
		lTotal.setText("IN : " + Decimals.get2(totalIn) + "     OUT : " + Decimals.get2(totalOut)
				+ "     CLOSING : " + Decimals.get2(balance));
	}

	// {first millis, last millis} of the selected month
	public long[] getPeriod() {
		TableStyle ts = new TableStyle(table);
		return new long[] { ts.getLong(5), ts.getLong(6) };
	}

	/**
	 * Field initializers run after the super call and before the rest of the constructor, so
	 * model, table and lTotal already exist when initComponents uses them. Every cell is
	 * read-only.
	 */
	DefaultTableModel model = new DefaultTableModel(
			new Object[] { "MONTH", "OPENING", "IN", "OUT", "CLOSING", "FROM", "TO" }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	JTable table = new JTable(model);
	JLabel lTotal = new JLabel(" ");
}
