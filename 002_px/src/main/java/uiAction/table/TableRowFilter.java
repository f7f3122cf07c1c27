/*
 * Filters a table by the text of a field: each key release in the field calls filter, which reuses
 * the table's TableRowSorter or installs a new one, then sets a row filter that matches the text
 * literally and ignoring case.
 */
package uiAction.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/** Shows only the rows of a table that hold the text typed in a field, in any column, any case. */
public class TableRowFilter {

    JTable table;

    public TableRowFilter(JTable table) {
        this.table = table;
    }

    public void filterOnKeyPress(JTextField tf) {
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // By the time the key is released the field's text already holds the typed
                // character; leading and trailing spaces are dropped before matching.
                filter(tf.getText().trim());
            }
        });
    }

    @SuppressWarnings("unchecked")
    void filter(String text) {
        RowSorter<? extends TableModel> rs = table.getRowSorter();
        TableRowSorter<TableModel> sorter;
        if (rs instanceof TableRowSorter) {
            sorter = (TableRowSorter<TableModel>) rs;
        } else {
            // A new sorter is installed only when the table has none of type TableRowSorter; a
            // sorter of any other type is replaced.
            sorter = new TableRowSorter<>(table.getModel());
            table.setRowSorter(sorter);
        }
        // Pattern.quote makes characters such as . or ( match literally, and (?i) ignores case, so
        // "ab.c" keeps rows with "AB.C" in any column; empty text removes the filter and shows
        // every row.
        sorter.setRowFilter(text.isEmpty() ? null : RowFilter.regexFilter("(?i)" + Pattern.quote(text)));
    }
}
