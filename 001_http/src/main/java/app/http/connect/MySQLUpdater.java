/*
 * Packs a table name and two maps into three string form fields, table, columns and params, with
 * both maps written as JSON object text. The result is ready to pass to HttpPost.setData.
 */
package app.http.connect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// an insert or update of a CRM table, as the form fields that /crm/db/insert and /crm/db/update read
public class MySQLUpdater {

    String table;
    Map<String, Object> columns = new HashMap<>();
    Map<String, Object> params = new HashMap<>();

    public MySQLUpdater(String table) {
        this.table = table;
    }

    public MySQLUpdater setColumns(Map<String, Object> columns) {
        this.columns = columns;
        return this;
    }

    public MySQLUpdater setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    /**
     * Builds a new map on each call, and an empty columns or params map is sent as {}.
     */
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("table", table);
        map.put("columns", new JSONObject(columns).toString());
        map.put("params", new JSONObject(params).toString());
        return map;
    }
}
