/*
 * Writes a three-row Excel sheet and loads it into the import screen, as its private loadFile
 * method does for a picked file. It then saves and checks the items, batches, prices and stock
 * that reach the database.
 */
package px.medx.inv.master.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.DbLoader;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.ui.main.PEASx;

class ImportItemsTest {

    @TempDir
    Path dir;

    @Test
    void rowsOfAnExcelSheetBecomeItemsWithTheirBatchPriceAndStock() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        String file = dir.resolve("items.xlsx").toString();
        String[][] rows = {
            {"CODE", "ITEM NAME", "PACKING", "BATCH NO", "EXP DATE", "HSN-SAC", "TAX%", "GROUP", "CATEGORY", "MRP", "PURCHASE PRICE", "SALE PRICE", "UNIT", "ALT-UNIT", "UNIT CONVERSION", "STOCK"},
            {"a1", "Amoxicillin 250", "10 cap", "b1", "", "3004", "12%", "Medicines", "Antibiotic", "120", "89.60", "100", "BOX", "BOX", "1", "50"},
            {"A1", "Amoxicillin 250", "10 cap", "b2", "", "3004", "12%", "Medicines", "Antibiotic", "130", "89.60", "110", "BOX", "BOX", "1", "20"},
            {"C7", "Cetirizine", "", "", "", "", "5", "", "", "", "", "42", "PCS", "PCS", "", ""}};
        // Every cell is written as text, prices and stock included; a row is created at its first
        // cell and reused for the rest.
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            for (int r = 0; r < rows.length; r++) {
                for (int c = 0; c < 16; c++) {
                    (c == 0 ? sheet.createRow(r) : sheet.getRow(r)).createCell(c).setCellValue(rows[r][c]);
                }
            }
            book.write(out);
        }

        ImportItems form = new ImportItems();
        SwingUtilities.invokeAndWait(() -> {
            try {   // what OPEN FILE does with the file picked
                Method load = form.utils.getClass().getDeclaredMethod("loadFile", String.class);
                load.setAccessible(true);
                load.invoke(form.utils, file);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // The header row is not counted: three data rows in the sheet become three table rows.
            assertEquals(3, form.table.getRowCount());
            assertTrue(form.btnSave.isEnabled(), form.lMessage.getText());
            form.btnSave.doClick();
            form.btnSave.doClick();     // a second click while the save runs saves nothing more
        });
        // The save ends by closing the form; the test waits up to ten seconds, 100 polls of 100 ms
        // each, for that.
        for (int i = 0; i < 100 && !form.isClosed(); i++) {
            Thread.sleep(100);
        }
        assertTrue(form.isClosed());

        List<String> items = new ArrayList<>();
        new DbLoader().setQuery("SELECT ITEM_CODE, ITEM_NAME, BATCH_NO, GROUP_NAME, CATEGORY_NAME, TAX_PERCENTAGE, MRP, PRICE_WITH_TAX, "
                + "COST_WITHOUT_TAX, CLOSING_STOCK FROM VIEW_INVENTORY ORDER BY ITEM_CODE, BATCH_NO").load(rs -> {
            try {
                while (rs.next()) {
                    items.add(String.format("%s %s %s %s %s %.0f %.2f %.2f %.2f %.0f", rs.getString(1), rs.getString(2), rs.getString(3),
                            rs.getString(4), rs.getString(5), rs.getDouble(6), rs.getDouble(7), rs.getDouble(8), rs.getDouble(9), rs.getDouble(10)));
                }
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        });
        // The query shows codes, names and batches in upper case, so a1 and A1 become one item
        // with batches B1 and B2. The cost 80.00 is the purchase price without its tax: 89.60 /
        // 1.12. The blank cells of C7 give batch N/A, group and category GENERAL, and zero MRP,
        // cost and stock. Its tax "5" reads as 5, just as "12%" reads as 12.
        assertEquals(List.of("A1 AMOXICILLIN 250 B1 MEDICINES ANTIBIOTIC 12 120.00 100.00 80.00 50",
                "A1 AMOXICILLIN 250 B2 MEDICINES ANTIBIOTIC 12 130.00 110.00 80.00 20",
                "C7 CETIRIZINE N/A GENERAL GENERAL 5 0.00 42.00 0.00 0"), items);
        // Both Amoxicillin rows share one master record.
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM INVENTORY_MASTER WHERE ITEM_CODE = 'A1'").getCount());
    }
}
