/*
 * Holds one static, mutable, process-wide list of ViewInventory rows.
 */
package px.peasx.db.rx;

import java.util.ArrayList;

import px.peasx.db.models.inv.ViewInventory;

public class RxItemss {

	public static ArrayList<ViewInventory> itemList = new ArrayList<>();
}
