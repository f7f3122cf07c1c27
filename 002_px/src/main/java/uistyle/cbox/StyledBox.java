package uistyle.cbox;

import java.awt.Color;

import javax.swing.JComboBox;

/** A combo box in the look of the entry screens: white, like the text fields beside it. */
public class StyledBox extends JComboBox<String> {

    public StyledBox() {
        setBackground(Color.WHITE);
    }
}
