package styles;

import javax.swing.JTextField;

import uistyle.tf.TextField;

/** Text fields for amounts. */
public class TF {

    /** A right-aligned field for a number with two decimals (a percentage, an amount). */
    public JTextField TF2() {
        return new TextField().decimal();
    }
}
