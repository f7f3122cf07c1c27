/*
 * Writes InvCategory rows through DbUpdater; deleting is a soft delete that sets the active flag
 * to N instead of removing the row.
 */
package px.peasx.db.db.inv.category;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.db.models.inv.InvCategory;

public class CategorySave {

    InvCategory category;

    public CategorySave() {
    }

    /**
     * insert, update and delete() all read this category, so after the no-argument constructor
     * only delete(long) works.
     */
    public CategorySave(InvCategory category) {
        this.category = category;
    }

    public long insert() {
        category.setId(AutoIncrement.get().getId());
        category.setIsActive("Y");
        int rows = new DbUpdater().insert(category);
        // Reports the new id only when at least one row was written, otherwise 0.
        return (rows > 0) ? category.getId() : 0L;
    }

    public int update() {
        category.setIsActive("Y");
        return new DbUpdater().update(category);
    }

    public int delete() {
        category.setIsActive("N");
        return new DbUpdater().update(category);
    }

    public int delete(long id) {

        Map col = new HashMap<>();
        Map prm = new HashMap<>();

        prm.put("ID", id);
        col.put("IS_ACTIVE", "N");

        return new DbUpdater().update("INVENTORY_CATEGORY", col, prm);
    }
}
