package com.peasx.desktop.db2.query;

/** The first row of a query as a model; an empty model when there is none. */
public class DbModel<T> extends DbLoader {

    Class<T> type;
    T model;

    public DbModel(Class<T> type) {
        this.type = type;
    }

    public T get() {
        model = Result.newModel(type);
        load(rs -> model = new Result<>(type).setResult(rs).build().getModel());
        return model;
    }
}
