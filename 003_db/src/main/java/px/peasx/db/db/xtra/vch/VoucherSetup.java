package px.peasx.db.db.xtra.vch;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherType;

// The voucher types of a voucher group with their default ledgers, the default type first.
public class VoucherSetup {

    public static ArrayList<InvVoucherType> getList(int groupId) {
        DbList<InvVoucherType> db = new DbList<>(InvVoucherType.class);
        db.setQuery("SELECT * FROM VIEW_INV_VOUCHER_SETUP WHERE GROUP_ID = ? ORDER BY IS_DEFAULT DESC, ID ASC");
        db.bindParam(groupId);
        return db.getAll();
    }
}
