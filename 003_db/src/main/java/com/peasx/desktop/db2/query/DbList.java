package com.peasx.desktop.db2.query;

import java.util.ArrayList;

/** The rows of a query as a list of models. */
public class DbList<T> extends DbLoader {

    Class<T> type;
    ArrayList<T> list = new ArrayList<>();

    public DbList(Class<T> type) {
        this.type = type;
    }

    public ArrayList<T> getAll() {
        load(rs -> list = new Result<>(type).setResult(rs).build().getList());
        return list;
    }
}
