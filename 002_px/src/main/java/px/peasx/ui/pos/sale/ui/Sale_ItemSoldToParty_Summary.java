package px.peasx.ui.pos.sale.ui;

import globals.DateSetter;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.peasx.db.db.pos.vchitems.VchItemList;
import px.peasx.ui.pos.itemR.ui.Item_Summary_Group;

// The items sold to a party in a period, a row per item with its quantity and amounts.
public class Sale_ItemSoldToParty_Summary extends Item_Summary_Group {

    public Sale_ItemSoldToParty_Summary(long ledgerId, long dateFrom, long dateTo) {
        super("ITEMS SOLD TO PARTY", "SALE | ITEMS SOLD TO " + new LedgerLoader().getLedger(ledgerId).getLedgerName()
                + "   " + new DateSetter().LongToStrDate(dateFrom) + " TO " + new DateSetter().LongToStrDate(dateTo),
                () -> new VchItemList().getItemSummaryByParty(ledgerId, 1, dateFrom, dateTo));
    }
}
