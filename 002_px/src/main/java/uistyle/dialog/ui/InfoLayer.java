/*
 * Shows one message, centered, in a white panel with a gray line border; it is a plain JPanel that
 * a LayerManager can lay over a frame.
 */
package uistyle.dialog.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** A layer that shows one message over a screen. */
public class InfoLayer extends JPanel {

    public InfoLayer(String message) {
        super(new BorderLayout());
        setBackground(Color.WHITE);
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
        JLabel label = new JLabel(message, SwingConstants.CENTER);
        label.setFont(new Font("Tahoma", Font.PLAIN, 16));
        // The empty border keeps 20 pixels of space on every side of the message.
        label.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        add(label, BorderLayout.CENTER);
    }
}
