/*
 * Binds one key stroke of a table to an action in two calls: setKey stores the stroke and its
 * action-map name, then setAction puts both into the table's focused input and action maps.
 */
package uiAction.table;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/** Binds a key of a table to an action: setKey(..).setAction(..). */
public class TableKeys {

    JTable table;
    KeyStroke key;
    String name;

    public TableKeys(JTable table) {
        this.table = table;
    }

    public TableKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    public TableKeys setKey(int keyCode, int modifiers, String name) {
        this.key = KeyStroke.getKeyStroke(keyCode, modifiers);
        this.name = name;
        return this;
    }

    /**
     * Uses the key and name from the latest setKey; a name that is already bound gets its action
     * replaced.
     */
    public void setAction(Action action) {
        table.getInputMap(JComponent.WHEN_FOCUSED).put(key, name);
        table.getActionMap().put(name, action);
    }
}
