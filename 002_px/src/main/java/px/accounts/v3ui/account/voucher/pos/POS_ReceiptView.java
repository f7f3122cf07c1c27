/*
 * Shows the receipts recorded against one invoice: the invoice number and date at the top, a
 * read-only table of receipt vouchers and the total received at the bottom. When the frame opens,
 * the subclass's setTableAction runs first and then posDetail. posDetail can supply data through
 * setVchNo, setVchDate and setList. The table changes only when setTableItems is called, and it
 * reads whichever list setList last stored.
 */
package px.accounts.v3ui.account.voucher.pos;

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
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import globals.DateSetter;

import px.accounts.v3.models.AcVoucher;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// The receipts taken against an invoice, with their total. The subclass sets the table keys (setTableAction)
// and loads the invoice and its receipts when the screen opens (posDetail).
public abstract class POS_ReceiptView extends JInternalFrame {

	public abstract void posDetail();

	public abstract void setTableAction();

	public POS_ReceiptView() {
		super("RECEIPTS", true, true, true, true);
		initComponents();
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				// The table keys are set before the data is loaded; both happen on the opened
				// event, not in the constructor.
				setTableAction();
				posDetail();
			}
		});
	}

	private void initComponents() {
		lVchNo.setFont(new Font("Tahoma", Font.BOLD, 16));
		lVchDate.setFont(new Font("Tahoma", Font.BOLD, 16));
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(new JLabel("INVOICE NO."));
		top.add(lVchNo);
		top.add(new JLabel("   DATE"));
		top.add(lVchDate);

		table.setRowHeight(26);
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(0);
		// Column 0 holds the receipt id and is hidden, for getSelectedId; column 7, AMOUNT, is
		// aligned right.
		ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);

		lTotal.setFont(new Font("Tahoma", Font.BOLD, 13));
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 6));
		bottom.add(lTotal);

		setLayout(new BorderLayout());
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);
		new WinKeysAction(this).setFocusOnTable(table);
	}

	public void setVchNo(String vchNo) {
		lVchNo.setText(vchNo);
	}

	/**
	 * The date arrives in milliseconds and is shown in DateSetter's text form.
	 */
	public void setVchDate(long longDate) {
		lVchDate.setText(new DateSetter().LongToStrDate(longDate));
	}

	/**
	 * The field keeps the reference, not a copy, and only setTableItems reads it; with the
	 * starting empty list, setTableItems shows zero receipts.
	 */
	public void setList(ArrayList<AcVoucher> list) {
		this.list = list;
	}

	// fills the table from the list (on the Swing thread: the subclass may load on another one)
	public void setTableItems() {
		// The list is taken before the task is queued, so a later setList call does not change the
		// list this fill uses.
		ArrayList<AcVoucher> items = list;
		SwingUtilities.invokeLater(() -> {
			// Clearing inside the queued task keeps the clear and the refill together on the event
			// thread, so each call leaves a complete table.
			new TableStyle(table).clearRows();
			DateSetter ds = new DateSetter();
			double total = 0;
			for (AcVoucher v : items) {
				// The total sums every receipt's amount; receipts of 1000 and 500 give "2
				// RECEIPTS" with 1500 received.
				total += v.getTotalAmount();
				model.addRow(new Object[] { v.getId(), ds.LongToStrDate(v.getLogdate()), v.getVoucherNo(), v.getMode(),
						v.getInstNo(), v.getInstDate(), v.getBankName(), Decimals.get2(v.getTotalAmount()) });
			}
			lTotal.setText(items.size() + " RECEIPTS     TOTAL RECEIVED : " + Decimals.get2(total));
		});
	}

	public JTable getTable() {
		return table;
	}

	// the id of the selected receipt (AC_VOUCHER), 0 when none is selected
	public long getSelectedId() {
		// The row check comes first, so the model is read only when a receipt is selected.
		return table.getSelectedRow() < 0 ? 0 : new TableStyle(table).getLong(0);
	}

	ArrayList<AcVoucher> list = new ArrayList<>();
	JLabel lVchNo = new JLabel(" ");
	JLabel lVchDate = new JLabel(" ");
	DefaultTableModel model = new DefaultTableModel(new Object[] { "ID", "DATE", "RECEIPT NO.", "MODE", "INST. NO.",
			"INST. DATE", "BANK", "AMOUNT" }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	JTable table = new JTable(model);
	JLabel lTotal = new JLabel(" ");
}
