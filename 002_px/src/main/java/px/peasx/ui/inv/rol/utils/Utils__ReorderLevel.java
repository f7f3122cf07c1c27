/*
 * Shows reorder settings for all inventory items: each row holds the item id, code, name, reorder
 * quantity with its alternate unit, and a daily demand worked out from the item's maximum quantity
 * and day count. loadAll fetches the items on a background worker and fills the table once the
 * fetch succeeds. Call setupTable before loadAll and setActions, because they use the cached
 * table, model and TableStyle.
 */
package px.peasx.ui.inv.rol.utils;

import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Update_ROL;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__ReorderLevel {

    public Utils__ReorderLevel() {
    }

    public Utils__ReorderLevel(JInternalFrame frame) {
        this.frame = frame;
    }

    TableStyle ts;

    /**
     * Creates the TableStyle kept in ts, which setTableItem and the Enter action use later, and
     * right-aligns the quantity and demand columns.
     */
    public void setupTable(JTable table, JTextField tf_ItemSearch) {
        this.table = table;
        this.tf_ItemSearch = tf_ItemSearch;
        ts = new TableStyle(table);
        this.model = (DefaultTableModel) table.getModel();
        ts.cellAlign(TCOL_MIN_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_DEMAND, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }
    
    public void loadAll(){
            
         // InventoryList().all() runs off the Swing event thread, while done() runs back on it.
         // get() rethrows any failure from doInBackground. On failure a message is shown and the
         // table keeps its previous rows.
         SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                list = new InventoryList().all();
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                } catch (InterruptedException | ExecutionException e) {
                    JOptionPane.showMessageDialog(frame, "Cannot load the items: " + e.getMessage());
                    return;
                }
                setTableItem();
            }
        };

        task.execute();
        
    
    }

   public void setActions(){
   
       WinKeysAction wKey = new WinKeysAction(frame);
       TableKeysAction tKey = new TableKeysAction(table);
       TableRowFilter tRow = new TableRowFilter(table);
      
       wKey.setFocusOnSearch(tf_ItemSearch);
       wKey.setFocusOnTable(table);
       
       
       tKey.onENTER(()-> {
           
           // The id is read from column 0 of the table, not from list, so the row-to-item mapping
           // does not depend on list order.
           long id = ts.getLong(table.getSelectedRow(),Utils__ReorderLevel.TCOL_ID);
           new WindowOpener(frame).OpenDown(new Update_ROL(id));
       });
       
       tKey.onCtrlEnter(()->{
       
       });
       
       
   }
   
   public void InventoryCount(JLabel L_TotalCount) {
   }
   
   
   /**
    * Rebuilds the table from list. An empty list leaves it cleared.
    */
   public void setTableItem(){
   
       ts.clearRows();
        
       if(list.isEmpty()){
            return;
       }
       
       for(ViewInventory item : list){
       
           double demand = 0;
           
           // Demand stays 0 unless the maximum quantity is positive. The day count is raised to at
           // least 1: max 90 over 30 days gives 3, and max 50 with 0 days gives 50.
           if(item.getRolMaxQnty() > 0){
               demand = (item.getRolMaxQnty()/Math.max(item.getRolDays(), 1));
           }
           
           model.addRow(new Object[]{
               item.getItemId(),
               item.getItemCode(),
               item.getItemName(),
               item.getRolQnty()+" "+item.getAltUnit(),
                Decimals.get3(demand)
           });       
       }
   
   
   }
   
   public void exportToXL(){
   
       // Unlike the other item exports, this one includes the ID column. The five headers match
       // columns 0 to 4.
       String[] header = {"ID","CODE","ITEM NAME","MIN QNTY","DAILY DEMAND"};
       int [] columns = {0,1,2,3,4};
       Table_XLSExport xls = new Table_XLSExport(table,header,columns);
       
       new WindowOpener(frame).OpenDown(xls);   
   }

    ArrayList<ViewInventory> list = new ArrayList<>();

    DefaultTableModel model;
    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;

   /**
    * These positions match the order of values in each row that setTableItem adds.
    */
   static final int TCOL_ID = 0;
   static final int TCOL_ITEM_CODE = 1;
   static final int TCOL_ITEM_NAME = 2;
   static final int TCOL_MIN_QNTY = 3;
   static final int TCOL_DEMAND = 4;

   
}
