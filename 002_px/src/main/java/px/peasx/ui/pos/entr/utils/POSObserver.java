package px.peasx.ui.pos.entr.utils;

import px.peasx.db.models.pos.InvVoucher;

// What an entry screen hears from its POS_Components.
public interface POSObserver {

    void onItemIO();

    void updateUI(POS_UI posUI);

    void onLedgerBalanceChange(double currentBalance, double creditLimit);

    void showAdditional(InvVoucher voucher);

    void resetVoucher();
}
