/*
 * Holds a query and its positional parameters, and runs the query on DbConnect's shared
 * connection. The subclasses DbModel, DbList and DbUpdater reuse prepare and the parameter list.
 */
package com.peasx.desktop.db2.query;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/** Runs a select with bound parameters and hands the rows on. */
public class DbLoader {

    protected String query;
    protected ArrayList<Object> params = new ArrayList<>();

    public DbLoader setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbLoader bindParam(Object value) {
        params.add(value);
        return this;
    }

    /**
     * The index is 1-based, as in JDBC, and the list is padded with nulls. Example: bindParam(3,
     * x) on an empty list gives [null, null, x], and those nulls are later bound with setNull.
     */
    public DbLoader bindParam(int index, Object value) {
        while (params.size() < index) {
            params.add(null);
        }
        params.set(index - 1, value);
        return this;
    }

    protected PreparedStatement prepare() throws SQLException {
        PreparedStatement ps = DbConnect.get().prepareStatement(query);
        for (int i = 0; i < params.size(); i++) {
            Object value = params.get(i);
            if (value == null) {
                // setNull needs an SQL type, so it asks the statement's parameter metadata for the
                // type of that placeholder.
                ps.setNull(i + 1, ps.getParameterMetaData().getParameterType(i + 1));
            } else {
                ps.setObject(i + 1, value);
            }
        }
        return ps;
    }

    public void load(OnLoad onLoad) {
        // The result set and statement close when the callback returns, so the callback must read
        // all it needs inside result(); a kept ResultSet is unusable afterwards. SQL errors are
        // printed, not thrown.
        try (PreparedStatement ps = prepare(); ResultSet rs = ps.executeQuery()) {
            onLoad.result(rs);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private Object firstValue(int column) {
        // A one-element array because a lambda can only capture effectively final locals; it stays
        // null when there is no row or the query fails.
        Object[] value = new Object[1];
        load(rs -> {
            try {
                if (rs.next()) {
                    value[0] = rs.getObject(column);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        });
        return value[0];
    }

    public long getLongValue(int column) {
        Object value = firstValue(column);
        // Any non-numeric or null value yields 0, so a failed query and a true zero look the same.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public int getCount() {
        // The long is cast down to int, so counts above Integer.MAX_VALUE wrap.
        return (int) getLongValue(1);
    }

    public double getSum() {
        Object value = firstValue(1);
        return value instanceof Number ? ((Number) value).doubleValue() : 0d;
    }
}
