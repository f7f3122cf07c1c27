package uiAction.tfield;

import java.math.BigDecimal;

import javax.swing.JTextField;

/** The number typed in a text field; 0 when the field is blank or holds no number. */
public class TFieldValue {

    public static BigDecimal getBigDecimal(JTextField tf) {
        try {
            return new BigDecimal(tf.getText().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static double getDouble(JTextField tf) {
        return getBigDecimal(tf).doubleValue();
    }
}
