package uistyle.tf;

import com.peasx.desktop.conf.Application;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/** A text field; dateField() sets it up for a date typed in Application.DATE_FORMAT. */
public class DateField extends JTextField {

    /** Takes digits and the separators of Application.DATE_FORMAT ("dd-MM-yyyy": '-'), and shows the format as tool tip. */
    public JTextField dateField() {
        String separators = Application.DATE_FORMAT.replaceAll("[A-Za-z]", "");
        setToolTipText(Application.DATE_FORMAT.toUpperCase());
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                if (!Character.isDigit(c) && separators.indexOf(c) < 0 && !Character.isISOControl(c)) {
                    e.consume();
                }
            }
        });
        return this;
    }
}
