/*
 * Feeds the rows of a JTable to a report through an in-memory JRDataSource instead of a database
 * query. Unlike PrintPreview's public constructors, this one passes the file name to getReport as
 * given, without FILE_PATH.
 */
package com.peasx.desktop.print.preview.ui;

import com.peasx.desktop.print.db.PrintFormat;

import java.util.ArrayList;
import java.util.Map;

import javax.swing.JTable;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;

/** Previews a report whose rows are the rows of a table: field COLUMN_n and parameter HEADER_n are its n-th visible column. */
public class Print_JTable extends PrintPreview {

    public Print_JTable(String fileName, Map map, JTable table) {
        this("PRINT PREVIEW", fileName, map, table);
    }

    public Print_JTable(String title, String fileName, Map map, JTable table) {
        super(title);
        ArrayList<Integer> columns = new ArrayList<>();
        for (int col = 0; col < table.getColumnCount(); col++) {
            // A column whose maximum width is 0 counts as hidden and is skipped. With columns A,
            // hidden B and C, HEADER_0 is A, HEADER_1 is C, and COLUMN_1 reads table column 2. The
            // header parameters are written into the caller's map.
            if (table.getColumnModel().getColumn(col).getMaxWidth() > 0) {
                map.put("HEADER_" + columns.size(), table.getColumnName(col));
                columns.add(col);
            }
        }
        JRDataSource rows = new JRDataSource() {
            int row = -1;

            @Override
            public boolean next() {
                // The cursor starts at -1, so the first call moves to row 0, and with 3 rows next
                // returns true three times.
                return ++row < table.getRowCount();
            }

            @Override
            public Object getFieldValue(JRField field) {
                int n = Integer.parseInt(field.getName().substring("COLUMN_".length()));
                // Values are read from the table at fill time. A COLUMN_n beyond the visible
                // columns, or a null cell, gives an empty string.
                Object value = n < columns.size() ? table.getValueAt(row, columns.get(n)) : null;
                return value == null ? "" : value.toString();
            }
        };
        try {
            view(JasperFillManager.fillReport(PrintFormat.getReport(fileName), map, rows));
        } catch (JRException e) {
            failed(fileName, e);
        }
    }
}
