/*
 * Reads SUNDRY_MASTER rows through the db2 query helpers: one row by ID, all rows, the rows of one
 * MASTER_TYPE, or a name search within a type. Each list method builds a DbList for SundryMaster,
 * sets parameterized SQL, binds values in placeholder order and returns the list from getAll.
 * getById instead sends the row through a callback into the instance field sm.
 */
package px.peasx.db.db.xtra.masters;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.xtra.SundryMaster;

public class SundryMasterLoader {

    public SundryMaster getById(long id) {

        String query = "SELECT * FROM SUNDRY_MASTER WHERE ID = ?";
        DbLoader db = new DbLoader();
        db.setQuery(query);
        db.bindParam(id);

        db.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<SundryMaster> result = new Result(SundryMaster.class).setResult(rs).build();
                // The callback assigns to the field because an anonymous class cannot assign a
                // local variable, so sm keeps its last value across calls on the same loader.
                sm = result.getModel();
            }
        });

        return sm;
    }

    public ArrayList<SundryMaster> getAll() {
        String query = "SELECT * FROM SUNDRY_MASTER ORDER BY ID ASC";
        DbList<SundryMaster> db = new DbList(SundryMaster.class);
        db.setQuery(query);
        return db.getAll();
    }

    public ArrayList<SundryMaster> getByType(String masterType) {
        String query = "SELECT * FROM SUNDRY_MASTER WHERE MASTER_TYPE = ? ORDER BY ID ASC";
        DbList<SundryMaster> db = new DbList(SundryMaster.class);
        db.setQuery(query);
        db.bindParam(masterType);

        return db.getAll();

    }

    public ArrayList<SundryMaster> search(String masterType, String masterName) {
        String query = "SELECT * FROM SUNDRY_MASTER WHERE MASTER_TYPE = ? AND MASTER_NAME LIKE ? ORDER BY MASTER_NAME ASC";
        DbList<SundryMaster> db = new DbList(SundryMaster.class);
        db.setQuery(query);
        db.bindParam(masterType);
        // The name is wrapped for a contains match, so "oil" binds as "%oil%". A null name becomes
        // "%null%".
        db.bindParam("%" + masterName + "%");
        return db.getAll();
    }

    SundryMaster sm = new SundryMaster();

}
