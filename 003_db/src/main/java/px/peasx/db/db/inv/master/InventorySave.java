package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;

// Writes items of the inventory master: a new item with its first batch and stock, its medical details, its deletion.
public class InventorySave {

    public void createNew(InvMaster master, InvPrice price, InvStock stock) {
        DbUpdater db = new DbUpdater();
        db.insert(master);
        db.insert(price);
        db.insert(stock);
    }

    // all the master columns of an existing item
    public int update(InvMaster master) {
        return new DbUpdater().update(master);
    }

    public int updateMedxInfo(InvMaster master) {
        return new DbUpdater()
                .setQuery("UPDATE INVENTORY_MASTER SET "
                        + "MNF_COMPANY_ID = ?, MNF_COMPANY_NAME = ?, MEDX_SALT_ID = ?, MEDX_SALT_NAME = ?, "
                        + "MEDX_IS_NARCOTIC = ?, MEDX_IS_PROHIBITED = ?, MEDX_SCHEDULE_H = ?, MEDX_SCHEDULE_H1 = ? "
                        + "WHERE ID = ? ")
                .bindParam(master.getMnfCompanyId())
                .bindParam(master.getMnfCompanyName())
                .bindParam(master.getMedxSaltId())
                .bindParam(master.getMedxSaltName())
                .bindParam(master.getMedxIsNarcotic())
                .bindParam(master.getMedxIsProhibited())
                .bindParam(master.getMedxIsScheduleH())
                .bindParam(master.getMedxIsScheduleH1())
                .bindParam(master.getId())
                .execute();
    }

    // the reorder level of an item: the least quantity, the days it lasts, the most to hold
    public int updateRol(long invId, double rolQnty, int rolDays, double rolMaxQnty) {
        return new DbUpdater()
                .setQuery("UPDATE INVENTORY_MASTER SET ROL_QNTY = ?, ROL_DAYS = ?, ROL_MAX_QNTY = ? WHERE ID = ? ")
                .bindParam(rolQnty)
                .bindParam(rolDays)
                .bindParam(rolMaxQnty)
                .bindParam(invId)
                .execute();
    }

    public int deleteItem(long id) {
        Map col = new HashMap<>();
        Map prm = new HashMap<>();

        prm.put("ID", id);
        col.put("IS_ACTIVE", "N");

        return new DbUpdater().update("INVENTORY_MASTER", col, prm);
    }
}
