/*
 * Sale-side party report with items: it supplies the headline and passes the ledger id and the
 * from/to period array to the parent report.
 */
package px.peasx.ui.pos.sale.ui;

import px.peasx.ui.pos.reports.party.Partywise_WithItem;

public class S_Partywise_InvListWithItem extends Partywise_WithItem {

    public S_Partywise_InvListWithItem(long ledgerId, long[] period) {
        super(ledgerId, period);
    }

    @Override
    public void setHeadline() {
        setHeadlinE("SALE | BY PARTY");
    }

    @Override
    public void loadData() {
    }

    @Override
    public void printReport() {
    }

}
