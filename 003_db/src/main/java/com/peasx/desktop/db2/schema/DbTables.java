/*
 * Creates a table from a class carrying @Table, and does nothing if a table or view of that name
 * already exists. Columns come from static String constants with @DataType, as in the T__
 * interfaces. A model class with none of those falls back to its @Fields fields. CreateTable runs
 * ready-made SQL, such as a view definition, under the same existence check.
 */
package com.peasx.desktop.db2.schema;

import com.peasx.desktop.db2.query.DbConnect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/** Creates the tables declared by the T__ interfaces, and views, when they are absent. */
public class DbTables {

    public boolean exists(String name) {
        // Upper-cased because Derby stores unquoted names in upper case. The null type filter
        // matches views as well as tables. On an error this answers false, so a CREATE is
        // attempted.
        try (ResultSet rs = DbConnect.get().getMetaData().getTables(null, null, name.toUpperCase(), null)) {
            return rs.next();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void createTable(Class<?> tableClass) {
        String table = tableClass.getAnnotation(Table.class).tableName();
        if (exists(table)) {
            return;
        }
        StringBuilder cols = new StringBuilder();
        ArrayList<String> indexes = new ArrayList<>();
        for (Field f : tableClass.getDeclaredFields()) {
            DataType type = f.getAnnotation(DataType.class);
            // Interface constants are implicitly static, so every @DataType constant of a T__
            // interface passes. The field's value, not its name, is the column name.
            if (type == null || !Modifier.isStatic(f.getModifiers()) || f.getType() != String.class) {
                continue;
            }
            try {
                String column = (String) f.get(null);
                // For T__PrintFormats this builds "ID BIGINT PRIMARY KEY, FILE_TYPE VARCHAR(50),
                // FORMAT_NAME VARCHAR(100), ..."; the order is whatever getDeclaredFields returns.
                cols.append(cols.length() > 0 ? ", " : "").append(column).append(' ').append(type.type());
                if (f.isAnnotationPresent(Index.class)) {
                    // For FILE_TYPE on PRINT_FORMATS this gives "CREATE INDEX
                    // IDX_PRINT_FORMATS_FILE_TYPE ON PRINT_FORMATS (FILE_TYPE)".
                    indexes.add("CREATE INDEX IDX_" + table + "_" + column + " ON " + table + " (" + column + ")");
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (cols.length() == 0) {
            cols.append(modelColumns(tableClass));
        }
        run("CREATE TABLE " + table + " (" + cols + ")");
        // Indexes run only after CREATE TABLE succeeded, since run throws on failure.
        indexes.forEach(this::run);
    }

    /** The columns of a model that no T__ interface declares, typed by its @Fields fields. */
    String modelColumns(Class<?> model) {
        StringBuilder cols = new StringBuilder();
        for (Field f : model.getDeclaredFields()) {
            Fields col = f.getAnnotation(Fields.class);
            if (col != null) {
                Class<?> t = f.getType();
                // long, int and double get their own SQL types; every other type, boolean
                // included, becomes VARCHAR(255). Only fields declared on the class itself are
                // used, not those of a superclass.
                String type = t == long.class ? "BIGINT" : t == int.class ? "INTEGER"
                        : t == double.class ? "DECIMAL(30, 6)" : "VARCHAR(255)";
                boolean id = f.isAnnotationPresent(Identity.class) || col.column().equals("ID");
                cols.append(cols.length() > 0 ? ", " : "").append(col.column()).append(' ').append(type)
                        .append(id ? " PRIMARY KEY" : "");
            }
        }
        return cols.toString();
    }

    public void CreateTable(String name, String sql) {
        if (!exists(name)) {
            run(sql);
        }
    }

    void run(String sql) {
        try (Statement st = DbConnect.get().createStatement()) {
            st.execute(sql);
        } catch (SQLException e) {
            // Rethrown with the SQL appended, so a failed create stops the caller instead of
            // leaving a half-built schema unnoticed.
            throw new IllegalStateException(e.getMessage() + ": " + sql, e);
        }
    }
}
