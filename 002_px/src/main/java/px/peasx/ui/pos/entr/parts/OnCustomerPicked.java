package px.peasx.ui.pos.entr.parts;

import px.accounts.v3.models.Ledgers;

// Hears the customer picked in a Glass_CustomerPikr.
public interface OnCustomerPicked {

    public void process(Ledgers customer);

}
