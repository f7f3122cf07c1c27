/*
 * Shows loyalty points for debtor ledgers in a table, with both the full load and the search
 * running their queries on a SwingWorker background thread. Each worker replaces the shared list,
 * and its done() callback rebuilds the table rows and the total label from that list on the event
 * thread. The expected order is the constructor, both setupUI calls and setActions, then
 * loadAllData. After that, every key released in the search field starts a new search restricted
 * to SUNDRY_DEBTORS.
 */
package px.peasx.ui.pos.crm.points.utils;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Ledgers;

import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__PointSummary {

  /**
   * Holds the latest query result and starts empty, so an early setTableItems shows zero rows
   * instead of failing.
   */
  ArrayList<Ledgers> list = new ArrayList<>();
  JTextField TF_Search;
  JLabel L_Total;
  JTable table;
  TableStyle ts;
  DefaultTableModel model;
  JInternalFrame frame;

  /**
   * Column indexes of the table model; the row array built in setTableItems must keep this order,
   * and the id column stays hidden but holds the ledger id.
   */
  private static final int TCOL_ID = 0;
  private static final int TCOL_SL_NO = 1;
  private static final int TCOL_NAME = 2;
  private static final int TCOL_ADDRESS = 3;
  private static final int TCOL_PHONE_NO = 4;
  private static final int TCOL_REDEEMED = 5;
  private static final int TCOL_COLLECTED = 6;
  private static final int TCOL_BALANCE = 7;

  public Utils__PointSummary(JInternalFrame frame) {
    this.frame = frame;
  }

  public void setupUI(JTable table) {
    this.table = table;
    // The cast requires the table to have been built with a DefaultTableModel; any other model
    // throws ClassCastException here.
    model = (DefaultTableModel) table.getModel();
    ts = new TableStyle(table);
    ts.changeHeader();
    ts.HideColumn(TCOL_ID);
    ts.cellAlign(TCOL_PHONE_NO, TableStyle.CELL_ALIGN_RIGHT);
    ts.cellAlign(TCOL_REDEEMED, TableStyle.CELL_ALIGN_RIGHT);
    ts.cellAlign(TCOL_COLLECTED, TableStyle.CELL_ALIGN_RIGHT);
    ts.cellAlign(TCOL_BALANCE, TableStyle.CELL_ALIGN_RIGHT);
    ts.autoResize();
  }

  /**
   * Must be called before setActions and before any load finishes, since both use these two
   * components.
   */
  public void setupUI(JTextField TF_Search, JLabel L_Total) {
    this.TF_Search = TF_Search;
    this.L_Total = L_Total;
  }

  public void setActions() {
    WinKeysAction wKey = new WinKeysAction(frame);
    wKey.setFocusOnSearch(TF_Search);
    wKey.setFocusOnTable(table);

    TFieldKeys tKey = new TFieldKeys(TF_Search);
    tKey.onKeyRelease(() -> search());

  }

  public void loadAllData() {
    SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

      @Override
      protected Void doInBackground() throws Exception {
        // The list is swapped as a whole off the event thread, and the table is only touched in
        // done(), which Swing runs on the event thread.
        list = new LedgerList2().getDebtors();
        return null;
      }

      @Override
      protected void done() {
        setTableItems();
      }

    };
    task.execute();
  }

  public void search() {
    SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

      @Override
      protected Void doInBackground() throws Exception {
        // The typed text is upper-cased before it is passed to the ledger search.
        String srcKey = TF_Search.getText().toUpperCase();
        list = new LedgerList2().search(srcKey, LedgerList2.SUNDRY_DEBTORS);
        return null;
      }

      @Override
      protected void done() {
        setTableItems();
      }

    };
    task.execute();
  }

  private void setTableItems() {
    // An empty result still clears the old rows and resets the total to 0.
    if (list.size() == 0) {
      ts.clearRows();
      L_Total.setText("0");
      return;
    }

    int slNo = 1;
    ts.clearRows();
    for (Ledgers ledger : list) {
      // Balance is collected minus redeemed, so 120 collected and 45 redeemed shows 75; serial
      // numbers follow list order starting at 1.
      model.addRow(new Object[] { String.valueOf(ledger.getId()), String.valueOf(slNo), ledger.getLedgerName(),
          ledger.getAddress(), ledger.getPhoneNo(), String.valueOf(ledger.getLoyaltyPointRedeemed()),
          String.valueOf(ledger.getLoyaltyPointCollected()),
          String.valueOf(ledger.getLoyaltyPointCollected() - ledger.getLoyaltyPointRedeemed()) });
      slNo++;
    }
    L_Total.setText("" + list.size());

  }

}
