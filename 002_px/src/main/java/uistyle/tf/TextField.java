package uistyle.tf;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/** A text field set up for one kind of input: new TextField().decimal(). Typed keys that do not fit are dropped. */
public class TextField extends JTextField {

    /** Any text. */
    public JTextField text() {
        return this;
    }

    /** A number with decimals, sign in front: digits, one point, a leading minus. */
    public JTextField decimal() {
        setHorizontalAlignment(JTextField.RIGHT);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                String rest = textWithoutSelection();
                boolean ok = Character.isDigit(c)
                        || (c == '.' && !rest.contains("."))
                        || (c == '-' && getSelectionStart() == 0 && !rest.contains("-"))
                        || Character.isISOControl(c);
                if (!ok) {
                    e.consume();
                }
            }
        });
        return this;
    }

    /** A whole number: digits only. */
    public JTextField integerOnly() {
        setHorizontalAlignment(JTextField.RIGHT);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                if (!Character.isDigit(c) && !Character.isISOControl(c)) {
                    e.consume();
                }
            }
        });
        return this;
    }

    String textWithoutSelection() {
        String t = getText();
        return t.substring(0, getSelectionStart()) + t.substring(getSelectionEnd());
    }
}
