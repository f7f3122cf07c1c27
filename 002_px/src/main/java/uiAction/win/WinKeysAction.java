/*
 * Binds keys in an internal frame's ancestor-of-focused map, so each key acts while any component
 * inside the frame has focus, unless that component binds the same key itself. The constructor
 * always binds ESCAPE to the frame's default close action; each other method adds one key and is
 * called after construction, as DayBook_Stastics does for CTRL+T and CTRL+D.
 */
package uiAction.win;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Keys pressed anywhere in a frame. ESCAPE closes the frame; CTRL+F goes to the search field,
 * CTRL+T to the table, CTRL+D to the first date; the set.. methods run an action on their key.
 */
public class WinKeysAction {

    JInternalFrame frame;

    public WinKeysAction(JInternalFrame frame) {
        this.frame = frame;
        // doDefaultCloseAction follows the frame's default close operation, which may hide it,
        // dispose it or do nothing.
        bind(KeyEvent.VK_ESCAPE, 0, "ESCAPE", () -> frame.doDefaultCloseAction());
    }

    public void setFocusOnSearch(JTextField tf) {
        bind(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK, "CTRL_F", () -> {
            // Focus first, then select all, so whatever is typed next replaces the old search
            // text.
            tf.grabFocus();
            tf.selectAll();
        });
    }

    public void setFocusOnTable(JTable table) {
        bind(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK, "CTRL_T", () -> {
            table.grabFocus();
            // The first row is selected only when nothing is selected and the table has rows; an
            // empty table just gets focus, and an existing selection is kept.
            if (table.getSelectedRow() < 0 && table.getRowCount() > 0) {
                table.setRowSelectionInterval(0, 0);
            }
        });
    }

    public void setFocusDuration(JXDatePicker from) {
        bind(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK, "CTRL_D", () -> {
            // Focus goes to the picker's text editor rather than to the picker panel, so a typed
            // date goes straight into it.
            from.getEditor().grabFocus();
            from.getEditor().selectAll();
        });
    }

    /**
     * F keys take no modifier; each set.. method binds a single key, and a second call for the
     * same key replaces the first runnable.
     */
    public void setF4(Runnable r) {
        bind(KeyEvent.VK_F4, 0, "F4", r);
    }

    public void setF5(Runnable r) {
        bind(KeyEvent.VK_F5, 0, "F5", r);
    }

    public void setF6(Runnable r) {
        bind(KeyEvent.VK_F6, 0, "F6", r);
    }

    public void setF7(Runnable r) {
        bind(KeyEvent.VK_F7, 0, "F7", r);
    }

    public void setF8(Runnable r) {
        bind(KeyEvent.VK_F8, 0, "F8", r);
    }

    public void setF9(Runnable r) {
        bind(KeyEvent.VK_F9, 0, "F9", r);
    }

    public void setF10(Runnable r) {
        bind(KeyEvent.VK_F10, 0, "F10", r);
    }

    public void setF11(Runnable r) {
        bind(KeyEvent.VK_F11, 0, "F11", r);
    }

    public void setCTRL_E(Runnable r) {
        bind(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E", r);
    }

    public void setCTRL_H(Runnable r) {
        bind(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK, "CTRL_H", r);
    }

    public void setCTRL_J(Runnable r) {
        bind(KeyEvent.VK_J, InputEvent.CTRL_DOWN_MASK, "CTRL_J", r);
    }

    public void setCTRL_M(Runnable r) {
        bind(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK, "CTRL_M", r);
    }

    public void setCTRL_P(Runnable r) {
        bind(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P", r);
    }

    public void setCTRL_R(Runnable r) {
        bind(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK, "CTRL_R", r);
    }

    public void setCTRL_U(Runnable r) {
        bind(KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK, "CTRL_U", r);
    }

    public void setCTRL_SPACE(Runnable r) {
        bind(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK, "CTRL_SPACE", r);
    }

    void bind(int keyCode, int modifiers, String name, Runnable r) {
        // The name ties the stroke to the action; keys with different names never clash, while the
        // same name keeps only its last action.
        frame.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(keyCode, modifiers), name);
        frame.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                r.run();
            }
        });
    }
}
