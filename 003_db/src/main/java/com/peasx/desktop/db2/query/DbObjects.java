package com.peasx.desktop.db2.query;

import com.peasx.desktop.db2.schema.Fields;

/** Loads a model from the table of its @Table by its identity. */
public class DbObjects {

    Class<?> type;

    public DbObjects(Class<?> type) {
        this.type = type;
    }

    public Object loadById(long id) {
        DbModel<?> db = new DbModel<>(type);
        db.setQuery("SELECT * FROM " + DbUpdater.tableName(type) + " WHERE "
                + DbUpdater.identity(type).getAnnotation(Fields.class).column() + " = ?");
        db.bindParam(id);
        return db.get();
    }
}
