package px.peasx.ui.pos.customer;

import px.peasx.ui.pos.reports.party.Party_Monthly;

// A customer's invoices month by month through the financial year; the subclass loads each month's totals.
public abstract class Customer_Monthly extends Party_Monthly {

    public Customer_Monthly(long ledgerId) {
        super(ledgerId);
    }

}
