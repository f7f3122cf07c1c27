/*
 * Checks the spreadsheet and PDF exports from end to end. One test writes chosen columns of a
 * small table to both .xlsx and .xls and reads each file back. One fills the invoice report into a
 * PDF and looks for its values in the page text. One opens seven report screens on a new database,
 * runs each screen's export through the exportToXL method of its utils field, and compares the
 * headers of the export screen that appears with the names of the columns it takes.
 */
package com.peasx.desktop.utils.files;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.xrpts.pos.cmn.MonthlySummaryTest.await;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.print.export.PdfExporter;
import com.peasx.desktop.utils.xtra.Duration;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.ui.inv.master.ui.ItemList;
import px.peasx.ui.inv.report.ui.ItemsReport;
import px.peasx.ui.inv.rol.ui.ReorderLevel;
import px.peasx.ui.inv.rol.ui.StockForecast;
import px.peasx.ui.inv.rol.ui.StockForecastTest;
import px.peasx.ui.inv.stcokio.items.ItemIO_ByDate;
import px.peasx.ui.main.PEASx;
import px.peasx.ui.pos.itemR.ui.Purchase_ItemGroup_Summary;
import px.peasx.ui.pos.itemR.ui.Sale_ItemGroup_Summary;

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
            // Columns 1, 2 and 3 go out under the given names, so ID is dropped; export() must
            // report success for each of the two extensions.
            assertTrue(new Table_To_Excel().setTable(table).setColumnNames(new String[]{"CODE", "ITEM NAME", "MRP"})
                    .setColumns(new int[]{1, 2, 3}).setFileName(file).export());

            Excel_Reader reader = new Excel_Reader(file, 0, 3);
            reader.read();
            ArrayList<Object[]> rows = reader.getXLData();
            // A header row plus the two data rows; the Integer 45 comes back as the text "45",
            // just as "120.50" stays text.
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

        // The compiled invoice report is filled from the map alone; the check below wants the
        // double 168.0 printed with two decimals, as 168.00.
        new PdfExporter("info/print/invoice.jasper", pdf).export(map, false);

        String text = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
        assertTrue(text.contains("TAX INVOICE") && text.contains("INV/7") && text.contains("168.00"), text);
    }

    /**
     * Reads a field by reflection, private ones included; getDeclaredField looks only at the
     * object's own class and not its superclasses, so the field must be declared there.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    void eachScreenExportsColumnsOfItsTableUnderTheirNames() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long soap = StockForecastTest.item("SOAP", 10, 5);
        // The item gets its reorder values directly in the database before the forecast screen is
        // built, so that screen reads them when it computes its table.
        new DbUpdater().runQuery("UPDATE INVENTORY_MASTER SET ROL_MAX_QNTY = 30, ROL_DAYS = 1 WHERE ID = " + soap);
        JDesktopPane desktop = new JDesktopPane();
        List<JInternalFrame> screens = new ArrayList<>();
        // The screens are built on the event thread, and their order matters: index 3 must be the
        // StockForecast screen, because the wait below reads its label.
        SwingUtilities.invokeAndWait(() -> screens.addAll(List.of(new ItemList(), new ItemsReport(), new ReorderLevel(), new StockForecast(),
                new ItemIO_ByDate(soap, Duration.thisMonth()), new Sale_ItemGroup_Summary(), new Purchase_ItemGroup_Summary())));
        // the forecast fills its table on a thread of its own
        await(() -> ((JLabel) field(screens.get(3), "lValue")).getText().equals("100.00"));
        // Problems are gathered rather than asserted one by one, so a single run lists every
        // screen that fails, each under its title.
        List<String> wrong = new ArrayList<>();
        for (JInternalFrame screen : screens) {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    desktop.add(screen);
                    Object utils = field(screen, "utils");
                    utils.getClass().getMethod("exportToXL").invoke(utils);
                    // The export screen is taken to be the desktop's first component, which is why
                    // the desktop is emptied after each screen.
                    Table_XLSExport export = (Table_XLSExport) desktop.getComponent(0);
                    for (int c = 0; c < export.columns.length; c++) {
                        String header = export.header[c], name = export.table.getColumnName(export.columns[c]);
                        // Containment either way lets a shorter or longer header pass; for
                        // example, a header ITEM over a column ITEM NAME.
                        if (!header.contains(name) && !name.contains(header)) {
                            wrong.add(screen.getTitle() + ": " + header + " over " + name);
                        }
                    }
                } catch (Exception e) {
                    // A failure inside invoke arrives wrapped, so its cause is recorded when there
                    // is one.
                    wrong.add(screen.getTitle() + ": " + (e.getCause() == null ? e : e.getCause()));
                }
                desktop.removeAll();
            });
        }
        // An empty list means every screen exported under matching headers and without an
        // exception.
        assertEquals(List.of(), wrong);
    }
}
