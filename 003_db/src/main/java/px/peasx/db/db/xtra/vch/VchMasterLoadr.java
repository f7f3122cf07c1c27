/*
 * Returns the top-level VOUCHER_MASTER rows, those with PARENT_ID 0, in ID order, each mapped to
 * VoucherMaster by DbList.
 */
package px.peasx.db.db.xtra.vch;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.xtra.VoucherMaster;

public class VchMasterLoadr {

    public ArrayList<VoucherMaster> getVchGroups() {
        String query = "SELECT * FROM VOUCHER_MASTER WHERE PARENT_ID = 0 ORDER BY ID ASC";
        DbList<VoucherMaster> db = new DbList(VoucherMaster.class);
        db.setQuery(query);
        return db.getAll();
    }

}
