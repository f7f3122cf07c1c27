/*
 * Adds a new focus listener on each call, so onGain and onLost pile up runnables; none replaces an
 * earlier one, and all of them run on each focus change.
 */
package uiAction.tfield;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/** Runs an action when a text field gains or loses focus. */
public class TFieldFocus {

    JTextField tf;

    public TFieldFocus(JTextField tf) {
        this.tf = tf;
    }

    public void onGain(Runnable r) {
        tf.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                r.run();
            }
        });
    }

    public void onLost(Runnable r) {
        tf.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                r.run();
            }
        });
    }
}
