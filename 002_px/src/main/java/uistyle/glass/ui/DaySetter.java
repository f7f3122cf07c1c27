/*
 * A panel that asks for a whole number of days and passes it to an OnDaySet callback. The
 * constructor lays out a headline, the field with an OK button and a red message line, then calls
 * the subclass's setTitlE and setDefValue, which fill the headline and the field through
 * setHeadlinE and setTfieldVal. OK and ENTER in the field both call set(), which warns on a blank
 * field or else hands the number on and hides the panel; ESCAPE hides it without a value.
 */
package uistyle.glass.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import uistyle.glass.util.OnDaySet;
import uistyle.tf.TextField;

/** A small layer that asks for a number of days and hands it on; a subclass gives the headline and the first value. */
public abstract class DaySetter extends JPanel {

    OnDaySet onSet;
    JLabel headline = new JLabel();
    JTextField tfDays = new TextField().integerOnly();
    JLabel message = new JLabel(" ");

    public DaySetter(OnDaySet onSet) {
        super(new BorderLayout(6, 6));
        this.onSet = onSet;

        setBackground(Color.WHITE);
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(Color.GRAY),
                BorderFactory.createEmptyBorder(12, 12, 12, 12)));
        headline.setFont(new Font("Tahoma", Font.BOLD, 14));
        tfDays.setFont(new Font("Tahoma", Font.PLAIN, 16));
        message.setForeground(Color.RED);

        JButton btnOk = new JButton("OK");
        btnOk.addActionListener(e -> set());
        // A text field fires its action listeners on ENTER, so ENTER and OK take the same path
        // into set().
        tfDays.addActionListener(e -> set());

        JPanel row = new JPanel(new BorderLayout(6, 6));
        row.setOpaque(false);
        row.add(new JLabel("DAYS"), BorderLayout.WEST);
        row.add(tfDays, BorderLayout.CENTER);
        row.add(btnOk, BorderLayout.EAST);

        add(headline, BorderLayout.NORTH);
        add(row, BorderLayout.CENTER);
        add(message, BorderLayout.SOUTH);

        // The ancestor map lets ESCAPE work while the field or the button has focus.
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "CLOSE");
        getActionMap().put("CLOSE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });

        // These run inside the superclass constructor, before a subclass's own field initializers,
        // so they may only use what is already built here, such as headline and tfDays.
        setTitlE();
        setDefValue();
    }

    /** Sets the headline, with setHeadlinE. */
    public abstract void setTitlE();

    /** Puts the first value in the field, with setTfieldVal. */
    public abstract void setDefValue();

    public void setHeadlinE(String text) {
        headline.setText(text);
    }

    public void setTfieldVal(String value) {
        tfDays.setText(value);
    }

    void set() {
        String text = tfDays.getText().trim();
        if (text.isEmpty()) {
            // A blank field keeps the panel open, shows the warning and returns focus to the
            // field.
            message.setText("Enter the number of days");
            tfDays.grabFocus();
            return;
        }
        // The panel hides only after onSet returns; e.g. "30" passes 30.
        onSet.onSet(Integer.parseInt(text));
        setVisible(false);
    }
}
