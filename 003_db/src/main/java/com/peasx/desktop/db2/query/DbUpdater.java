/*
 * Builds INSERT and UPDATE statements from a model's annotated fields. Each call rebuilds query
 * and params on this instance before running execute. The static helpers tableName, fields,
 * identity and valueOf read the @Table, @Fields and @Identity annotations, and DbObjects uses them
 * too. Statements run on DbConnect's shared connection, and SQL errors are printed and reported as
 * 0 rows.
 */
package com.peasx.desktop.db2.query;

import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Map;

/** Inserts, updates and saves models by their @Table and identity, and runs statements. */
public class DbUpdater extends DbLoader {

    /**
     * Overridden only to narrow the return type so chained calls keep access to execute.
     */
    @Override
    public DbUpdater setQuery(String query) {
        super.setQuery(query);
        return this;
    }

    @Override
    public DbUpdater bindParam(Object value) {
        super.bindParam(value);
        return this;
    }

    /**
     * Returns the affected row count, or 0 after a printed SQLException. A caller cannot tell a
     * failure apart from "no row matched".
     */
    public int execute() {
        try (PreparedStatement ps = prepare()) {
            return ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Runs the SQL text as given, with no parameters bound; params are ignored here.
     */
    public int runQuery(String sql) {
        try (Statement st = DbConnect.get().createStatement()) {
            return st.executeUpdate(sql);
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int insert(Object model) {
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        // Cleared because the same DbUpdater may be reused; leftover values would shift every
        // placeholder.
        params.clear();
        for (Field f : fields(model.getClass())) {
            cols.append(cols.length() > 0 ? ", " : "").append(f.getAnnotation(Fields.class).column());
            marks.append(marks.length() > 0 ? ", ?" : "?");
            params.add(valueOf(f, model));
        }
        // For a model with ID and NAME columns on table T this builds "INSERT INTO T (ID, NAME)
        // VALUES (?, ?)". Every @Fields field is included, the identity too, so the caller
        // supplies the id.
        query = "INSERT INTO " + tableName(model.getClass()) + " (" + cols + ") VALUES (" + marks + ")";
        return execute();
    }

    public int update(Object model) {
        Field id = identity(model.getClass());
        StringBuilder sets = new StringBuilder();
        params.clear();
        for (Field f : fields(model.getClass())) {
            // The identity is left out of SET and bound last, matching the single placeholder in
            // the WHERE clause.
            if (!f.equals(id)) {
                sets.append(sets.length() > 0 ? ", " : "").append(f.getAnnotation(Fields.class).column()).append(" = ?");
                params.add(valueOf(f, model));
            }
        }
        params.add(valueOf(id, model));
        query = "UPDATE " + tableName(model.getClass()) + " SET " + sets
                + " WHERE " + id.getAnnotation(Fields.class).column() + " = ?";
        return execute();
    }

    /**
     * Update first, insert only when no row was changed. An update that hit an SQLException also
     * yields 0 and so leads to an insert attempt.
     */
    public int save(Object model) {
        int rows = update(model);
        return rows > 0 ? rows : insert(model);
    }

    /**
     * Map keys are pasted into the SQL as column names, and only the values are bound. Each value
     * is added in the same loop as its key, so placeholders and params stay in step whatever the
     * map's order. With an empty where map no WHERE clause is written and every row of the table
     * is updated.
     */
    public int update(String table, Map cols, Map where) {
        StringBuilder sql = new StringBuilder("UPDATE " + table + " SET ");
        params.clear();
        String sep = "";
        for (Object key : cols.keySet()) {
            sql.append(sep).append(key).append(" = ?");
            params.add(cols.get(key));
            sep = ", ";
        }
        sep = " WHERE ";
        for (Object key : where.keySet()) {
            sql.append(sep).append(key).append(" = ?");
            params.add(where.get(key));
            sep = " AND ";
        }
        query = sql.toString();
        return execute();
    }

    static String tableName(Class<?> type) {
        // Walks up the superclass chain and returns the first @Table found, so a subclass's table
        // wins. Interfaces are not searched.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Table.class)) {
                return c.getAnnotation(Table.class).tableName();
            }
        }
        throw new IllegalArgumentException(type + " has no @Table");
    }

    static ArrayList<Field> fields(Class<?> type) {
        ArrayList<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            // Fields of the class itself come before those of its superclasses. setAccessible lets
            // valueOf read private fields.
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Fields.class)) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    static Field identity(Class<?> type) {
        Field byName = null;
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(Identity.class)) {
                return f;
            }
            // A field marked @Identity wins as soon as it is met. Otherwise the last field whose
            // column is "ID", in any case, is used; with neither, the result is null.
            if (f.getAnnotation(Fields.class).column().equalsIgnoreCase("ID")) {
                byName = f;
            }
        }
        return byName;
    }

    static Object valueOf(Field f, Object model) {
        try {
            return f.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
