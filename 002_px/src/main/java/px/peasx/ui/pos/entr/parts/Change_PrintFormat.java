/*
 * Loads the active print formats for one file type into a read-only table, keeping their ids and
 * file names in two lists whose indexes match the table rows. ENTER or a double click on a row
 * marks that format as the type's default in PRINT_FORMATS. It then opens a print preview of the
 * current invoice in that format through the frame's window opener and closes. ESC closes without
 * any change.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.print.preview.ui.PrintPreview;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_PrintMap;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;
import uistyle.table.style.TableStyle;

// The print formats of a file type ("invoice", "sale_order" ..), opened when the type has no default format:
// ENTER on one makes it the default of the type and shows the invoice in it.
public class Change_PrintFormat extends JInternalFrame {

    POS_Components posComponent;
    String fileType;
    /**
     * ids and files are filled in the same loop as the model rows, so row i of the table is index
     * i of both lists.
     */
    ArrayList<Long> ids = new ArrayList<>();
    ArrayList<String> files = new ArrayList<>();
    JTable table;
    DefaultTableModel model;

    public Change_PrintFormat(POS_Components posComponent, String fileType) {
        super("PRINT FORMAT - " + fileType.toUpperCase(), true, true, true, true);
        this.posComponent = posComponent;
        this.fileType = fileType;
        initComponents();
        loadFormats();
    }

    private void initComponents() {
        model = new DefaultTableModel(new Object[]{"FORMAT", "FILE", "DEFAULT"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(26);
        new TableStyle(table).changeHeader();
        new TableKeysAction(table).onENTER(() -> choose());
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    choose();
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
        getContentPane().add(new JLabel(" No default format. ENTER on a format makes it the default and prints."),
                BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setPreferredSize(new Dimension(560, 320));
    }

    private void loadFormats() {
        // The file type is bound as a query parameter and the rows come sorted by format name; an
        // SQLException while reading is printed and leaves the rows read so far.
        new DbLoader()
                .setQuery("SELECT ID, FORMAT_NAME, FILE_NAME, IS_DEFAULT FROM PRINT_FORMATS "
                        + "WHERE FILE_TYPE = ? AND IS_ACTIVE = 'Y' ORDER BY FORMAT_NAME")
                .bindParam(fileType)
                .load(rs -> {
                    try {
                        while (rs.next()) {
                            ids.add(rs.getLong(1));
                            files.add(rs.getString(3));
                            model.addRow(new Object[]{rs.getString(2), rs.getString(3), rs.getString(4)});
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                });
        // The first format is selected so ENTER works at once; when there are none, a message row
        // is added that has no entry in ids.
        if (model.getRowCount() > 0) {
            table.setRowSelectionInterval(0, 0);
        } else {
            model.addRow(new Object[]{"No print format for " + fileType, "", ""});
        }
    }

    private void choose() {
        int row = table.getSelectedRow();
        // Checking against ids.size() also turns away the message row, whose index lies past the
        // end of ids.
        if (row < 0 || row >= ids.size()) {
            return;
        }
        // One UPDATE sets the chosen id to YES and every other format of the same file type to NO,
        // so the type is left with exactly one default.
        new DbUpdater()
                .setQuery("UPDATE PRINT_FORMATS SET IS_DEFAULT = CASE WHEN ID = ? THEN 'YES' ELSE 'NO' END WHERE FILE_TYPE = ? ")
                .bindParam(ids.get(row))
                .bindParam(fileType)
                .execute();
        // The preview gets the chosen row's file name and a value map built from the invoice's
        // master id.
        PrintPreview preview = new PrintPreview(fileType, files.get(row),
                new POS_PrintMap(posComponent.getMaster().getId()).getMap(), true);
        // The preview is opened from the POS frame before this picker is disposed.
        new WindowOpener(posComponent.getFrame()).OpenDown(preview);
        dispose();
    }
}
