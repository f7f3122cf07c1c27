package px.peasx.db.db.inv.category;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvCategory;

// The item groups (children of the root, ID 1) and the categories (children of ID 2), by name.
public class CategoryList {

    public CategoryList loadGroup() {
        return load(1L);
    }

    public CategoryList loadCategory() {
        return load(2L);
    }

    private CategoryList load(long parentId) {
        DbList<InvCategory> db = new DbList<>(InvCategory.class);
        db.setQuery("SELECT * FROM INVENTORY_CATEGORY WHERE P_ID = ? AND IS_ACTIVE = 'Y' ORDER BY CATEGORY_NAME ASC");
        db.bindParam(parentId);
        list = db.getAll();
        return this;
    }

    public ArrayList<InvCategory> getList() {
        return list;
    }

    ArrayList<InvCategory> list = new ArrayList<>();
}
