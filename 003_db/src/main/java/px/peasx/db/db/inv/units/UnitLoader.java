package px.peasx.db.db.inv.units;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbModel;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvUnits;

// The units of measure; a unit not in the list is an empty one (scale 0).
public class UnitLoader {

    public static ArrayList<InvUnits> getInvUnits() {
        DbList<InvUnits> db = new DbList<>(InvUnits.class);
        db.setQuery("SELECT * FROM INVENTORY_UNITS WHERE IS_ACTIVE = 'Y' ORDER BY UNIT ASC");
        return db.getAll();
    }

    public static InvUnits getUnit(String unit) {
        DbModel<InvUnits> db = new DbModel<>(InvUnits.class);
        db.setQuery("SELECT * FROM INVENTORY_UNITS WHERE UPPER(UNIT) = UPPER(?) AND IS_ACTIVE = 'Y' ");
        db.bindParam(unit.trim());
        return db.get();
    }
}
