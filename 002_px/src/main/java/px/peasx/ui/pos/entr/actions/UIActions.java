/*
 * Base class for a point-of-sale entry screen that wires keyboard shortcuts, item-table keys and
 * an item-entry overlay layer to the shared POS_Components state. Subclasses supply focus
 * handling, pickers, more options, adding a party and a second set of actions. Components arrive
 * through the setters. setObserver and setEntryLayer must run before setActions and
 * setLayerActions, because the handlers use pos, layerManager, itemEntry and TF_Qnty. Enter on an
 * item row, or showLayer with an inventory, opens the layer loaded for that item. Escape, the
 * closer label or hideLayer closes it and returns focus to the item search field.
 */
package px.peasx.ui.pos.entr.actions;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.ledger.LedgerList__POS;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.layers.Glass_Reconcile;
import px.peasx.ui.pos.entr.parts.Change_InvoiceNumber;
import px.peasx.ui.pos.entr.parts.Change_VchType;
import px.peasx.ui.pos.entr.parts.SchemeSetter;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public abstract class UIActions {

  /**
   * Shared sale state; nearly every handler reads or changes the sale through this object.
   */
  public POS_Components pos;
  public POSObserver observer;
  public JInternalFrame frame;

  public JPanel layerPanel;
  public LayerManager layerManager;
  /**
   * Entry form shown in the overlay; its glass panel becomes layerPanel.
   */
  public Pos_EntryUI itemEntry;

  public JTextField tf_LedgerName;
  public JTextField tf_Address;
  public JTextField tf_PhoneNo;
  public JTextField tf_ItemSearch;
  public JTextField TF_Qnty;

  public JComboBox Box_Batch;

  public JButton BtnSave;
  public JButton BtnUpdate;
  public JLabel L_LayerCloser;
  public JLabel L_LedgerBalance;

  public JCheckBox pricePolicy;

  public JTable itemTable;

  public JXDatePicker dtPkr;

  public UIActions(JInternalFrame frame) {
    this.frame = frame;
  }

  public abstract void setFocus();

  public abstract void setLezerPicker();

  public abstract void setItemPicker();

  public abstract void openMoreOptions();

  public abstract void addParty();

  public abstract void setActions2();

  /**
   * Fetches the ledger by id, copies name, address and phone into the fields and hands the ledger
   * to pos. showBalance then runs on a new thread, so this method returns without waiting for it.
   */
  public void loadLedger(long ledgerId) {
    Ledgers ledger = new LedgerList__POS().LoadDataById(ledgerId);
    tf_LedgerName.setText(ledger.getLedgerName());
    tf_Address.setText(ledger.getAddress());
    tf_PhoneNo.setText(ledger.getPhoneNo());
    pos.setLedger(ledger);
    new Thread(() -> pos.showBalance()).start();
  }

  public void setActions() {
    WinKeysAction wKey = new WinKeysAction(frame);
    wKey.setFocusOnSearch(tf_ItemSearch);
    // Moves focus to the first item row. It is skipped while the layer is open, and on an empty
    // table, where setRowSelectionInterval(0, 0) would throw IllegalArgumentException.
    wKey.setCTRL_SPACE(() -> {
      if (layerManager.isVisible())
        return;
      if (itemTable.getRowCount() == 0)
        return;
      itemTable.requestFocus();
      itemTable.grabFocus();
      itemTable.setRowSelectionAllowed(true);
      itemTable.setRowSelectionInterval(0, 0);
      itemTable.scrollRectToVisible(itemTable.getCellRect(0, 0, true));
    });

    // F11 and Ctrl+R open their windows through OpenDown, while Ctrl+J and Ctrl+U use Open; all of
    // them receive the shared pos.
    wKey.setF11(() -> new WindowOpener(frame).OpenDown(new Change_VchType(pos, observer)));
    wKey.setCTRL_R(() -> new WindowOpener(frame).OpenDown(new Glass_Reconcile(observer, pos)));

    wKey.setCTRL_M(() -> openMoreOptions());

    wKey.setCTRL_J(() -> new WindowOpener(frame).Open(new SchemeSetter(pos)));

    wKey.setCTRL_U(() -> new WindowOpener(frame).Open(new Change_InvoiceNumber(pos)));

    TableKeysAction tKey = new TableKeysAction(itemTable);
    // Opens the layer with the selected row's item loaded for editing.
    tKey.onENTER(() -> showlayerToEdit(itemTable.getSelectedRow()));
    tKey.onDELETE(() -> {
      // showConfirmDialog returns 0 only for Yes, so No, Cancel or closing the dialog leave the
      // item in place.
      int ans = JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed? ");
      if (ans != 0)
        return;
      pos.deleteItem(itemTable.getSelectedRow());

    });



    TFieldKeys tLdg = new TFieldKeys(tf_LedgerName);
    tLdg.setCtrlN(() -> {
      addParty();
    });

    TFieldKeys tSearch = new TFieldKeys(tf_ItemSearch);
    tSearch.setCtrlN(() -> {
    });


    dtPkr.addActionListener(e -> {
      // React only to user commit
      if ("datePickerCommit".equals(e.getActionCommand()) && dtPkr.getDate() != null) {
        // The picked date is stored on the master as epoch milliseconds, but the master is only
        // updated when it already has an id above 0.
        pos.getMaster().setLongDate(dtPkr.getDate().getTime());
        if (pos.getMaster().getId() > 0)
          pos.updateMaster(false, true);
      }
    });

    pricePolicy.addItemListener(e -> {
      // Ignores events from any component other than the checkbox.
      if (e.getSource() != pricePolicy) {
        return;
      }
      // The tax flag is set on pos before itemEntry.resetConfig runs, so the reset happens after
      // the new policy is in place.
      pos.setInclusiveOfTax(pricePolicy.isSelected());
      itemEntry.resetConfig();
      System.out.println("Price is inclusive of tax: " + (pos.isInclusiveOfTax() ? "YES" : "NO"));
    });
  }

  public void setLayerActions() {

    // Gaining focus on the quantity field hides the frame's glass pane if it is showing.
    new TFieldFocus(TF_Qnty).onGain(() -> {
      hideGlass();
    });

    L_LayerCloser.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        hideLayer();
      }
    });

    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Escape fire while focus is on any component inside
    // the layer panel.
    layerPanel.getInputMap(JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");

    layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        hideLayer();
      }
    });
  }

  private void showlayerToEdit(int listIndex) {
    layerManager.showLayer(() -> {
      // Loading happens inside the callback handed to LayerManager rather than before showLayer is
      // called.
      itemEntry.loadForEdit(listIndex);
    });
  }

  public void showLayer(ViewInventory inventory) {
    layerManager.showLayer(() -> {
      itemEntry.setInventory(inventory);
      itemEntry.loadItemDetails();
    });

  }


  public void hideLayer() {
    // Clears the search text and requests focus on the search field in three ways, so the next
    // item search starts from an empty field.
    layerManager.hideLayer(() -> {
      tf_ItemSearch.setText("");
      tf_ItemSearch.requestFocusInWindow();
      tf_ItemSearch.requestFocus();
      tf_ItemSearch.grabFocus();
    });
  }

  private void hideGlass() {
    // Hides the glass pane only when it is currently visible.
    if (frame.getGlassPane().isVisible()) {
      frame.getGlassPane().setVisible(false);
    }
  }


  public void setObserver(POS_Components pos, POSObserver observer) {
    this.pos = pos;
    this.observer = observer;
  }

  public void setTf_LedgerName(JTextField tf_LedgerName) {
    this.tf_LedgerName = tf_LedgerName;
  }

  public void setTf_Address(JTextField tf_Address) {
    this.tf_Address = tf_Address;
  }

  public void setTf_PhoneNo(JTextField tf_PhoneNo) {
    this.tf_PhoneNo = tf_PhoneNo;
  }

  public void setTf_ItemSearch(JTextField tf_ItemSearch) {
    this.tf_ItemSearch = tf_ItemSearch;
  }

  public void setItemTable(JTable itemTable) {
    this.itemTable = itemTable;
  }

  public void setPricePolicy(JCheckBox pricePolicy) {
    this.pricePolicy = pricePolicy;
  }

  public void setDatePicker(JXDatePicker pkr) {
    this.dtPkr = pkr;

  }

  public void setEntryLayer(Pos_EntryUI itemEntry) {
    this.itemEntry = itemEntry;
    // The layer panel, quantity field, buttons and closer label all come from the same entry form,
    // so they must be taken from it before any layer action is wired.
    layerPanel = itemEntry.getGlassPanel();

    TF_Qnty = itemEntry.getTF_Qnty();

    BtnSave = itemEntry.getSaveButton();
    BtnUpdate = itemEntry.getUpdateButton();
    L_LayerCloser = itemEntry.getL_LayerCloser();

    // The LayerManager is rebuilt over the new glass panel each time an entry layer is set.
    layerManager = new LayerManager(frame).build(layerPanel, false);
  }



}
