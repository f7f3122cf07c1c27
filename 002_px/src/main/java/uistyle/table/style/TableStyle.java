package uistyle.table.style;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/** Sets up a report table (header, column alignment, hidden columns) and reads typed values from its cells. */
public class TableStyle {

    /**
     * These equal the SwingConstants values, so they go straight to setHorizontalAlignment.
     */
    public static final int CELL_ALIGN_CENTER = SwingConstants.CENTER;
    public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;

    JTable table;

    public TableStyle(JTable table) {
        this.table = table;
    }

    /** A bold header, taller than the rows, on a light grey. */
    public void changeHeader() {
        JTableHeader header = table.getTableHeader();
        header.setFont(new Font("Tahoma", Font.BOLD, 13));
        header.setBackground(new Color(230, 230, 230));
        header.setPreferredSize(new Dimension(header.getPreferredSize().width, 30));
        // With reordering off, view and model column indexes stay the same, which the index-based
        // alignment and reads here depend on.
        header.setReorderingAllowed(false);
    }

    /** Aligns the cells of the column: CELL_ALIGN_CENTER or CELL_ALIGN_RIGHT. */
    public void cellAlign(int column, int align) {
        // A new renderer is made on each call, replacing any renderer the column had before.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(align);
        table.getColumnModel().getColumn(column).setCellRenderer(renderer);
    }

    /** Hides the column but keeps it (and its index) in the table, so its values can still be read. */
    public void HideColumn(int column) {
        TableColumn col = table.getColumnModel().getColumn(column);
        col.setMinWidth(0);
        // A max width of 0 is the mark that autoResize skips, so the column stays hidden.
        col.setMaxWidth(0);
        col.setPreferredWidth(0);
        col.setResizable(false);
    }

    /** Columns share the width of the table, each at least as wide as its header. */
    public void autoResize() {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn col = table.getColumnModel().getColumn(i);
            // Hidden columns are skipped; widening them to fit their header would show them again.
            if (col.getMaxWidth() == 0) {
                continue;
            }
            String name = String.valueOf(col.getHeaderValue());
            // The header text width plus 20 px of margin: a header 80 px wide gets at least 100.
            // The width only ever grows.
            int width = table.getTableHeader().getFontMetrics(table.getTableHeader().getFont()).stringWidth(name) + 20;
            col.setPreferredWidth(Math.max(col.getPreferredWidth(), width));
        }
    }

    /** Removes every row. */
    public void clearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    /** The cell of the selected row, as text ("" for none). */
    public String getString(int column) {
        return getString(table.getSelectedRow(), column);
    }

    /** The cell as text ("" for none); row as the table shows it, column of the model. */
    public String getString(int row, int column) {
        // The row is converted, so a sorted or filtered view reads the right model row; the column
        // is used as a model index unchanged.
        Object value = table.getModel().getValueAt(table.convertRowIndexToModel(row), column);
        // The value is trimmed, so a cell of only spaces reads as empty and as 0 in the number
        // getters.
        return value == null ? "" : value.toString().trim();
    }

    public long getLong(int column) {
        return getLong(table.getSelectedRow(), column);
    }

    /** The cell as a whole number (0 for an empty cell). */
    public long getLong(int row, int column) {
        String value = getString(row, column);
        // Anything but plain digits, such as "1,500" or "12.5", throws NumberFormatException.
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /** The cell as a whole number (0 for an empty cell). */
    public int getInt(int row, int column) {
        String value = getString(row, column);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** The cell as a number (0 for an empty cell). */
    public BigDecimal getBigDecimal(int row, int column) {
        String value = getString(row, column);
        // The scale is kept as written: "120.50" stays 120.50.
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }
}
