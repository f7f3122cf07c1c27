/*
 * Lays a results table over an internal frame as its glass pane, placed just under the text field
 * it serves. Key releases in the field run a LedgerList2 search, limited to one ledger group when
 * one is given. Each search refills the list of Ledgers and the table rows in the same order. Key
 * presses in the field steer the selection only while the pane is showing. A pick hides the pane
 * and passes the selected Ledgers to the callback from AddAction, which must be set before the
 * first pick.
 */
package px.peasx.ui.pos.entr.parts;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Ledgers;

import uistyle.table.style.TableStyle;

// A list of ledgers laid (as the glass pane of the frame) under a name field: typing searches by name, alias or
// phone, UP/DOWN move in the list, ENTER or a double click hands the ledger to the OnLedgerPicked, ESC closes.
public class Glass_LedgerPicker extends JPanel {

    JTextField tf;
    JInternalFrame frame;
    long ledgerGroup;
    OnLedgerPicked action;
    /**
     * Results of the last search; the table rows mirror it by index, so pick() can read
     * list.get(row).
     */
    ArrayList<Ledgers> list = new ArrayList<>();

    JTable table;
    DefaultTableModel model;
    JScrollPane scroll;

    public Glass_LedgerPicker(JTextField tf, JInternalFrame frame) {
        this(tf, frame, 0);
    }

    // ledgerGroup: only the ledgers of that group (0: all)
    public Glass_LedgerPicker(JTextField tf, JInternalFrame frame, long ledgerGroup) {
        this.tf = tf;
        this.frame = frame;
        this.ledgerGroup = ledgerGroup;
        // The pane is transparent with a null layout, so the frame shows through and the scroll
        // pane is placed by setBounds in showGlass.
        setOpaque(false);
        setLayout(null);

        model = new DefaultTableModel(new Object[]{"LEDGER", "ADDRESS", "CITY", "PHONE NO", "GSTN"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(24);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The table never takes the focus, so typing stays in the text field while the list is
        // open.
        table.setFocusable(false);
        new TableStyle(table).changeHeader();
        scroll = new JScrollPane(table);
        scroll.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2));
        add(scroll);

        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    pick();
                }
            }
        });
        // a click beside the list closes it
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                hideGlass();
            }
        });
        setKeys();
    }

    public void AddAction(OnLedgerPicked action) {
        this.action = action;
    }

    private void setKeys() {
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // While the pane is hidden, these keys keep their normal meaning in the field.
                if (!isShowing()) {
                    return;
                }
                switch (e.getKeyCode()) {
                    case KeyEvent.VK_DOWN:
                        move(1);
                        // Consuming the key keeps the field from handling it as well.
                        e.consume();
                        break;
                    case KeyEvent.VK_UP:
                        move(-1);
                        e.consume();
                        break;
                    case KeyEvent.VK_ENTER:
                        pick();
                        e.consume();
                        break;
                    case KeyEvent.VK_ESCAPE:
                        hideGlass();
                        e.consume();
                        break;
                    default:
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                int key = e.getKeyCode();
                // Arrow, modifier, ENTER, ESC and TAB keys are skipped, so moving in the list does
                // not rerun the search and reset the selection to row 0.
                if (e.isActionKey() || e.isControlDown() || e.isAltDown() || key == KeyEvent.VK_ENTER
                        || key == KeyEvent.VK_ESCAPE || key == KeyEvent.VK_TAB || key == KeyEvent.VK_SHIFT) {
                    return;
                }
                search();
            }
        });
    }

    private void search() {
        String text = tf.getText().trim();
        // A blank field hides the list instead of searching for everything.
        if (text.isEmpty()) {
            hideGlass();
            return;
        }
        // A group of 0 or below searches every ledger.
        list = ledgerGroup > 0 ? new LedgerList2().search(text, ledgerGroup) : new LedgerList2().search(text);
        model.setRowCount(0);
        for (Ledgers l : list) {
            model.addRow(new Object[]{l.getLedgerName(), l.getAddress(), l.getCity(), l.getPhoneNo(), l.getGstn()});
        }
        if (list.isEmpty()) {
            hideGlass();
        } else {
            showGlass();
            // The first match is preselected so that ENTER picks it without any move.
            table.setRowSelectionInterval(0, 0);
        }
    }

    private void move(int step) {
        int row = table.getSelectedRow() + step;
        // Steps out of range do nothing: UP on row 0 or DOWN on the last row keeps the selection.
        if (row < 0 || row >= table.getRowCount()) {
            return;
        }
        table.setRowSelectionInterval(row, row);
        table.scrollRectToVisible(table.getCellRect(row, 0, true));
    }

    private void pick() {
        int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        Ledgers ledger = list.get(row);
        hideGlass();
        action.process(ledger);
    }

    private void showGlass() {
        // The glass pane is installed on the frame once and reused by later calls.
        if (frame.getGlassPane() != this) {
            frame.setGlassPane(this);
        }
        // The pane covers the whole root pane, so a click anywhere beside the list reaches its
        // mouse listener and closes it.
        setBounds(0, 0, frame.getRootPane().getWidth(), frame.getRootPane().getHeight());
        setVisible(true);
        // The field's lower-left corner is converted to root pane coordinates, so the list starts
        // right under the field.
        Point p = SwingUtilities.convertPoint(tf, 0, tf.getHeight(), frame.getRootPane());
        int width = Math.max(tf.getWidth(), 640);
        // With 25 results, 24 px rows and a 24 px header, the height is min(25, 10) * 24 + 24 + 6
        // = 270, so at most ten rows show before scrolling.
        int height = Math.min(table.getRowCount(), 10) * table.getRowHeight()
                + table.getTableHeader().getPreferredSize().height + 6;
        // x is clamped to keep the list inside the pane: with a pane 800 wide, width 640 and the
        // field at x 300, x becomes min(300, 160) = 160.
        int x = Math.max(0, Math.min(p.x, getWidth() - width));
        // The height is cut to the room below the field, but never below 60 px.
        scroll.setBounds(x, p.y, width, Math.min(height, Math.max(60, getHeight() - p.y)));
        revalidate();
        repaint();
    }

    private void hideGlass() {
        // It hides only when this picker owns the frame's glass pane, so a different glass pane
        // set on the frame is left alone.
        if (frame.getGlassPane() == this) {
            setVisible(false);
        }
    }
}
