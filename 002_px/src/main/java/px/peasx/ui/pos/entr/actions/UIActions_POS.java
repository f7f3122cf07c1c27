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

public class UIActions_POS extends UIActions implements OnItemPicked, OnLedgerPicked {

    public UIActions_POS(JInternalFrame frame) {
        super(frame);
    }

    /**
     * Set UI Focus Traverse Actions Using Field Name
     */
    @Override
    public void setFocus() {

        // lezer name to address
        new TField(tf_LedgerName)
                .moveTo(tf_Address);

        // address to phone no
        new TField(tf_Address)
                .moveTo(tf_PhoneNo);

        // phone no to Serach Bar
        new TField(tf_PhoneNo)
                .moveTo(tf_ItemSearch);

    }

    /**
     * Override for Anything that has to be done
     */
    @Override
    public void setActions2() {         
    }

    /**
     * Set Lezer Picker Type
     */
    @Override
    public void setLezerPicker() {
        // set Lezers
        Glass_LedgerPicker lezer = new Glass_LedgerPicker(tf_LedgerName, frame);
        lezer.AddAction(this);

    }

    /**
     * Set Item Picker Type
     */
    @Override
    public void setItemPicker() {
        // ItemPicker
        Glass_ItemPicker_P iPicker = new Glass_ItemPicker_P(tf_ItemSearch, frame);
        iPicker.setAction(this);
    }

    /**
     * No more options for POS
     */
    @Override
    public void openMoreOptions() {

    }


    /**
     * Handle Add Party Action
     */
    @Override
    public void addParty() {

        new WindowOpener(frame)
                .Open(new Add_Party(25L, observer));

    }

    /**
     * Item taken straight from the search bar, shows it in the item layer
     *
     * @param vInventory Item given by Custom Item Picker
     */
    @Override
    public void process(ViewInventory vInventory) {

        tf_ItemSearch.grabFocus();
        showLayer(vInventory);

    }

    /**
     * Item confirmed by the user in the picker, shows it in the item layer
     *
     * @param vInventory Item given by Custom Item Picker
     */
    @Override
    public void processUi(ViewInventory vInventory) {
        tf_ItemSearch.grabFocus();
        showLayer(vInventory);
    }

    /**
     * On Item Show Blank
     *
     * @param Key Key Pressed
     * @param text text on TextBox
     */
    @Override
    public void onBlankHit(int Key, String text) {

    }

    /**
     * Process Ledger on Hit EnterKey
     *
     * @param ledger Ledger picked from phone or name
     */
    @Override
    public void process(Ledgers ledger) {
        pos.setLedger(ledger);
        tf_LedgerName.setText(ledger.getLedgerName());
        tf_Address.setText(ledger.getAddress());
        tf_PhoneNo.setText(ledger.getPhoneNo());
        
        tf_Address.grabFocus();
        
        new Thread(() -> {
            pos.showBalance();
        }).start();
        
        if (pos.isEditMode()) {
            pos.updateMaster(true, true);
        }        
    }
}
