/*
 * Binds one key stroke to an action for a whole frame: setKey stores the stroke and a name, and
 * setAction puts them in the frame's map for keys pressed while any component inside has focus.
 */
package uiAction.win;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;

/** Binds a key, pressed anywhere in a frame, to an action: setKey(..).setAction(..). */
public class WinKeys {

    JInternalFrame frame;
    KeyStroke key;
    String name;

    public WinKeys(JInternalFrame frame) {
        this.frame = frame;
    }

    public WinKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    public WinKeys setKey(int keyCode, int modifiers, String name) {
        this.key = KeyStroke.getKeyStroke(keyCode, modifiers);
        this.name = name;
        return this;
    }

    /**
     * A focused child that binds the same key in its own focused map gets the key first; setKey
     * must be called before this.
     */
    public void setAction(Action action) {
        frame.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, name);
        frame.getActionMap().put(name, action);
    }
}
