/*
 * Lists the active pricing schemes in a one-column table, with a default entry at the top, and
 * selects the scheme the POS currently holds. ENTER or a double click stores the chosen scheme's
 * id in the POS and closes the window. The ids list runs parallel to the table rows, so the id for
 * row i is ids.get(i).
 */
package px.peasx.ui.pos.entr.parts;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.price.SchemeLoader;
import px.peasx.db.models.inv.InvSchemes;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uiAction.table.TableKeysAction;
import uistyle.table.style.TableStyle;

// The pricing scheme of the invoice (CTRL+H / CTRL+J): items added after it take the scheme's price.
public class SchemeSetter extends JInternalFrame {

    POS_Components pos;
    ArrayList<Long> ids = new ArrayList<>();
    JTable table;

    public SchemeSetter(POS_Components pos) {
        super("PRICING SCHEME", true, true, false, true);
        this.pos = pos;
        initComponents();
    }

    private void initComponents() {
        DefaultTableModel model = new DefaultTableModel(new Object[]{"SCHEME"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(26);
        new TableStyle(table).changeHeader();
        // Adding id 0 before any scheme keeps ids in step with the rows, so a POS scheme id of 0
        // selects the default row.
        ids.add(0L);
        model.addRow(new Object[]{"DEFAULT PRICE"});
        for (InvSchemes s : new SchemeLoader().getMasters()) {
            // Only schemes whose active flag is exactly "Y" are listed. An inactive scheme gets
            // neither a row nor an id, which keeps the two lists aligned.
            if (s.getIsActive().equals("Y")) {
                ids.add(s.getId());
                model.addRow(new Object[]{s.getSchemeName()});
            }
        }
        // indexOf returns -1 when the POS scheme id is not listed, for example an inactive scheme.
        // Math.max turns that into row 0, the default price.
        int row = Math.max(0, ids.indexOf((long) pos.getSchemeId()));
        table.setRowSelectionInterval(row, row);

        new TableKeysAction(table).onENTER(() -> set());
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    set();
                }
            }
        });
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JLabel(" ENTER to choose, ESC to close"), BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setPreferredSize(new Dimension(360, 320));
        pack();
        table.requestFocusInWindow();
    }

    private void set() {
        int row = table.getSelectedRow();
        // With no row selected, nothing is stored and the window stays open.
        if (row < 0) {
            return;
        }
        // The id is narrowed to int for the POS, so 0 here means the default price.
        pos.setSchemeId(ids.get(row).intValue());
        dispose();
    }
}
