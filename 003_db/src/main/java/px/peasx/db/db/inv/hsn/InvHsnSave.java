package px.peasx.db.db.inv.hsn;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.InvHSN;

public class InvHsnSave {

    public void insert(InvHSN invHSN) {
        DbUpdater upd = new DbUpdater();
        upd.insert(invHSN);
    }

    public void update(InvHSN invHSN) {
        DbUpdater upd = new DbUpdater();
        upd.update(invHSN);
    }

}
