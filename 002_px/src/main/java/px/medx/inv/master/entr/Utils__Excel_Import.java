/*
 * Imports inventory items from a spreadsheet into the database through a Swing screen. The import
 * button picks a file, and loadFile copies its rows, minus the header row, into the table.
 * prepareItem then turns each table row into a ViewInventory, resolving group, category, tax and
 * unit, and creating groups or categories it cannot find. Only when every row converts is the save
 * button enabled; clicking it locks the screen and runs insert on a new thread, which stores each
 * item as a new master with price and stock, or as a new batch when its code already exists. Both
 * setupUI calls must run before setAction, loadFile or generateSample, because those use ts, pBar
 * and lMessage.
 */
package px.medx.inv.master.entr;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.utils.files.Excel_Reader;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.DateTimes;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.tax.TaxLoader;
import px.accounts.v3.models.Statutory;
import px.peasx.db.db.inv.category.CategoryLoader;
import px.peasx.db.db.inv.category.CategorySave;
import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.db.inv.price.InvPriceFactory;
import px.peasx.db.db.inv.price.PriceSave;
import px.peasx.db.db.inv.units.UnitLoader;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.ViewInventory;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.FilePicker;
import uistyle.table.style.TableStyle;

public class Utils__Excel_Import {
    
    /**
     * Raw rows from the sheet, used only to fill the table; later steps read the table instead.
     */
    ArrayList<Object[]> csvList;
    /**
     * Prepared items in table row order: rebuilt by prepareItem, replaced by generateSample and
     * read by insert.
     */
    ArrayList<ViewInventory> viewInv;
    
    JInternalFrame frame;
    JTable table;
    DefaultTableModel tModel;
    JProgressBar pBar;
    JLabel lMessage;
    
    public Utils__Excel_Import(JInternalFrame frame) {
        this.frame = frame;
    }
    
    /**
     * The table must use a DefaultTableModel or the cast fails; ts is created here and used by
     * loadFile and generateSample.
     */
    public void setupUI(JTable table) {
        this.table = table;
        tModel = (DefaultTableModel) table.getModel();
    
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.autoResize();
       
    }
    
    /**
     * The bar stays hidden until loading or checking starts.
     */
    public void setupUI(JLabel lMessage, JProgressBar pBar) {
        this.pBar = pBar;
        this.lMessage = lMessage;
        pBar.setVisible(false);
               
    }
    
    /**
     * Save starts disabled and only prepareItem turns it on, after every row converts.
     */
    public void setAction(JButton btnImport, JTextField tf_fileName, JButton btnSave) {
        
        this.btnSave = btnSave;
        this.btnSave.setEnabled(false);
        
        btnImport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                FilePicker picker =  new FilePicker(frame).buildXLFileChooser();
                picker.pickFile(file -> {
                    String fileName = file.getAbsolutePath();
                    tf_fileName.setText(fileName);
                    loadFile(fileName);
                });
            }
        });
        
        // This listener disables the button itself, so a running save cannot be started twice.
        btnSave.addActionListener((e) -> {
            // one save at a time, on rows that stay as they are while it runs
            btnSave.setEnabled(false);
            btnImport.setEnabled(false);
            table.setEnabled(false);
            Runnable r = new Runnable() {
            @Override
            public void run() {
                insert();
                }
            };
            // insert runs off the Swing thread so the screen stays responsive; it posts its
            // selection and message updates back through invokeLater.
            new Thread(r).start();
        });
        
        TableKeysAction tKeys = new TableKeysAction(table);
        // After a row is deleted, prepareItem runs again over the remaining rows so viewInv stays
        // aligned with the table rows.
        tKeys.runOnKey(KeyEvent.VK_DELETE, ()-> {
            pBar.setVisible(true);
            pBar.setIndeterminate(true);
            tModel.removeRow(table.getSelectedRow());
            tModel.fireTableDataChanged();
            prepareItem();
            pBar.setVisible(false);
        });
        
    }
    
    private void loadFile(String fileName) {
        pBar.setVisible(true);
        pBar.setIndeterminate(true);
        
        Excel_Reader reader = new Excel_Reader(fileName, 0, 16);
        reader.read();
        csvList = reader.getXLData();
        // first row holds the column headers
        csvList.remove(0);
        // Clears earlier rows so a second file replaces the table instead of being appended to it.
        ts.clearRows();
        
            for(Object rowData[] : csvList) {
               tModel.addRow(rowData);
           }
            
        tModel.fireTableDataChanged();
        prepareItem();
        pBar.setVisible(false);
    }
    
    /**
     * Reads from the table rather than csvList, so rows the user has edited or deleted are what
     * get imported. Text is upper-cased, "%" is stripped from tax, and thousands commas are
     * stripped from money, so "1,250.50" becomes 1250.50. It stops at the first bad row, selects
     * that row, and leaves viewInv shorter than the table.
     */
    private void prepareItem() {
        
       lMessage.setText("Checking items");
       pBar.setVisible(true);
       pBar.setIndeterminate(true);
       viewInv = new ArrayList<>();
       
       long groupId = 0;
       long catId = 0;
       double conv = 1.00;
       
       int i = 0;
       while(i < table.getRowCount()) {
           
           try {
               
               lMessage.setText("Checking item  "+(i+1));
               ViewInventory vi = new ViewInventory();

                String code = table.getValueAt(i, COL_CODE).toString().toUpperCase();
                String name = table.getValueAt(i, COL_NAME).toString().toUpperCase();
                String pkg = table.getValueAt(i, COL_PACKING).toString().toUpperCase();
                String batch = table.getValueAt(i, COL_BATCH_NO).toString().toUpperCase();
                String exp = table.getValueAt(i, COL_EXP_DATE).toString();
                String hsn = table.getValueAt(i, COL_HSN).toString().toUpperCase();
                String tax = table.getValueAt(i, COL_TAX).toString().replace("%", "");
                String group = table.getValueAt(i, COL_GROUP).toString().toUpperCase();
                String category = table.getValueAt(i, COL_CATEGORY).toString().toUpperCase();
                String mrp = table.getValueAt(i, COL_MRP).toString().toUpperCase().replace(",", "");
                String cost = table.getValueAt(i, COL_PPRICE).toString().toUpperCase().replace(",", "");
                String price = table.getValueAt(i, COL_SPRICE).toString().toUpperCase().replace(",", "");
                String unit = table.getValueAt(i, COL_UNIT).toString().toUpperCase();
                String altUnit = table.getValueAt(i, COL_ALT_UNIT).toString().toUpperCase();
                String convrsn = table.getValueAt(i, COL_CONVERSION).toString().toUpperCase();
                String stock = table.getValueAt(i, COL_STOCK).toString().toUpperCase();
                
                
                // An empty group gives id 2 and an empty category gives id 3; a non-empty name is
                // looked up, and an id of 0 from that lookup makes the steps below create it.
                groupId = group.isEmpty() ? 2 :   new CategoryLoader().getByName(group).get().getId();
                catId = category.isEmpty() ? 3 :   new CategoryLoader().getByName(category).get().getId();

                System.out.println("Tax "+tax);
                // Tax must parse as a number, so an empty or text tax cell throws here and ends
                // the scan at this row.
                double taxP = Double.parseDouble(tax);
                Statutory stat = new TaxLoader().byPercentage(taxP).get();
                // A date that cannot be read becomes 0 in getExpDate instead of stopping the row.
                long expDate = getExpDate(exp);
                
                // The id returned by the insert replaces the 0, so the item points at the new
                // group.
                if(groupId == 0) {
                    groupId =  addGroupIfNotExist(group);
                }
                
                if(catId == 0) {
                   catId =  addCatIfNotExist(category);
                }
                
                vi.setItemCode(code);
                vi.setItemName(name);
                vi.setPkgingUnit(pkg);
                vi.setBatchNo(batch);
                vi.setExpDate(expDate);
                vi.setGroupId(groupId);
                vi.setCategoryId(catId);
                vi.setHsnCode(hsn);
                vi.setUnit(unit);
                vi.setAltUnit(altUnit);
                // An empty conversion cell means one sub-unit per unit.
                vi.setUnitConversion(convrsn.isEmpty() ? 1.00D : Double.parseDouble(convrsn));
                vi.setUnitDecimalScale(UnitLoader.getUnit(unit).getUnitScale());
                vi.setTaxClass(stat.getId());
                vi.setTaxName(stat.getTaxName());
                vi.setTaxPercentage(stat.getIntegratedTax());
                vi.setCessPercentage(stat.getCess());

                // Empty numeric cells become 0, but non-numeric text throws and stops the scan.
                double mrpValue = mrp.isEmpty() ? 0.00D : Double.parseDouble(mrp);
                double costValue = cost.isEmpty() ? 0.00D :  Double.parseDouble(cost);
                double priceValue = price.isEmpty() ? 0.00D : Double.parseDouble(price);
                double stockValue = stock.isEmpty() ? 0.00D : Double.parseDouble(stock);
                
                vi.setMRP(mrpValue);
                vi.setCostWithTax(costValue);
                vi.setPriceWithTax(priceValue);
                vi.setCurrentStock(stockValue);

                viewInv.add(vi);
                // i advances only after a row succeeds; any failure goes to the catch, which
                // breaks, so the loop cannot spin on one row.
                i++;
           } catch (Exception e) {
               System.out.println("Error: "+e.toString());
               // The row shown is zero-based: a failure on the third row shows "Row: 2".
               lMessage.setText("Error in preparing item: Row: "+i);
               table.setRowSelectionAllowed(true);
               table.setRowSelectionInterval(i,i);
               break;
           }
          
       }
       
       // A short list means a row failed, so the method returns with the error message showing and
       // without enabling save.
       if(viewInv.size() != table.getRowCount()) {
           return;
       }
       
       lMessage.setForeground(Color.black);
       lMessage.setText("Items are ready to import");
       pBar.setVisible(true);
       btnSave.setEnabled(true);
       
    }
    
    /**
     * Runs on the worker thread that the save button starts. For each prepared item it takes three
     * new ids and builds a master, a price and a stock record that are linked by those ids, then
     * saves them together.
     */
    public void insert() {
        
        int row = 0;
        
        System.gc();
            
        for(ViewInventory inv:viewInv) {
            
            // The lambda needs an effectively final copy of the current row index.
            int saving = row;
            SwingUtilities.invokeLater(() -> {
                table.setRowSelectionInterval(saving, saving);
                lMessage.setText("Saving.. "+(saving+1)+" of " +viewInv.size());
            });
            
            InvMaster master = new InvMaster();
            InvStock stock = new InvStock();
            InvPrice price = new InvPrice();

            // price and stock both carry invId, and stock also carries pricingId, which links the
            // batch stock to its price row.
            long invId = AutoIncrement.get().getId();
            long pricingId = AutoIncrement.get().getId();
            long stockId = AutoIncrement.get().getId();
            
            master.setId(invId);
            master.setItemCode(inv.getItemCode());
            master.setItemName(inv.getItemName());
            master.setGroupId(inv.getGroupId());
            master.setCategoryId(inv.getCategoryId());
            master.setHsnCode(inv.getHsnCode());
            master.setPkgingUnit(inv.getPkgingUnit());
            master.setUnit(inv.getUnit());
            master.setAltUnit(inv.getAltUnit());
            master.setUnitConversion(inv.getUnitConversion());
            master.setUnitDecimalScale(inv.getUnitDecimalScale());
            
            price.setId(pricingId);
            price.setInvId(invId);
            // An empty batch number is stored as "N/A", the same as on the stock record below.
            price.setBatchNO(inv.getBatchNo().isEmpty() ? "N/A" : inv.getBatchNo());
            price.setExpDate(inv.getExpDate());
            price.setMrp(inv.getMRP());
            price.setPriceWithTax(inv.getPriceWithTax());
            price.setCostWithTax(inv.getCostWithTax());
            price.setTaxClass(inv.getTaxClass());
            price.setTaxPercentage(inv.getTaxPercentage());
            price.setCessPercentage(0.00D);
            
            // The factory rebuilds the price from the with-tax cost and price using the unit
            // conversion; its result replaces price, and the cost without tax read below comes
            // from it.
            InvPriceFactory pf = new InvPriceFactory(inv.getUnitConversion(), true).setPrice(price);            
            pf.calculateCost(new BigDecimal(inv.getCostWithTax()));
            pf.calculatePrice(new BigDecimal(inv.getPriceWithTax()));
            price = pf.getPrice();
            
            double unitStock = inv.getCurrentStock();
            inv.getUnitConversion();
            double subUnitStock = unitStock;
            
            stock.setId(stockId);
            stock.setInvId(invId);
            stock.setBatchNO(inv.getBatchNo().isEmpty() ? "N/A" : inv.getBatchNo());
            stock.setPricingId(pricingId);
            stock.setOpeningStock(subUnitStock);
            stock.setClosingStock(subUnitStock);
            
            // Stock value is cost without tax times quantity: 10 units at 12.50 gives 125.00 for
            // both opening and closing value.
            double opValue = price.getCostWithoutTax();
            stock.setOpeningValue(opValue * unitStock);
            stock.setClosingValue(opValue * unitStock);
            
           // an existing item code only gets a new batch
           long chkInvId = checkItemCodeIfExists(inv.getItemCode());
           
           if(chkInvId > 0) {
               // On this path only the price and stock are saved, under the existing item's id,
               // and the master built above is not stored.
               price.setInvId(chkInvId);
               stock.setInvId(chkInvId);
               new PriceSave()
                   .addBatch(price, stock);
                
           } else {
               new InventorySave()
                .createNew(master, price, stock);
           }
           
           
            row++;
        }
        
        // row counts the items saved, so the frame closes only when that count equals the number
        // of table rows.
        if(row == table.getRowCount()) {
            SwingUtilities.invokeLater(frame::doDefaultCloseAction);
       }
        
    }
    
    /**
     * Converts the sheet's date text to milliseconds with DateTimes; any exception is printed and
     * gives 0.
     */
    private long getExpDate(String expDate) {
        long millis = 0;
        
         try {
             
             millis = new DateTimes().getFirstMillis(expDate);
             
         } catch (Exception ex) {
             System.out.println("Error: "+ex);
        }
        
        return millis;
       
    }
    
    /**
     * Replaces viewInv with all stored inventory and fills the table in the same sixteen-column
     * order that prepareItem reads, then opens an export of the table so the file can serve as an
     * import template.
     */
    public void generateSample() {
        
        viewInv  = new InventoryList().all();
        
        ts.clearRows();
        
        for(ViewInventory inv: viewInv) {
            tModel.addRow(new Object[] {
                inv.getItemCode(),
                inv.getItemName(),
                inv.getPkgingUnit(),
                inv.getBatchNo(), 
                dTimes.getStrDate(inv.getExpDate()),
                inv.getHsnCode(),
                inv.getTaxPercentage(),
                inv.getGroupName(),
                inv.getCategoryName(),
                inv.getMRP(),
                inv.getCostWithTax(),
                inv.getPriceWithTax(),
                inv.getUnit(),
                inv.getAltUnit(),
                ""+inv.getUnitConversion(),
                inv.getCurrentStock()
            });
        }
        
        // The header order must match the COL_ indexes so that an exported file can be imported
        // again.
        String header[] = {"CODE", "ITEM NAME", "PACKING", "BATCH NO", "EXP DATE", "HSN-SAC",
            "TAX%", "GROUP", "CATEGORY", "MRP", "PURCHASE PRICE", "SALE PRICE", "UNIT",
            "ALT-UNIT", "UNIT CONVERSION", "STOCK"
        };
        
        int columns[] = {
            0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15
        };
        
        new WindowOpener(frame)
            .OpenDown(new Table_XLSExport(table, header, columns));
        
    }
    
    /**
     * Creates a group under parent 1 that keeps stock and supplies goods, and returns the id from
     * the insert; prepareItem calls this only after the name lookup gave 0.
     */
    private long addGroupIfNotExist(String groupName) {
          
        InvCategory category = new InvCategory();
        category.setPid(1);
        category.setCategoryName(groupName);
        category.setMaintainStock("YES");
        category.setSupplyType("GOODS");
        
        CategorySave save = new CategorySave(category);
        return save.insert();
    }
    
    /**
     * Same as addGroupIfNotExist, but under parent 2, for categories.
     */
    private long addCatIfNotExist(String categoryName) {
          
        InvCategory category = new InvCategory();
        category.setPid(2);
        category.setCategoryName(categoryName);
        category.setMaintainStock("YES");
        category.setSupplyType("GOODS");
        
        CategorySave save = new CategorySave(category);
        return save.insert();
    }
       
    /**
     * The code is bound as a parameter; insert treats a result above 0 as an existing item id and
     * adds a batch to that item.
     */
    private long checkItemCodeIfExists(String itemCode) {
        String query = "SELECT ID FROM INVENTORY_MASTER WHERE ITEM_CODE = ? ";
        
        DbLoader db = new DbLoader();
        db.setQuery(query);
        db.bindParam(itemCode);
        
        return db.getLongValue(1);
    }
    
    /**
     * Used by generateSample to turn expiry millis back into date text.
     */
    DateTimes dTimes = new DateTimes();
    TableStyle ts;
    
    JButton btnSave;
    
     /**
      * Table column indexes for each field; the sheet layout and the header order in
      * generateSample must match them.
      */
     private final static int COL_CODE = 0;
     private final static int COL_NAME = 1;
     private final static int COL_PACKING = 2;
     private final static int COL_BATCH_NO = 3;
     private final static int COL_EXP_DATE = 4;
     private final static int COL_HSN = 5;
     private final static int COL_TAX = 6;
     private final static int COL_GROUP = 7;
     private final static int COL_CATEGORY = 8;
     private final static int COL_MRP = 9;
     private final static int COL_PPRICE = 10;
     private final static int COL_SPRICE = 11;
     private final static int COL_UNIT = 12;
     private final static int COL_ALT_UNIT = 13;
     private final static int COL_CONVERSION = 14;
     private final static int COL_STOCK = 15;
    
    
}
