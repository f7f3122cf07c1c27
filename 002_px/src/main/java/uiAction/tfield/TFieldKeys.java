/*
 * Binds keys of a text field to runnables through its focused input and action maps, or runs a
 * runnable on every key release through a key listener.
 */
package uiAction.tfield;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/** Runs an action on a key pressed in a text field (ENTER, CTRL+N, CTRL+H), or on every key released. */
public class TFieldKeys {

    JTextField tf;

    public TFieldKeys(JTextField tf) {
        this.tf = tf;
    }

    /**
     * The field's own input map is looked up before the default keymap, so this replaces the
     * field's ENTER action that fires its action listeners.
     */
    public void setENTER(Runnable r) {
        bind(KeyEvent.VK_ENTER, 0, "ENTER", r);
    }

    public void setCtrlN(Runnable r) {
        bind(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK, "CTRL_N", r);
    }

    public void setCtrlH(Runnable r) {
        bind(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK, "CTRL_H", r);
    }

    /**
     * Runs on each key release, arrows and modifiers included, because the key is not checked.
     */
    public void onKeyRelease(Runnable r) {
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                r.run();
            }
        });
    }

    /**
     * Binding the same name again replaces its action, so only the latest runnable for a key runs.
     */
    void bind(int keyCode, int modifiers, String name, Runnable r) {
        tf.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(keyCode, modifiers), name);
        tf.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                r.run();
            }
        });
    }
}
