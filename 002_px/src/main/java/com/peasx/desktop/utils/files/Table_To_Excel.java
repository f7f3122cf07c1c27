/*
 * Builds a workbook with one sheet. Row 0 holds the column names, and row r + 1 holds the values
 * of table row r, taken from the chosen column indices. All setters must be called before export,
 * and columnNames needs at least as many entries as columns.
 */
package com.peasx.desktop.utils.files;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/** Writes chosen columns of a table, under a header row, to an Excel file (.xls, else .xlsx). */
public class Table_To_Excel {

    JTable table;
    String[] columnNames;
    int[] columns;
    String fileName;

    public Table_To_Excel setTable(JTable table) {
        this.table = table;
        return this;
    }

    public Table_To_Excel setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
        return this;
    }

    public Table_To_Excel setColumns(int[] columns) {
        this.columns = columns;
        return this;
    }

    /** The file to write; ".xlsx" is added when it ends in neither .xls nor .xlsx. */
    public Table_To_Excel setFileName(String fileName) {
        // For example, report becomes report.xlsx, while report.xls is kept and later written in
        // the older binary format.
        this.fileName = fileName.endsWith(".xls") || fileName.endsWith(".xlsx") ? fileName : fileName + ".xlsx";
        return this;
    }

    /** Writes the file; false (after a message) when it cannot be written. */
    public boolean export() {
        // The .xls suffix selects HSSFWorkbook and any other name selects XSSFWorkbook. The
        // try-with-resources closes both the stream and the workbook, even when writing fails.
        try (Workbook book = fileName.endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook();
                FileOutputStream out = new FileOutputStream(fileName)) {
            Sheet sheet = book.createSheet("Sheet1");
            Row head = sheet.createRow(0);
            for (int c = 0; c < columns.length; c++) {
                head.createCell(c).setCellValue(columnNames[c]);
            }
            for (int r = 0; r < table.getRowCount(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < columns.length; c++) {
                    Object value = table.getValueAt(r, columns[c]);
                    // Numbers are stored as numeric cells so Excel can total them. Other values
                    // are stored as their text, and null as an empty string.
                    if (value instanceof Number) {
                        row.createCell(c).setCellValue(((Number) value).doubleValue());
                    } else {
                        row.createCell(c).setCellValue(value == null ? "" : value.toString());
                    }
                }
            }
            book.write(out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Cannot write " + fileName + ": " + e.getMessage());
            return false;
        }
    }
}
