/*
 * Item picker for the sale search field: the inventory search runs on a worker thread, and its
 * result fills the picker table. On ENTER an item is added at once or the table stays open for a
 * choice. iList holds the last completed search and is read by the ENTER handler and the price
 * check.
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
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.parts.OnItemPicked;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;

public class Glass_ItemPicker_S extends Glass_ItemPkrs {

    public Glass_ItemPicker_S(JTextField tf_search, JInternalFrame frame) {
        super(tf_search, frame);
    }

    @Override
    public void showItems() {
        // future.get() blocks until the query ends; if it fails, the error is logged and iList
        // keeps the earlier results.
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
            // The search text is upper-cased, and the second argument is always true.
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

        // Each flag is true only for the exact value "YES"; the auto-add flag decides between
        // process and processUi below.
        searchByCodeOnly = Preference.getValue(PreferenceNos.SALE_SEARCH_ITEM_BY_CODE_ONLY).equals("YES");
        autoAddToCounter = Preference.getValue(PreferenceNos.SALE_AUTO_ADD_ITEM_ON_BARCODE).equals("YES");
        allowNegative = Preference.getValue(PreferenceNos.SALE_NETAGIVE_STOCK_ENTRY).equals("YES");

        // tableKeyAction
        TableKeysAction tKey = new TableKeysAction(getTable());
        // ENTER in the table picks the highlighted row and hides the picker.
        tKey.onENTER(() -> {
            viewInventory = getItemList().get(getTable().getSelectedRow());
            data.processUi(viewInventory);
            hideThisGlass();
        });

        // tfKeyAction ENTER
        new TFieldKeys(getTf_search())
                .setENTER(() -> {

                    // no items or blank search
                    if (iList.isEmpty() || getTf_search().getText().isEmpty()) {
                        // An empty result or a blank field goes to onBlankHit with key code 0.
                        data.onBlankHit(0, getTf_search().getText());
                    } else {

                        // if list has more then one item show table
                        if (iList.size() > 1) {
                            showThisGlass();

                            // stay on the table unless all items have the same price
                            boolean allItemsHaveSamePrice = checkIfItemHasSamePrice();
                            // Several matches keep the table open unless all prices with tax are
                            // equal: 120, 120 fall through to the first item, while 120, 125
                            // return here.
                            if (!allItemsHaveSamePrice) {
                                return;
                            }

                        }

                        // add first item to table
                        System.out.println("Auto Add: " + autoAddToCounter);
                        viewInventory = getItemList().get(0);

                        // With auto-add the item goes to process, otherwise to processUi; the
                        // picker is hidden either way.
                        if (autoAddToCounter) {
                            data.process(viewInventory);
                            hideThisGlass();
                        } else {
                            data.processUi(viewInventory);
                            hideThisGlass();
                        }

                    }
                });
    }

    /**
     * Compares each price with tax to the first with exact double equality and stops at the first
     * difference; it reads iList.get(0), so it is called only when the list holds more than one
     * item.
     */
    private boolean checkIfItemHasSamePrice() {
        double price = iList.get(0).getPriceWithTax();
        boolean isSame = true;
        for (int i = 1; i < iList.size(); i++) {
            if (iList.get(i).getPriceWithTax() != price) {
                isSame = false;
                break;
            }
        }
        return isSame;
    }

    /**
     * Starts empty, so ENTER before any search has finished goes to onBlankHit.
     */
    ArrayList<ViewInventory> iList = new ArrayList<>();
    boolean searchByCodeOnly = false;
    boolean autoAddToCounter = true;
    boolean allowNegative = true;
}
