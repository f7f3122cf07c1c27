/*
 * Keeps one process-wide cache of ViewInventory items in a static list and filters it for lookups.
 * get lazily creates the single instance, and resetList merges fresh items into the cache by ID.
 * The getItemList overloads scan the cache for a code or name match and can drop items without
 * positive stock. Every method uses the same static list, so all callers see the same changes.
 */
package px.peasx.db.models.data;

import java.util.ArrayList;

import px.peasx.db.models.inv.ViewInventory;

public class MasterData {

    private MasterData() {
    }

    public static MasterData get() {
        if (masterData == null) {
            masterData = new MasterData();
            // The first get call swaps the statically initialised list for a new empty one, so
            // items added through the field before then are lost.
            itemList = new ArrayList<>();

        }
        return masterData;
    }

    /**
     * Items already cached under the same ID are replaced and moved to the end, and new ones are
     * appended. With cache [A1, B2, C3] and input [A1', D4], the result is [B2, C3, A1', D4].
     */
    public void resetList(ArrayList<ViewInventory> tempList) {
        for (int i = 0; i < tempList.size(); i++) {
            ViewInventory item = tempList.get(i);

            int resetId = resetItem(item);

            // -1 means the item was not in the list yet
            if (resetId == -1) {
                itemList.add(item);
            }
        }

    }

    /**
     * Returns the index the matching item held before removal, or -1 when no cached item has the
     * ID. Only the first match is replaced.
     */
    private int resetItem(ViewInventory inv) {
        int resetId = -1;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getId() == inv.getId()) {
                resetId = i;
                itemList.remove(i);
                itemList.add(inv);
                break;
            }
        }
        return resetId;
    }

    public ArrayList<ViewInventory> getItemList(String itemCode) {
        ArrayList<ViewInventory> tempList = new ArrayList<>();
        for (int j = 0; j < itemList.size(); j++) {
            ViewInventory i = itemList.get(j);
            // The code must match exactly, but the name only has to contain the text,
            // case-sensitively. An empty search text therefore matches every item by name.
            if (i.getItemCode().equals(itemCode) || i.getItemName().contains(itemCode)) {
                tempList.add(i);
            }
        }
        return tempList;
    }

    public ArrayList<ViewInventory> getItemList(String itemCode, boolean showNegative) {
        ArrayList<ViewInventory> tempList = new ArrayList<>();
        for (int j = 0; j < itemList.size(); j++) {
            ViewInventory i = itemList.get(j);
            if (i.getItemCode().equals(itemCode) || i.getItemName().contains(itemCode)) {
                if (showNegative) {
                    tempList.add(i);
                } else {
                    // When showNegative is false, items with zero stock are dropped along with
                    // negative ones.
                    if (i.getCurrentStock() > 0) {
                        tempList.add(i);
                    }
                }
            }
        }
        return tempList;

    }

    public ArrayList<ViewInventory> getItemList(String itemCode, boolean byCodeOnly, boolean showNegative) {

        System.out.println("main item size: " + itemList.size());

        ArrayList<ViewInventory> tempList = new ArrayList<>();

        for (int j = 0; j < itemList.size(); j++) {
            ViewInventory i = itemList.get(j);

            if (byCodeOnly) {
                if (i.getItemCode().equals(itemCode)) {

                    if (showNegative) {
                        tempList.add(i);
                    } else {
                        if (i.getCurrentStock() > 0) {
                            tempList.add(i);
                        }
                    }
                }

            } else {
                if (i.getItemCode().equals(itemCode) || i.getItemName().contains(itemCode)) {
                    if (showNegative) {
                        tempList.add(i);
                    } else {
                        if (i.getCurrentStock() > 0) {
                            tempList.add(i);
                        }
                    }
                }
            }

        }
        return tempList;

    }

    public ArrayList<ViewInventory> getItemList() {
        // Returns the live cached list, not a copy, so any change a caller makes to it changes the
        // cache.
        return itemList;
    }

    public static ArrayList<ViewInventory> itemList = new ArrayList<>();
    private static MasterData masterData;

}
