/*
 * Opens the workbook read-only through WorkbookFactory, which accepts both .xls and .xlsx, and
 * turns each row of one sheet into an array of strings. read must be called before getXLData, and
 * each call replaces the rows of the previous one.
 */
package com.peasx.desktop.utils.files;

import com.peasx.desktop.conf.Application;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/** Reads the rows of one sheet of an .xls or .xlsx file as text, the first `columns` cells of each row (dates as Application.DATE_FORMAT). */
public class Excel_Reader {

    String fileName;
    int sheetIndex;
    int columns;
    ArrayList<Object[]> data = new ArrayList<>();

    public Excel_Reader(String fileName, int sheetIndex, int columns) {
        this.fileName = fileName;
        this.sheetIndex = sheetIndex;
        this.columns = columns;
    }

    public void read() {
        data.clear();
        // An IOException is printed, not thrown, so the caller sees only the rows collected in
        // data.
        try (Workbook book = WorkbookFactory.create(new File(fileName), null, true)) {
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = book.getCreationHelper().createFormulaEvaluator();
            SimpleDateFormat date = new SimpleDateFormat(Application.DATE_FORMAT);
            // The sheet iterator yields only the rows that exist in the file. Wholly empty rows
            // are therefore skipped, and list positions need not match sheet row numbers.
            for (Row row : book.getSheetAt(sheetIndex)) {
                Object[] values = new Object[columns];
                for (int c = 0; c < columns; c++) {
                    // Missing cells come back as blanks, so every array has exactly `columns`
                    // entries, and cells beyond that count are ignored.
                    Cell cell = row.getCell(c, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
                    // Date-formatted numeric cells go through the date pattern. Every other cell
                    // is shown the way DataFormatter displays it, with formulas evaluated to their
                    // results.
                    values[c] = cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)
                            ? date.format(cell.getDateCellValue())
                            : formatter.formatCellValue(cell, evaluator);
                }
                data.add(values);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The rows read, the header row first. */
    public ArrayList<Object[]> getXLData() {
        // Returns the field itself, which the next read clears.
        return data;
    }
}
