/*
 * Reads the program's company row as a JSON object keyed by column label instead of as an
 * AppCompany, so every column appears, including any that AppCompany has no setter for.
 */
package com.peasx.desktop.company.db;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.json.JSONObject;

public class Company_Loader {

    // the company of the program as JSON: column name to value
    public JSONObject getJCompany() {
        // Stays empty when no row matches. An SQLException is only printed, and whatever keys were
        // already put are returned.
        JSONObject json = new JSONObject();
        new DbLoader()
                .setQuery(SELECT_BY_ID)
                .bindParam(Application.COMPANY_ID)
                .load(rs -> {
                    try {
                        if (rs.next()) {
                            ResultSetMetaData meta = rs.getMetaData();
                            for (int i = 1; i <= meta.getColumnCount(); i++) {
                                // NULL becomes JSONObject.NULL because org.json's put with a null
                                // value removes the key rather than storing it. Keys are the
                                // labels the driver reports, for example COMPANY_NAME.
                                json.put(meta.getColumnLabel(i), rs.getObject(i) == null ? JSONObject.NULL : rs.getObject(i));
                            }
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                });
        return json;
    }

    String SELECT_BY_ID = "SELECT * FROM COMPANY WHERE ID = ? ";
}
