package px.peasx.db.db.pos.sale;

import com.peasx.desktop.db2.query.DbModel;

import px.peasx.db.db.pos.q.Q_Sales;
import px.peasx.db.models.pos.InvVoucherMaster;

// Count and totals of the sale invoices of a party in a period.
public class Sale_Sum implements Q_Sales {

    /**
     * Party, from and to are bound in the order of the placeholders of TOTAL_SUM_BY_PARTY; the
     * bounds are millis.
     */
    public InvVoucherMaster getbyDate(long ledgerId, long dateFrom, long dateTo) {
        DbModel<InvVoucherMaster> db = new DbModel<>(InvVoucherMaster.class);
        db.setQuery(TOTAL_SUM_BY_PARTY);
        db.bindParam(ledgerId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.get();
    }

}
