/*
 * Lists each invoice of a period with its billed amount, trade, cash and total discount, the
 * discount as a percentage of the billed amount, and the item total. After the rows are set, the
 * total label shows the period's billed amount and discount. The percent helper is shared with the
 * item-level report.
 */
package px.xrpts.pos.disc;

import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.PeriodReport;

// The discounts given on each invoice of a period: trade and cash discount, and their share of the billed amount.
public abstract class AnalysisDiscInvoices extends PeriodReport<InvVoucherMaster> {

    final DateTimes dTime = new DateTimes();

    public AnalysisDiscInvoices() {
        super("DATE", "VCH NO", "PARTY", "BILLED AMOUNT", "TRADE DISC", "CASH DISC", "TOTAL DISC", "DISC %", "ITEM TOTAL");
        alignRight(3, 4, 5, 6, 7, 8);
        ts.autoResize();
        // A subclass's setTblActions runs from here, before that subclass's own fields are
        // initialised.
        setTblActions();
    }

    public abstract void search(String keyword);

    public abstract void setTblActions();

    @Override
    protected void onSearch(String text) {
        search(text);
    }

    @Override
    protected Object[] row(InvVoucherMaster m) {
        return new Object[]{
            dTime.getStrDate(m.getLongDate()),
            m.getVchNo(),
            m.getName().isEmpty() ? m.getLedgerName() : m.getName(),
            Decimals.get2(m.getSumBilledAmount()),
            Decimals.get2(m.getSumTreadDiscount()),
            Decimals.get2(m.getCashDiscAmount()),
            Decimals.get2(m.getTotalDiscAmount()),
            Decimals.get2(percent(m.getTotalDiscAmount(), m.getSumBilledAmount())),
            Decimals.get2(m.getSumItemTotal())
        };
    }

    static double percent(double part, double whole) {
        // A zero whole gives 0 instead of dividing by zero; otherwise 50 of 400 gives 12.5.
        return whole == 0 ? 0 : part * 100 / whole;
    }

    // the rows and, below them, the discount of the whole period
    @Override
    public void setTableItems() {
        // The parent fills the rows first; the totals below are then computed from the same items.
        super.setTableItems();
        double billed = 0, disc = 0;
        for (InvVoucherMaster m : items) {
            billed += m.getSumBilledAmount();
            disc += m.getTotalDiscAmount();
        }
        // The period percentage comes from the summed amounts, not from the row percentages: 10 of
        // 100 and 0 of 300 give 10 of 400, which is 2.5 %, not the 5 % average.
        lTotal.setText(items.size() + " INVOICES     BILLED " + Decimals.get2(billed) + "     DISCOUNT "
                + Decimals.get2(disc) + " (" + Decimals.get2(percent(disc, billed)) + " %)");
    }
}
