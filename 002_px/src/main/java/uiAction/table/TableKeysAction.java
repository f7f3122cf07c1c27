/*
 * Wraps runnables as actions bound to keys of a table while the table has focus; each on.. method
 * fixes a key, its modifiers and a name, and passes them to bind.
 */
package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/** Runs an action on a key pressed in a table (ENTER, DELETE, CTRL+ENTER, letters). */
public class TableKeysAction {

    JTable table;

    public TableKeysAction(JTable table) {
        this.table = table;
    }

    /**
     * WHEN_FOCUSED bindings are looked up before the table's ancestor map, where the look and feel
     * binds ENTER to moving to the next row, so this runnable takes that key over.
     */
    public void onENTER(Runnable r) {
        bind(KeyEvent.VK_ENTER, 0, "ENTER", r);
    }

    public void onCtrlEnter(Runnable r) {
        bind(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, "CTRL_ENTER", r);
    }

    public void onDELETE(Runnable r) {
        bind(KeyEvent.VK_DELETE, 0, "DELETE", r);
    }

    public void onB(Runnable r) {
        bind(KeyEvent.VK_B, 0, "B", r);
    }

    public void onI(Runnable r) {
        bind(KeyEvent.VK_I, 0, "I", r);
    }

    public void onO(Runnable r) {
        bind(KeyEvent.VK_O, 0, "O", r);
    }

    public void onP(Runnable r) {
        bind(KeyEvent.VK_P, 0, "P", r);
    }

    public void onR(Runnable r) {
        bind(KeyEvent.VK_R, 0, "R", r);
    }

    public void onS(Runnable r) {
        bind(KeyEvent.VK_S, 0, "S", r);
    }

    public void onU(Runnable r) {
        bind(KeyEvent.VK_U, 0, "U", r);
    }

    /**
     * The name comes from the key code, e.g. code 65 gives KEY_65, so different keys never share a
     * name; binding the same key twice keeps only the last runnable.
     */
    public void runOnKey(int keyCode, Runnable r) {
        bind(keyCode, 0, "KEY_" + keyCode, r);
    }

    void bind(int keyCode, int modifiers, String name, Runnable r) {
        // Modifiers of 0 mean the bare key; CTRL+ENTER needs CTRL_DOWN_MASK to be told apart from
        // ENTER.
        table.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(keyCode, modifiers), name);
        table.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                r.run();
            }
        });
    }
}
