/*
 * Reads loyalty point configuration rows from INV_VOUCHER_POINT_CONFIG, mapping each row to
 * InvVoucherPointConfig. It can return all rows, the row with a given id, or a single row.
 */
package px.peasx.db.db.pos.points;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbModel;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherPointConfig;

public class PointConfigLoadr {

    public ArrayList<InvVoucherPointConfig> getList() {
        DbList<InvVoucherPointConfig> db = new DbList<>(InvVoucherPointConfig.class);
        db.setQuery(SELECT_ALL);
        return db.getAll();
    }

    public InvVoucherPointConfig getById(long id) {
        DbModel<InvVoucherPointConfig> db = new DbModel<>(InvVoucherPointConfig.class);
        db.setQuery(SELECT_BY_ID);
        db.bindParam(id);
        return db.get();
    }
    
    /**
     * Uses the unfiltered, unordered query, so which row comes back is not fixed by the SQL
     * itself.
     */
    public InvVoucherPointConfig getOne() {
        DbModel<InvVoucherPointConfig> db = new DbModel<>(InvVoucherPointConfig.class);
        db.setQuery(SELECT_ALL);
        return db.get();
    }

    String SELECT_ALL = "SELECT * FROM INV_VOUCHER_POINT_CONFIG ";
    String SELECT_BY_ID = "SELECT * FROM INV_VOUCHER_POINT_CONFIG WHERE ID = ? ";
}
