package com.peasx.desktop.utils.files;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.peasx.desktop.print.export.PdfExporter;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Table_To_ExcelTest {

    @TempDir
    Path dir;

    @Test
    void chosenColumnsOfATableGoToExcelAndReadBackTheSame() {
        DefaultTableModel model = new DefaultTableModel(new String[]{"ID", "CODE", "ITEM NAME", "MRP"}, 0);
        model.addRow(new Object[]{7L, "R1", "BASMATI RICE", "120.50"});
        model.addRow(new Object[]{8L, "S2", "SUGAR", 45});
        JTable table = new JTable(model);

        for (String ext : new String[]{".xlsx", ".xls"}) {
            String file = dir.resolve("items" + ext).toString();
            assertTrue(new Table_To_Excel().setTable(table).setColumnNames(new String[]{"CODE", "ITEM NAME", "MRP"})
                    .setColumns(new int[]{1, 2, 3}).setFileName(file).export());

            Excel_Reader reader = new Excel_Reader(file, 0, 3);
            reader.read();
            ArrayList<Object[]> rows = reader.getXLData();
            assertEquals(3, rows.size());
            assertArrayEquals(new Object[]{"CODE", "ITEM NAME", "MRP"}, rows.get(0));
            assertArrayEquals(new Object[]{"R1", "BASMATI RICE", "120.50"}, rows.get(1));
            assertArrayEquals(new Object[]{"S2", "SUGAR", "45"}, rows.get(2));
        }
    }

    @Test
    void theShippedInvoiceCompilesAndFillsToAPdf() throws Exception {
        Map map = new HashMap();
        map.put("MASTER_PRINT_NAME", "TAX INVOICE");
        map.put("MASTER_VCH_NO", "INV/7");
        map.put("MASTER_GRAND_TOTAL", 168.0);
        String pdf = dir.resolve("document.pdf").toString();

        new PdfExporter("info/print/invoice.jasper", pdf).export(map, false);

        String text = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
        assertTrue(text.contains("TAX INVOICE") && text.contains("INV/7") && text.contains("168.00"), text);
    }
}
