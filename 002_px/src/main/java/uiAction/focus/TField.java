package uiAction.focus;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

/** Moves focus from a text field: ENTER to the next component, UP back to the previous field. */
public class TField {

    JTextField tf;

    public TField(JTextField tf) {
        this.tf = tf;
    }

    public TField(JTextField tf, JComponent previous) {
        this.tf = tf;
        remember(previous);
    }

    public void moveTo(JComponent next) {
        moveTo(next, () -> {
        });
    }

    /** On ENTER runs the action, then moves focus to the next component. */
    public void moveTo(JComponent next, Runnable action) {
        bind(KeyEvent.VK_ENTER, "ENTER", () -> {
            action.run();
            focus(next);
        });
    }

    public void moveToNextOnEnter() {
        bind(KeyEvent.VK_ENTER, "ENTER", () -> tf.transferFocus());
    }

    /** On UP moves focus back to the previous field. */
    public void remember(JComponent previous) {
        bind(KeyEvent.VK_UP, "UP", () -> focus(previous));
    }

    void bind(int key, String name, Runnable r) {
        tf.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(key, 0), name);
        tf.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                r.run();
            }
        });
    }

    static void focus(JComponent c) {
        c.grabFocus();
        if (c instanceof JTextComponent) {
            ((JTextComponent) c).selectAll();
        }
    }
}
