/*
 * Binds UP and ENTER on a button in its WHEN_FOCUSED input map, so both keys act only while the
 * button itself has focus.
 */
package uiAction.focus;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/** Keys of a button in a form: UP goes back to the field before it, ENTER clicks it. */
public class BtnKeys {

    JButton btn;

    public BtnKeys(JButton btn) {
        this.btn = btn;
    }

    public void setUP(JComponent previous) {
        // UP moves focus through TField.focus, which also selects all the text when the previous
        // component is a text component.
        btn.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "UP");
        btn.getActionMap().put("UP", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                TField.focus(previous);
            }
        });
    }

    public void setENTER() {
        btn.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "ENTER");
        btn.getActionMap().put("ENTER", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // doClick fires the button's action listeners just as a mouse click would, so
                // ENTER and a click take the same path.
                btn.doClick();
            }
        });
    }
}
