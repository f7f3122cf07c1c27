package px.peasx.ui.pos.entr.parts;

import px.accounts.v3.models.Ledgers;

// Hears the ledger picked in a Glass_LedgerPicker.
public interface OnLedgerPicked {

    public void process(Ledgers ledger);

}
