/*
 * Builds and runs read queries over purchase return vouchers: each query method replaces the
 * loader with a new query and its bound parameters and returns this, so a chain such as byDate(a,
 * b).get() yields the mapped voucher list.
 */
package px.peasx.db.db.pos.purchaseR;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.db.pos.q.Q_PurchaseR;
import px.peasx.db.models.pos.InvVoucherMaster;

public class PurchaseRList implements Q_PurchaseR {

    /**
     * Both date bounds are inclusive, and the newest serial number comes first.
     */
    public PurchaseRList byDate(long fromDate, long toDate) {
        loader = new DbLoader()
                .setQuery(SELECT_ALL + FILTER_DATE + ORDER_SL_NO_DESC)
                .bindParam(1, fromDate)
                .bindParam(2, toDate);
        return this;

    }

    /**
     * Values bind in order ledgerId, fromDate, toDate, which must match the placeholders in
     * BY_PARTY.
     */
    public PurchaseRList byParty(long ledgerId, long fromDate, long toDate) {
        loader = new DbLoader()
                .setQuery(BY_PARTY)
                .bindParam(ledgerId)
                .bindParam(fromDate)
                .bindParam(toDate);

        return this;
    }

    public PurchaseRList partySummary(long fromDate, long toDate) {
        loader = new DbLoader()
                .setQuery(PARTY_SUMMARY)
                .bindParam(fromDate)
                .bindParam(toDate);
        return this;
    }

    /**
     * The same pattern is bound twice, so "12" becomes "%12%" and matches a ledger name or voucher
     * number containing it.
     */
    public PurchaseRList search(String keyword) {
        loader = new DbLoader().setQuery("SELECT * FROM " + VIEW_PURCHASE_RETURN_MASTER + FILTER_SEARCH + ORDER_SL_NO_DESC)
                .bindParam(1, "%" + keyword + "%")
                .bindParam(2, "%" + keyword + "%");
        return this;
    }

    /**
     * A query method must run first to set loader.
     */
    public ArrayList<InvVoucherMaster> get() {

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                // Each row is mapped to an InvVoucherMaster.
                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class).setResult(rs).build();
                sList = res.getList();

            }
        });

        return sList;
    }

    DbLoader loader;
    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? ";
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";
    /**
     * Holds the most recent list built by get.
     */
    ArrayList<InvVoucherMaster> sList = new ArrayList<InvVoucherMaster>();
}
