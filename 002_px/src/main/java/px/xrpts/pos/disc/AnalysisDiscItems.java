/*
 * Lists each invoice line of a period with its quantity, billed amount, trade, cash and total
 * discount, the discount percentage and the item total. It reuses the invoice report's percent
 * helper, so a zero billed amount shows 0 %. After the rows are set, the total label shows the
 * line count and the period's billed amount and discount.
 */
package px.xrpts.pos.disc;

import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.xrpts.pos.cmn.PeriodReport;

// The discounts given on each invoice line of a period: trade and cash discount, and their share of the billed amount.
public abstract class AnalysisDiscItems extends PeriodReport<InvVoucher> {

    final DateTimes dTime = new DateTimes();

    public AnalysisDiscItems() {
        super("DATE", "VCH NO", "ITEM", "QNTY", "BILLED AMOUNT", "TRADE DISC", "CASH DISC", "TOTAL DISC", "DISC %", "ITEM TOTAL");
        alignRight(3, 4, 5, 6, 7, 8, 9);
        ts.autoResize();
        setTblActions();
    }

    public abstract void search(String keyword);

    public abstract void setTblActions();

    @Override
    protected void onSearch(String text) {
        search(text);
    }

    @Override
    protected Object[] row(InvVoucher v) {
        return new Object[]{
            dTime.getStrDate(v.getLongDate()),
            v.getVchNo(),
            v.getItemName(),
            StockFactory.getBilledQnty(v),
            Decimals.get2(v.getBilledAmount()),
            Decimals.get2(v.getTotalTreadDisc()),
            Decimals.get2(v.getTotalCashDisc()),
            Decimals.get2(v.getTotalDiscAmount()),
            Decimals.get2(AnalysisDiscInvoices.percent(v.getTotalDiscAmount(), v.getBilledAmount())),
            Decimals.get2(v.getItemTotal())
        };
    }

    // the rows and, below them, the discount of the whole period
    @Override
    public void setTableItems() {
        // Rows are filled first; the totals then sum the same lines.
        super.setTableItems();
        double billed = 0, disc = 0;
        for (InvVoucher v : items) {
            billed += v.getBilledAmount();
            disc += v.getTotalDiscAmount();
        }
        // The percentage is the summed discount over the summed billed amount, so large lines
        // weigh more than small ones.
        lTotal.setText(items.size() + " ITEMS     BILLED " + Decimals.get2(billed) + "     DISCOUNT "
                + Decimals.get2(disc) + " (" + Decimals.get2(AnalysisDiscInvoices.percent(disc, billed)) + " %)");
    }
}
