/*
 * Calls DbTables.createTable for each schema type the application uses, one call at a time in a
 * fixed order.
 */
package px.peasx.db.schema.check;

import com.peasx.desktop.db2.schema.DbTables;
import com.peasx.desktop.print.db.T__PrintFormats;
import com.peasx.desktop.print.db.T__PrintPref;
import com.peasx.desktop.user.tables.T__UserLogin;
import com.peasx.desktop.user.tables.T__Users;

import px.accounts.v3.schema.tables.T__AcVchRef;
import px.accounts.v3.schema.tables.T__AcVoucher;
import px.accounts.v3.schema.tables.T__AddressBook;
import px.accounts.v3.schema.tables.T__LedgerAccount;
import px.accounts.v3.schema.tables.T__LedgerGroup;
import px.accounts.v3.schema.tables.T__LedgerMaster;
import px.accounts.v3.schema.tables.T__Statutory;
import px.peasx.db.schema.tables.inv.T__InventoryCategory;
import px.peasx.db.schema.tables.inv.T__InventoryGodown;
import px.peasx.db.schema.tables.inv.T__InventoryHsn;
import px.peasx.db.schema.tables.inv.T__InventoryMaster;
import px.peasx.db.schema.tables.inv.T__InventoryPricing;
import px.peasx.db.schema.tables.inv.T__InventoryScheme;
import px.peasx.db.schema.tables.inv.T__InventoryStocks;
import px.peasx.db.schema.tables.inv.T__InventoryUnits;
import px.peasx.db.schema.tables.invvch.T__InvCustomers;
import px.peasx.db.schema.tables.invvch.T__InvVoucherItem;
import px.peasx.db.schema.tables.invvch.T__InvVoucherMaster;
import px.peasx.db.schema.tables.invvch.T__InvVoucherSetup;
import px.peasx.db.schema.tables.invvch.T__Point_System_Config;
import px.peasx.db.schema.tables.invvch.T__VoucherMaster;
import px.peasx.db.schema.tables.vsn.T__VSN_LenseDetail;
import px.peasx.db.schema.tables.vsn.T__VSN_Masters;
import px.peasx.db.schema.tables.xtra.T__AppPreference;
import px.peasx.db.schema.tables.xtra.T__Company;
import px.peasx.db.schema.tables.xtra.T__CompanyInfo;
import px.peasx.db.schema.tables.xtra.T__DbLog;
import px.peasx.db.schema.tables.xtra.T__PlaceList;
import px.peasx.db.schema.tables.xtra.T__SundryMaster;
import px.peasx.db.schema.tables.xtra.T__SyncLog;
import px.peasx.db.models.inv.InvValuation;

public class PEASxTables {

	/**
	 * Runs createTable on a single DbTables instance for each type in groups: extra, accounts,
	 * inventory, vision, then invoice. An exception thrown by any call stops the calls after it.
	 */
	public void check() {
		// One instance serves every call that follows.
		DbTables table = new DbTables();
		// xtra
		table.createTable(T__SyncLog.class);
		table.createTable(T__DbLog.class);
		table.createTable(T__Company.class);
		table.createTable(T__CompanyInfo.class);
		table.createTable(T__AppPreference.class);
		table.createTable(T__Users.class);
		table.createTable(T__UserLogin.class);
		table.createTable(T__PrintPref.class);
		table.createTable(T__PrintFormats.class);
		table.createTable(T__PlaceList.class);
		table.createTable(T__SundryMaster.class);
		// The statutory type comes from the accounts package but is created here, before the
		// accounts group.
		table.createTable(T__Statutory.class);

		// accounts
		table.createTable(T__LedgerGroup.class);
		table.createTable(T__LedgerMaster.class);
		table.createTable(T__AddressBook.class);
		table.createTable(T__AcVoucher.class);
		table.createTable(T__AcVchRef.class);
		table.createTable(T__LedgerAccount.class);

		// inventory
		table.createTable(T__InventoryCategory.class);
		table.createTable(T__InventoryGodown.class);
		table.createTable(T__InventoryUnits.class);
		table.createTable(T__InventoryMaster.class);
		table.createTable(T__InventoryPricing.class);
		table.createTable(T__InventoryStocks.class);
		table.createTable(T__InventoryScheme.class);
		table.createTable(T__InventoryHsn.class);
		// Unlike its neighbours, this passes a model class from px.peasx.db.models.inv rather than
		// a T__ schema type.
		table.createTable(InvValuation.class);

		// vision
		table.createTable(T__VSN_Masters.class);
		table.createTable(T__VSN_LenseDetail.class);

		// invoice
		table.createTable(T__VoucherMaster.class);
		table.createTable(T__InvVoucherSetup.class);
		table.createTable(T__InvVoucherMaster.class);
		table.createTable(T__InvVoucherItem.class);

		// The point-system configuration, the schema type of InvVoucherPointConfig, and the
		// customers type come last, after the invoice types.
		table.createTable(T__Point_System_Config.class);
		table.createTable(T__InvCustomers.class);
	}

}
