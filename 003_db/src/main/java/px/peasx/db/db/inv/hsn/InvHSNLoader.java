/*
 * Reads HSN master rows: getList returns every row, and getInvHSN looks one up by its HSN number.
 */
package px.peasx.db.db.inv.hsn;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbModel;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvHSN;

public class InvHSNLoader {

    public ArrayList<InvHSN> getList() {
        DbList<InvHSN> db = new DbList<>(InvHSN.class);
        db.setQuery("SELECT * FROM INVENTORY_HSN_MASTER");
        return db.getAll();
    }

    public InvHSN getInvHSN(String hsnNo) {
        DbModel<InvHSN> db = new DbModel<>(InvHSN.class);
        db.setQuery("SELECT * FROM INVENTORY_HSN_MASTER WHERE HSN_NO = ? ");
        // The HSN number fills the single placeholder as a bound parameter instead of being joined
        // into the SQL.
        db.bindParam(hsnNo);
        return db.get();
    }
}
