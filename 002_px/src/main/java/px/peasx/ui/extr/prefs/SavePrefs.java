/*
 * Writes one preference value into the APP_PREFERENCE table with an UPDATE keyed on the row ID.
 * Both save overloads build the same statement, pass the value through escape, and hand the
 * finished SQL text to DbUpdater.runQuery.
 */
package px.peasx.ui.extr.prefs;

import com.peasx.desktop.db2.query.DbUpdater;

import javax.swing.JComboBox;

public class SavePrefs {

    public void save(JComboBox box, int prefNo) {

        String val = box.getSelectedItem().toString();
        String query = "UPDATE APP_PREFERENCE SET CONFIG_VALUE = '"+ escape(val) +"' WHERE ID = " + prefNo;
        new DbUpdater().runQuery(query);

    }

    public void save(String val, int prefNo) {

        String query = "UPDATE APP_PREFERENCE SET CONFIG_VALUE = '"+ escape(val) +"' WHERE ID = " + prefNo;
        new DbUpdater().runQuery(query);

    }

    // doubles single quotes so the value stays inside the SQL string literal
    private String escape(String val) {
        return val == null ? null : val.replace("'", "''");
    }

   
}
