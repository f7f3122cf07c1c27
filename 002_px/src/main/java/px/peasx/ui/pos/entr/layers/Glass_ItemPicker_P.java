/*
 * Item picker for the search field: the inventory search runs on a worker thread and its result
 * fills the picker table. ENTER in the field or the table passes the chosen item to processUi. It
 * reads no preferences, so every pick goes through processUi.
 */
package px.peasx.ui.pos.entr.layers;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.parts.OnItemPicked;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;

public class Glass_ItemPicker_P extends Glass_ItemPkrs {

    public Glass_ItemPicker_P(JTextField tf_search, JInternalFrame frame) {
        super(tf_search, frame);
    }

    @Override
    public void showItems() {
        // future.get() blocks until the query ends; if it fails, the error is logged and the
        // previous list stays.
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<ArrayList<ViewInventory>> future = executor.submit(new Task());
            executor.shutdown();
            iList = future.get();
            setList(iList);
            populateTable();
        } catch (InterruptedException | ExecutionException ex) {
            Logger.getLogger(Glass_ItemPicker_CS.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // supply data
    class Task implements Callable<ArrayList<ViewInventory>> {

        @Override
        public ArrayList<ViewInventory> call() throws Exception {
            // The search text is upper-cased, and the second argument is always true here.
            return new InventoryList()
                    .searchPOS(getTf_search().getText().toUpperCase(), true);
        }

    }

    @Override
    public void setConfig() {

    }

    // keys action and on item picked
    @Override
    public void setAction(OnItemPicked data) {

        // tableKeyAction
        TableKeysAction tKey = new TableKeysAction(getTable());
        // ENTER in the table passes the highlighted row on and hides the picker.
        tKey.onENTER(() -> {
            ViewInventory inv = getItemList().get(getTable().getSelectedRow());
            data.processUi(inv);
            hideThisGlass();
        });

        // tfKeyAction ENTER
        new TFieldKeys(getTf_search())
                .setENTER(() -> {

                    // if list has items
                    if (!getItemList().isEmpty() && !getTf_search().getText().isEmpty()) {

                        // if list has more then one item show table
                        if (getItemList().size() > 1) {
                            // Several matches open the table and stop here so the user can pick
                            // one.
                            showThisGlass();
                            return;
                        }

                        // if single item 
                        // add item to table
                        ViewInventory inv = getItemList().get(0);
                        // Exactly one match goes straight to processUi, and unlike the table path
                        // the picker is not hidden here; an empty list or a blank field does
                        // nothing.
                        data.processUi(inv);

                    }
                });
    }

    /**
     * Holds the last completed search.
     */
    ArrayList<ViewInventory> iList = new ArrayList<>();
}
