package px.peasx.db.db.inv.category;

import com.peasx.desktop.db2.query.DbModel;

import px.peasx.db.models.inv.InvCategory;

// One group or category; an empty one (ID 0) when none matches.
public class CategoryLoader {

    public CategoryLoader getByName(String name) {
        db = new DbModel<>(InvCategory.class);
        db.setQuery("SELECT * FROM INVENTORY_CATEGORY WHERE UPPER(CATEGORY_NAME) = UPPER(?) AND IS_ACTIVE = 'Y' ORDER BY ID ASC");
        db.bindParam(name.trim());
        return this;
    }

    public InvCategory get() {
        return db.get();
    }

    DbModel<InvCategory> db;
}
