/*
 * Checks that CTRL+E on the receipt entry, with "1,500" as the amount, shows a message and never
 * reaches save.
 */
package px.accounts.v3ui.account.voucher.pos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.peasx.desktop.utils.xtra.KeyValue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class POS_ReceiptEntryTest {

    // an amount written with a thousands separator is asked for again, as an empty one is, and nothing is saved
    @Test
    void amountThatIsNoNumberIsAskedForAgain() throws Exception {
        int[] saved = {0};
        POS_ReceiptEntry[] entry = new POS_ReceiptEntry[1];
        SwingUtilities.invokeAndWait(() -> {
            // loadData is emptied so the screen needs no database, and save only counts its calls.
            entry[0] = new POS_ReceiptEntry() {
                @Override
                public void loadData() {
                }

                @Override
                public void save() {
                    saved[0]++;
                }
            };
            entry[0].cbLedger.addItem(new KeyValue(1, "CASH"));
            entry[0].tfAmount.setText("1,500");
        });
        // The action is queued rather than waited for, because the message it shows is modal and
        // would hold a waiting call on the event thread until it closed.
        SwingUtilities.invokeLater(() -> entry[0].getActionMap().get(entry[0].getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .get(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK))).actionPerformed(null));     // CTRL+E
        JDialog message = null;
        // Polls for a showing dialog every 100 ms, up to 50 times, so for about five seconds.
        for (int i = 0; i < 50 && message == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    message = (JDialog) w;
                }
            }
        }
        assertNotNull(message, "no message asks for the amount");
        SwingUtilities.invokeLater(message::dispose);
        // Queued after the dispose, this check runs once the message is gone.
        SwingUtilities.invokeAndWait(() -> assertEquals(0, saved[0]));
    }
}
