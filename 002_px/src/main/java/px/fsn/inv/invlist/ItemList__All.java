/*
 * Loads inventory item rows into the table inherited from ListOfAllItems: all items, the latest
 * ones, one category, one group or a text search. Each loader runs its InvMinList query on a
 * SwingWorker thread and stores the rows in the shared iList field. done() then passes that field
 * to setList and redraws the table on the event thread. setTableAction binds table keys that open
 * windows for the selected item's id.
 */
package px.fsn.inv.invlist;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.fsn.inv.entr.Inventory_Update;
import px.fsn.inv.entr.Update_BatchDetail;
import px.peasx.db.db.inv.master.InvMinList;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Change_OpeningStock;
import px.peasx.ui.inv.stcokio.items.ItemIO_Monthly;
import px.xrpts.inv.lists.ListOfAllItems;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class ItemList__All extends ListOfAllItems {

	@Override
	public void loadAll() {

		// Keeps the query off the event thread so the window stays responsive. done() runs back on
		// the event thread, where Swing table updates belong. If the query throws, done() still
		// runs and shows whatever iList held before, because get() is never called.
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				iList = new InvMinList().all();
				return null;
			}

			@Override
			protected void done() {
				setList(iList);
				setTableItems();
			}
		};
		task.execute();

	}

	@Override
	public void loadLatest() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				iList = new InvMinList().latest();
				return null;
			}

			@Override
			protected void done() {
				setList(iList);
				setTableItems();
			}
		};
		task.execute();

	}

	@Override
	public void loadByCategory(long catId) {
		// catId is captured by the anonymous worker, so it is the value passed in at call time.
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				iList = new InvMinList().byCategory(catId);
				return null;
			}

			@Override
			protected void done() {
				setList(iList);
				setTableItems();
			}
		};
		task.execute();

	}

	@Override
	public void loadByGroup(long grpId) {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				iList = new InvMinList().byGroup(grpId);
				return null;
			}

			@Override
			protected void done() {
				setList(iList);
				setTableItems();
			}
		};
		task.execute();

	}

	@Override
	public void loadSearch(String text) {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				iList = new InvMinList().search(text);
				return null;
			}

			@Override
			protected void done() {
				setList(iList);
				setTableItems();
			}
		};
		task.execute();

	}

	/**
	 * Enter opens the monthly in/out view, Ctrl+Enter the item update, P the batch detail (empty
	 * string and false), O the opening stock and Delete deletes the item. B is bound to an empty
	 * action. Each handler reads the selected id when the key is pressed.
	 */
	@Override
	public void setTableAction() {
		TableKeysAction tKey = new TableKeysAction(getTable());
		tKey.onENTER(() -> {
			long id = getSelectedId();
			new WindowOpener(this).OpenDown(new ItemIO_Monthly(id));
		});

		tKey.onCtrlEnter(() -> {
			long id = getSelectedId();
			new WindowOpener(this).OpenDown(new Inventory_Update(id));
		});

		tKey.onP(() -> {
			long id = getSelectedId();
			new WindowOpener(this).OpenDown(new Update_BatchDetail(id, "", false));
		});

		tKey.onB(() -> {
		});

		tKey.onO(() -> {
			long id = getSelectedId();
			new WindowOpener(this).OpenDown(new Change_OpeningStock(id));
		});

		tKey.onDELETE(() -> {
			deleteItem();
		});

	}

	@Override
	public void openingStock(long itemId) {
		
	}

	@Override
	public void changePrice(long itemId) {
		
	}

	@Override
	public void updateItem(long itemId) {
		
	}

	@Override
	public void newBatch(long itemId) {
		
	}

	/**
	 * Starts empty, so the table has a non-null list before the first load. It is written on the
	 * worker thread and read in done().
	 */
	ArrayList<ViewInventory> iList = new ArrayList<>();

	
	@Override
	public void setHeadLine() {
		setTitlE("LIST OF ITEMS");		
	}
}
