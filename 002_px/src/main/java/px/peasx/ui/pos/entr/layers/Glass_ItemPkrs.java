/*
 * The picker is a transparent panel with no layout manager, installed as the frame's glass pane
 * over the whole root pane. Its result table sits in a scroll pane positioned by hand just below
 * the search field. itemList is the state shared with subclasses: showItems must fill it through
 * setList and then call populateTable before returning, because the key handler checks it right
 * after. Hiding only makes the panel invisible; it stays the glass pane, and each show resizes it
 * to the current root pane.
 */
package px.peasx.ui.pos.entr.layers;

import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.parts.OnItemPicked;

import uistyle.table.style.TableStyle;

// A list of items laid (as the glass pane of the frame) under the item search field. Typing runs showItems of the
// subclass, which loads the items (setList) and shows them (populateTable); DOWN moves into the list, ESC closes it.
// The subclass sets what ENTER does in the field and in the list (setAction).
public abstract class Glass_ItemPkrs extends JPanel {

    JTextField tf_search;
    JInternalFrame frame;
    ArrayList<ViewInventory> itemList = new ArrayList<>();
    protected ViewInventory viewInventory;

    JTable table;
    DefaultTableModel model;
    JScrollPane scroll;

    public Glass_ItemPkrs(JTextField tf_search, JInternalFrame frame) {
        this.tf_search = tf_search;
        this.frame = frame;
        // Transparent so the frame shows through around the list, with a null layout because
        // place() sets the scroll pane's bounds itself.
        setOpaque(false);
        setLayout(null);

        model = new DefaultTableModel(new Object[]{"CODE", "ITEM", "BATCH", "MRP", "PRICE", "STOCK"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(24);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 3 to 5 (MRP, price and stock) are aligned right.
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        table.getColumnModel().getColumn(1).setPreferredWidth(300);
        scroll = new JScrollPane(table);
        scroll.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2));
        add(scroll);

        // a click beside the list closes it
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The glass covers the whole root pane, so a click anywhere outside the scroll
                // pane lands on this panel. Clicks on the table go to the table's own listener
                // instead.
                hideThisGlass();
            }
        });
        // a double click on a row does what ENTER on it does
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Nothing happens until a subclass puts an action under the exact key "ENTER" in
                // the table's action map.
                if (e.getClickCount() == 2 && table.getActionMap().get("ENTER") != null) {
                    table.getActionMap().get("ENTER").actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, "ENTER"));
                }
            }
        });
        // WHEN_FOCUSED means ESC acts only while the table has focus; it then sends focus back to
        // the search field.
        table.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        table.getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                hideThisGlass();
                tf_search.grabFocus();
            }
        });
        // Both run from this constructor. setConfig is a subclass override, so it runs before the
        // subclass's field initializers and constructor body.
        setKeys();
        setConfig();
    }

    // loads the items of the search text: setList(list), then populateTable()
    public abstract void showItems();

    public abstract void setConfig();

    public abstract void setAction(OnItemPicked data);

    private void setKeys() {
        tf_search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // DOWN opens the list only when a load has left items in it, and consume() keeps
                // the field from also handling the key.
                if (e.getKeyCode() == KeyEvent.VK_DOWN && !itemList.isEmpty()) {
                    showThisGlass();
                    e.consume();
                }
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    hideThisGlass();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                int key = e.getKeyCode();
                // Keys that leave the text unchanged are skipped so they trigger no reload: arrows
                // and function keys (action keys), Ctrl or Alt combinations, ENTER, ESC, TAB and
                // SHIFT. Releasing the "a" of "pa" reloads, but releasing DOWN does not.
                if (e.isActionKey() || e.isControlDown() || e.isAltDown() || key == KeyEvent.VK_ENTER
                        || key == KeyEvent.VK_ESCAPE || key == KeyEvent.VK_TAB || key == KeyEvent.VK_SHIFT) {
                    return;
                }
                // Blank text empties itemList and the table, so a later DOWN finds nothing to
                // open.
                if (tf_search.getText().trim().isEmpty()) {
                    setList(new ArrayList<>());
                    populateTable();
                    hideThisGlass();
                    return;
                }
                // showItems must have called setList by the time it returns, since the emptiness
                // check below reads itemList straight after.
                showItems();
                if (itemList.isEmpty()) {
                    hideThisGlass();
                } else {
                    // This uses showGlass, not showThisGlass, so the list appears but focus stays
                    // in the field and typing goes on.
                    showGlass();
                }
            }
        });
    }

    public void setList(ArrayList<ViewInventory> list) {
        // The list itself is kept, not copied, and the table changes only when populateTable runs.
        this.itemList = list;
    }

    public ArrayList<ViewInventory> getItemList() {
        return itemList;
    }

    public void populateTable() {
        model.setRowCount(0);
        for (ViewInventory v : itemList) {
            model.addRow(new Object[]{v.getItemCode(), v.getItemName(), v.getBatchNo(), Decimals.get2(v.getMRP()),
                Decimals.get2(v.getPriceWithTax()), v.getStrStock()});
        }
        // Repositions only while shown, since place() sizes the list by the new row count.
        if (isShowing()) {
            place();
        }
    }

    public JTextField getTf_search() {
        return tf_search;
    }

    public JTable getTable() {
        return table;
    }

    // shows the list and moves the focus to its first row
    public void showThisGlass() {
        showGlass();
        // Guarded because setRowSelectionInterval(0, 0) throws IllegalArgumentException on a table
        // with no rows.
        if (table.getRowCount() > 0) {
            table.setRowSelectionInterval(0, 0);
            table.grabFocus();
        }
    }

    public void hideThisGlass() {
        // Hides only while this panel is the frame's glass pane, so a glass pane set later is left
        // alone. The panel stays installed, just invisible.
        if (frame.getGlassPane() == this) {
            setVisible(false);
        }
    }

    private void showGlass() {
        if (frame.getGlassPane() != this) {
            frame.setGlassPane(this);
        }
        // Bounds are taken again on each show, so a frame resized since the last show is still
        // covered fully.
        setBounds(0, 0, frame.getRootPane().getWidth(), frame.getRootPane().getHeight());
        setVisible(true);
        place();
    }

    // the list just under the search field, up to 12 rows high
    private void place() {
        // The list starts at the field's bottom-left corner, converted to root pane coordinates.
        Point p = SwingUtilities.convertPoint(tf_search, 0, tf_search.getHeight(), frame.getRootPane());
        int width = Math.max(tf_search.getWidth(), 760);
        // Row count is capped at 12, then multiplied by row height, plus the header and 6. With
        // 24-pixel rows and a 20-pixel header, 5 rows give 146 and 30 rows give 314; the rest
        // scrolls.
        int height = Math.min(table.getRowCount(), 12) * table.getRowHeight()
                + table.getTableHeader().getPreferredSize().height + 6;
        // x is pulled left to keep the right edge inside the panel, but never below 0: with a
        // panel 1000 wide, a width of 760 and p.x of 400, x becomes 240.
        int x = Math.max(0, Math.min(p.x, getWidth() - width));
        // Height is cut to the space below the field but kept at least 60: with a panel 500 high
        // and p.y of 460, the list is 60 high.
        scroll.setBounds(x, p.y, width, Math.min(height, Math.max(60, getHeight() - p.y)));
        // Bounds are set by hand under a null layout, so revalidate and repaint make the move
        // show.
        revalidate();
        repaint();
    }
}
