/*
 * Saves an InvVoucherPointConfig through DbUpdater and sets it active on every insert and update.
 * Pass the config to the constructor before calling either method.
 */
package px.peasx.db.db.pos.points;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.pos.InvVoucherPointConfig;

public class PointConfigSave {

    InvVoucherPointConfig point;

    public PointConfigSave() {

    }

    public PointConfigSave(InvVoucherPointConfig point) {
        this.point = point;
    }

    /**
     * Takes a fresh id from AutoIncrement before inserting. Returns that id if at least one row
     * was written, otherwise 0.
     */
    public long insert() {
        point.setId(AutoIncrement.get().getId());
        point.setIsActive("Y");
        int rows = new DbUpdater().insert(point);
        return rows > 0 ? point.getId() : 0;
    }

    /**
     * The config must already carry its id. Returns the number of affected rows.
     */
    public int update() {
        point.setIsActive("Y");
        return new DbUpdater().update(point);
    }

}
