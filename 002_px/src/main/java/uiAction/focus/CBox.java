package uiAction.focus;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/** ENTER on a combo box (or on its editor, when editable) runs an action and moves focus on. */
public class CBox {

    JComboBox box;

    public CBox(JComboBox box) {
        this.box = box;
    }

    public void moveTo(JComponent next) {
        moveTo(next, () -> {
        });
    }

    public void moveTo(JComponent next, Runnable action) {
        setENTER(() -> {
            action.run();
            TField.focus(next);
        });
    }

    public void setENTER(Runnable r) {
        KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        Action a = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                box.setPopupVisible(false);
                r.run();
            }
        };
        box.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enter, "CBOX_ENTER");
        box.getActionMap().put("CBOX_ENTER", a);
        // an editable box has the focus in its editor, whose own ENTER would come first
        Component editor = box.getEditor().getEditorComponent();
        if (editor instanceof JComponent) {
            ((JComponent) editor).getInputMap(JComponent.WHEN_FOCUSED).put(enter, "CBOX_ENTER");
            ((JComponent) editor).getActionMap().put("CBOX_ENTER", a);
        }
    }
}
