/*
 * Fills in the entry-screen hooks for the journal variant, wiring the pickers and focus flow that
 * fill the ledger and item fields. The ledger picker on tf_LedgerName and the item picker on
 * tf_ItemSearch both call back into this object through OnLedgerPicked and OnItemPicked. Choosing
 * a ledger sends focus on to the item search field, and choosing an item shows it in a layer.
 */
package px.peasx.ui.pos.entr.actions;

import javax.swing.JInternalFrame;

import px.accounts.v3.models.Ledgers;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.layers.Glass_ItemPicker_P;
import px.peasx.ui.pos.entr.parts.Add_Party;
import px.peasx.ui.pos.entr.parts.Glass_LedgerPicker;
import px.peasx.ui.pos.entr.parts.OnItemPicked;
import px.peasx.ui.pos.entr.parts.OnLedgerPicked;

import uiAction.focus.TField;
import uiAction.win.WindowOpener;

public class UIActions_JRNL extends UIActions implements OnItemPicked, OnLedgerPicked {

  public UIActions_JRNL(JInternalFrame frame) {
    super(frame);
  }

  @Override
  public void setFocus() {
    // Registers focus movement from the ledger name field to the item search field.
    new TField(tf_LedgerName).moveTo(tf_ItemSearch);
  }

  @Override
  public void setActions2() {

  }

  @Override
  public void setLezerPicker() {
    // Passing this registers process(Ledgers) as the callback for a chosen ledger.
    Glass_LedgerPicker ledger = new Glass_LedgerPicker(tf_LedgerName, frame);
    ledger.AddAction(this);
  }

  @Override
  public void setItemPicker() {
    Glass_ItemPicker_P iPicker = new Glass_ItemPicker_P(tf_ItemSearch, frame);
    iPicker.setAction(this);
  }

  @Override
  public void openMoreOptions() {

  }

  @Override
  public void addParty() {
    // The observer is handed to the new party window.
    new WindowOpener(frame).Open(new Add_Party(25L, observer));
  }

  @Override
  public void process(ViewInventory vInventory) {
    tf_ItemSearch.grabFocus();
    this.showLayer(vInventory);

  }


  @Override
  public void processUi(ViewInventory vInventory) {
    tf_ItemSearch.grabFocus();

    this.showLayer(vInventory);
  }

  @Override
  public void onBlankHit(int Key, String text) {

  }


  /**
   * Stores the ledger on pos, shows its name and moves on to item entry; the balance is loaded on
   * a new thread, so this method returns without waiting for it.
   */
  @Override
  public void process(Ledgers ledger) {
    pos.setLedger(ledger);
    tf_LedgerName.setText(ledger.getLedgerName());
    tf_ItemSearch.grabFocus();
    new Thread(() -> pos.showBalance()).start();
    // Only in edit mode is the master record updated at once for the changed ledger.
    if (pos.isEditMode()) {
      pos.updateMaster(true, true);
    }
  }

}
