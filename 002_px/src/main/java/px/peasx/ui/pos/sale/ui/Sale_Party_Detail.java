package px.peasx.ui.pos.sale.ui;

// A party's sale invoices of one month ("APR-2026"): the same screen as S_Partywise_InvList.
public class Sale_Party_Detail extends S_Partywise_InvList {

    public Sale_Party_Detail(long ledgerId, String monthYear) {
        super(ledgerId, monthYear);
    }

}
