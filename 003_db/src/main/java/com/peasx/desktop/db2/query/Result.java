/*
 * Turns every row of a result set into a new model instance by matching column labels, in upper
 * case, to @Column setters. Values are converted by the setter's parameter type. Setter maps are
 * cached per model class, and a model with no rows still yields an empty instance from getModel.
 */
package com.peasx.desktop.db2.query;

import com.peasx.desktop.db2.schema.Column;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Maps the rows of a result set onto a model through the setters marked with @Column. */
public class Result<T> {

    /**
     * Shared by all Result instances. ConcurrentHashMap lets queries on several threads fill the
     * cache at once without losing entries.
     */
    static final Map<Class<?>, Map<String, Method>> SETTERS = new ConcurrentHashMap<>();

    Class<T> type;
    ResultSet rs;
    ArrayList<T> list = new ArrayList<>();

    public Result(Class<T> type) {
        this.type = type;
    }

    public Result<T> setResult(ResultSet rs) {
        this.rs = rs;
        return this;
    }

    public Result<T> build() {
        try {
            ResultSetMetaData meta = rs.getMetaData();
            Map<String, Method> setters = setters(type);
            while (rs.next()) {
                T model = newModel(type);
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    // Columns with no matching setter are skipped, and setters with no matching
                    // column keep the model's field defaults.
                    Method setter = setters.get(meta.getColumnLabel(i).toUpperCase());
                    if (setter != null) {
                        // The setter's single parameter type decides the conversion, so a long
                        // setter on a DECIMAL column gets the value truncated by longValue.
                        setter.invoke(model, value(rs, i, setter.getParameterTypes()[0]));
                    }
                }
                list.add(model);
            }
        } catch (SQLException | ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public T getModel() {
        // Never null: with no rows a fresh instance is returned, which needs a public or
        // accessible no-argument constructor.
        return list.isEmpty() ? newModel(type) : list.get(0);
    }

    static <T> T newModel(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Method> setters(Class<?> type) {
        return SETTERS.computeIfAbsent(type, t -> {
            Map<String, Method> map = new HashMap<>();
            // getMethods returns public methods, inherited ones included, so a @Column setter
            // declared in a superclass is found too.
            for (Method m : t.getMethods()) {
                Column col = m.getAnnotation(Column.class);
                if (col != null && m.getParameterCount() == 1) {
                    map.put(col.name().toUpperCase(), m);
                }
            }
            return map;
        });
    }

    static Object value(ResultSet rs, int i, Class<?> to) throws SQLException {
        Object v = rs.getObject(i);
        if (to == String.class) {
            // NULL becomes "" and text is trimmed, so a padded CHAR value such as "Y  " arrives as
            // "Y".
            return v == null ? "" : v.toString().trim();
        }
        if (to == long.class || to == Long.class) {
            return v instanceof Number ? ((Number) v).longValue() : 0L;
        }
        if (to == int.class || to == Integer.class) {
            return v instanceof Number ? ((Number) v).intValue() : 0;
        }
        if (to == double.class || to == Double.class) {
            return v instanceof Number ? ((Number) v).doubleValue() : 0d;
        }
        if (to == float.class || to == Float.class) {
            return v instanceof Number ? ((Number) v).floatValue() : 0f;
        }
        if (to == boolean.class || to == Boolean.class) {
            // A JDBC Boolean passes through. Otherwise the upper-cased text is searched for in "Y
            // YES TRUE 1", so "y" and "1" give true, and "N" and null give false.
            return v instanceof Boolean ? v : v != null && "Y YES TRUE 1".contains(v.toString().trim().toUpperCase());
        }
        if (to == BigDecimal.class) {
            // Built from toString so a DECIMAL keeps its digits and scale: 12.50 stays 12.50
            // rather than passing through a double.
            return v instanceof Number ? new BigDecimal(v.toString()) : BigDecimal.ZERO;
        }
        // Any other parameter type gets the driver's object unchanged, including null.
        return v;
    }
}
