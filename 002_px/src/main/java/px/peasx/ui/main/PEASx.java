/*
 * Starts the application and holds its main window. main first runs start, which opens the
 * database, brings the schema and its data up to date, signs in the active user with the lowest ID
 * and makes the lowest company ID current in Application. Next comes register, which may send the
 * company to the CRM, then the CRM login history, and only then is the window built on the Swing
 * event thread. The window is a JDesktopPane under a menu bar. Every menu entry keeps a
 * constructor reference and builds a new internal frame only when clicked.
 */
package px.peasx.ui.main;

import app.http.connect.HttpCheck;
import app.http.connect.JSONParser;
import app.http.crm.req.CRM__CompanySave;
import app.http.crm.req.CRM__LoginHistory;

import com.peasx.desktop.company.db.AppCompany;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.user.db.LoginHistory_Save;
import com.peasx.desktop.user.models.UserLogin;

import java.sql.SQLException;

import java.awt.event.KeyEvent;
import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import px.peasx.db.schema.check.PEASxData;
import px.peasx.db.schema.check.PEASxTables;
import px.peasx.db.schema.check.PEASxViews;
import px.peasx.ui.pos.crm.points.ui.Point_Config;

import uiAction.win.WindowOpener;

/** The start: opens the database in the folder of the setting peasx.db, creates the schema, shows the main window. */
public class PEASx extends JFrame {

    /**
     * The window's content pane; every screen opened from the menus is placed on it through
     * WindowOpener.
     */
    final JDesktopPane desktop = new JDesktopPane();
    /**
     * All top-level menus are appended here by menu(), in the order the constructor creates them.
     */
    final JMenuBar menus = new JMenuBar();

    public PEASx() {
        super("PEASx");
        // Closing the window ends the JVM, just as the Exit entry does.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setContentPane(desktop);
        setJMenuBar(menus);
        setSize(1280, 800);

        // Alt+F opens this menu. Because menu() appends to the bar, the bar shows the menus left
        // to right in the order they are created here.
        JMenu file = menu("File", KeyEvent.VK_F);
        // This is a constructor reference, not a screen: Preferences is built only when the entry
        // is clicked, and each click builds a new one.
        entry(file, "Preferences", px.peasx.ui.extr.prefs.Preferences::new);
        JMenuItem exit = new JMenuItem("Exit");
        exit.addActionListener(e -> System.exit(0));
        file.add(exit);

        // Entries appear in each menu in the order of their entry calls, so moving a call moves
        // the item.
        JMenu sale = menu("Sale", KeyEvent.VK_S);
        entry(sale, "Sale", px.peasx.ui.pos.entr.ui.Entr_Sale::new);
        entry(sale, "Sale Return", px.peasx.ui.pos.entr.ui.SaleR::new);
        entry(sale, "Sale Order", px.peasx.ui.pos.entr.ui.Entr_SaleOrder::new);
        entry(sale, "Quotation", px.peasx.ui.pos.entr.ui.Entr_Quotation::new);
        entry(sale, "Proforma Invoice", px.peasx.ui.pos.entr.ui.Entr_Proforma::new);
        entry(sale, "Job Order", px.peasx.ui.pos.entr.ui.Entr_JobOrder::new);
        JMenu purchase = menu("Purchase", KeyEvent.VK_P);
        entry(purchase, "Purchase", px.peasx.ui.pos.entr.ui.Purchase::new);
        entry(purchase, "Purchase Return", px.peasx.ui.pos.entr.ui.PurchaseR::new);
        entry(purchase, "Purchase Order", px.peasx.ui.pos.entr.ui.Entr_PO::new);
        entry(purchase, "Goods Receipt Note", px.peasx.ui.pos.entr.ui.Entr_GRN::new);
        JMenu inventory = menu("Inventory", KeyEvent.VK_I);
        entry(inventory, "New Item", px.peasx.ui.inv.master.entr.Inv__Masters::new);
        entry(inventory, "List of Items", px.fsn.inv.invlist.ItemList__All::new);
        entry(inventory, "Stock In/Out of All Items", px.peasx.ui.inv.stcokio.items.IO_AllItems::new);
        entry(inventory, "Expired Items", px.medx.inv.expiry.Items_Expiry_All::new);
        entry(inventory, "Items Near Expiry", px.medx.inv.expiry.Items_NearExpiry::new);
        entry(inventory, "Manufacturing Companies", px.medx.inv.reports.List_Of_MnfCompany::new);
        entry(inventory, "Item List", px.peasx.ui.inv.master.ui.ItemList::new);
        entry(inventory, "Items Report", px.peasx.ui.inv.report.ui.ItemsReport::new);
        entry(inventory, "Items by Salt", px.medx.inv.master.ui.ItemsBySalt::new);
        entry(inventory, "Import Items from Excel", px.medx.inv.master.ui.ImportItems::new);
        entry(inventory, "New Item (Fashion)", px.fsn.inv.ui.NewItem::new);
        entry(inventory, "Price List", px.peasx.ui.inv.ui.PriceList::new);
        entry(inventory, "Item Discounts", px.peasx.ui.inv.ui.ItemDiscounts::new);
        entry(inventory, "Pricing Schemes", px.peasx.ui.inv.ui.PricingSchemes::new);
        entry(inventory, "Price to Retailer (PTR)", px.medx.inv.ui.PtrList::new);
        entry(inventory, "Reorder Level", px.peasx.ui.inv.rol.ui.ReorderLevel::new);
        entry(inventory, "Stock Forecast", px.peasx.ui.inv.rol.ui.StockForecast::new);
        entry(inventory, "Expiry by Party", px.medx.inv.ui.ExpiryByParty::new);
        entry(inventory, "Expired Items (List)", px.peasx.ui.inv.master.ui.ExpiredItems::new);
        entry(inventory, "Items Near Expiry (List)", px.peasx.ui.inv.master.ui.NearExpiryItems::new);
        JMenu accounts = menu("Accounts", KeyEvent.VK_A);
        entry(accounts, "Ledger Statement", px.peasx.ui.acc.ledger.LedgerStatement0::new);
        entry(accounts, "Ledger Group Summary", px.peasx.ui.acc.groups.LedgerGroup_Summary::new);
        entry(accounts, "Cash Flow (Monthly)", px.peasx.ui.acc.ledger.CashFlow_Monthly::new);
        entry(accounts, "Payment Vouchers", px.accounts.v3ui.account.voucher.payment.Payment_ViewAll::new);
        entry(accounts, "Receipt Vouchers", px.accounts.v3ui.account.voucher.receipts.Receipt_ViewAll::new);
        entry(accounts, "Journal Vouchers", px.accounts.v3ui.account.voucher.journals.Journals_ViewAll::new);
        entry(accounts, "Contra Vouchers", px.accounts.v3ui.account.voucher.contra.Contra_ViewAll::new);
        entry(accounts, "Credit Notes", px.accounts.v3ui.account.voucher.crnote.CrNote_ViewAll::new);
        entry(accounts, "Debit Notes", px.accounts.v3ui.account.voucher.drnote.DrNote_ViewAll::new);
        JMenu reports = menu("Reports", KeyEvent.VK_R);
        entry(reports, "Day Book", px.peasx.ui.pos.dbook.DayBook_Statistics::new);
        entry(reports, "Sales by Date", px.peasx.ui.pos.sale.ui.S_Datewise::new);
        entry(reports, "Sales Monthly Summary", px.peasx.ui.pos.sale.ui.Sale_MonthlySummary::new);
        entry(reports, "Sales by Category", px.peasx.ui.pos.sale.ui.S_CatSummary::new);
        entry(reports, "Sales by Item Group", px.peasx.ui.pos.sale.ui.S_GrupSummary::new);
        entry(reports, "Sale Discounts (Invoices)", px.peasx.ui.pos.sale.ui.Sale_Disc_Analysis_In_Invoices::new);
        entry(reports, "Sale Discounts (Items)", px.peasx.ui.pos.sale.ui.Sale_Disc_Analysis_In_Items::new);
        entry(reports, "Sale Returns by Date", px.peasx.ui.pos.saleR.SR_Datewise::new);
        entry(reports, "Sale Returns Monthly", px.peasx.ui.pos.saleR.SR_MonthlySummary::new);
        entry(reports, "Sale Orders by Date", px.peasx.ui.pos.saleO.SO_Datewise::new);
        entry(reports, "Sale Orders Monthly", px.peasx.ui.pos.saleO.SO_MonthlySummary::new);
        entry(reports, "Quotations by Date", px.peasx.ui.pos.quotation.ui.Quot_Datewise::new);
        entry(reports, "Quotations Monthly", px.peasx.ui.pos.quotation.ui.Quot_MonthlySummary::new);
        entry(reports, "Proformas by Date", px.peasx.ui.pos.proforma.Prof_Datewise::new);
        entry(reports, "Proformas Monthly", px.peasx.ui.pos.proforma.Prof_MonthlySummary::new);
        entry(reports, "Purchases by Date", px.peasx.ui.pos.purchase.ui.P_Datewise::new);
        entry(reports, "Purchases Monthly Summary", px.peasx.ui.pos.purchase.ui.P_MonthlySummary::new);
        entry(reports, "Purchases by Category", px.peasx.ui.pos.purchase.ui.P_CatSummary::new);
        entry(reports, "Purchases by Item Group", px.peasx.ui.pos.purchase.ui.P_GrupSummary::new);
        entry(reports, "Purchase Returns by Date", px.peasx.ui.pos.purchaseR.ui.PR_Datewise::new);
        entry(reports, "Purchase Returns Monthly", px.peasx.ui.pos.purchaseR.ui.PR_MonthlySummary::new);
        entry(reports, "Purchase Orders by Date", px.peasx.ui.pos.purchaseO.ui.PO_Datewise::new);
        entry(reports, "Purchase Orders Monthly", px.peasx.ui.pos.purchaseO.ui.PO_MonthlySummary::new);
        entry(reports, "GRN by Date", px.peasx.ui.pos.grn.GRN_Datewise::new);
        entry(reports, "Job Orders", px.peasx.ui.pos.jobs.ui.JO_Datewise::new);
        entry(reports, "Debit Notes by Date", px.peasx.ui.pos.drnote.ui.DrNote_Datewise::new);
        entry(reports, "Sales by Item Group (Groups)", px.peasx.ui.pos.itemR.ui.Sale_ItemGroup_Summary::new);
        entry(reports, "Purchases by Item Group (Groups)", px.peasx.ui.pos.itemR.ui.Purchase_ItemGroup_Summary::new);
        entry(reports, "E-Way Bills by Date", px.peasx.ui.pos.ewaybill.ui.EwayBill_Datewise::new);
        entry(reports, "Sales by Customer (Monthly)", px.peasx.ui.pos.sale.ui.Sale_Customers::new);
        JMenu medical = menu("Medical", KeyEvent.VK_M);
        // The Medical submenus are made with new JMenu instead of menu(). They therefore nest
        // inside Medical rather than joining the bar, and they get no mnemonic.
        JMenu medxEntry = new JMenu("Entry");
        medical.add(medxEntry);
        entry(medxEntry, "Sale", px.medx.pos.entr.ui.MedxEntr_S::new);
        entry(medxEntry, "Sale Return", px.medx.pos.entr.ui.MedxEntr_SR::new);
        entry(medxEntry, "Delivery Challan", px.medx.pos.entr.ui.MedxEntr_C::new);
        entry(medxEntry, "Sale Order", px.medx.pos.entr.ui.MedxEntr_SO::new);
        entry(medxEntry, "Quotation", px.medx.pos.entr.ui.MedxEntr_Quot::new);
        entry(medxEntry, "Proforma", px.medx.pos.entr.ui.MedxEntr_Prof::new);
        entry(medxEntry, "Purchase", px.medx.pos.entr.ui.MedxEntr_P::new);
        entry(medxEntry, "Purchase Return", px.medx.pos.entr.ui.MedxEntr_PR::new);
        entry(medxEntry, "Purchase Order", px.medx.pos.entr.ui.MedxEntr_PO::new);
        JMenu medxReports = new JMenu("Reports");
        medical.add(medxReports);
        entry(medxReports, "Day Book", px.medx.pos.dbook.DayBook_Statistics::new);
        entry(medxReports, "Sales by Date", px.medx.pos.sale.S_Datewise::new);
        entry(medxReports, "Sales Monthly", px.medx.pos.sale.S_MonthlySummary::new);
        entry(medxReports, "Sales Item Summary", px.medx.pos.sale.S_ItemSummary::new);
        entry(medxReports, "Sales Party Summary", px.medx.pos.sale.S_PartySummary::new);
        entry(medxReports, "Sale Returns by Date", px.medx.pos.saleR.SR_Datewise::new);
        entry(medxReports, "Sale Returns Monthly", px.medx.pos.saleR.SR_MonthlySummary::new);
        entry(medxReports, "Sale Returns Item Summary", px.medx.pos.saleR.SR_ItemSummary::new);
        entry(medxReports, "Sale Returns Party Summary", px.medx.pos.saleR.SR_PartySummary::new);
        entry(medxReports, "Sale Orders by Date", px.medx.pos.saleO.SO_Datewise::new);
        entry(medxReports, "Sale Orders Monthly", px.medx.pos.saleO.SO_MonthlySummary::new);
        entry(medxReports, "Sale Orders Item Summary", px.medx.pos.saleO.SO_ItemSummary::new);
        entry(medxReports, "Sale Orders Party Summary", px.medx.pos.saleO.SO_PartySummary::new);
        entry(medxReports, "Challans by Date", px.medx.pos.challan.C_Datewise::new);
        entry(medxReports, "Challans Monthly", px.medx.pos.challan.C_MonthlySummary::new);
        entry(medxReports, "Challans Item Summary", px.medx.pos.challan.C_ItemSummary::new);
        entry(medxReports, "Challans Party Summary", px.medx.pos.challan.C_PartySummary::new);
        entry(medxReports, "Purchases by Date", px.medx.pos.purchase.P_Datewise::new);
        entry(medxReports, "Purchases Monthly", px.medx.pos.purchase.P_MonthlySummary::new);
        entry(medxReports, "Purchases Item Summary", px.medx.pos.purchase.P_ItemSummary::new);
        entry(medxReports, "Purchases Party Summary", px.medx.pos.purchase.P_PartySummary::new);
        entry(medxReports, "Purchase Returns by Date", px.medx.pos.purchaseR.PR_Datewise::new);
        entry(medxReports, "Purchase Returns Monthly", px.medx.pos.purchaseR.PR_MonthlySummary::new);
        entry(medxReports, "Purchase Returns Item Summary", px.medx.pos.purchaseR.PR_ItemSummary::new);
        entry(medxReports, "Purchase Returns Party Summary", px.medx.pos.purchaseR.PR_PartySummary::new);
        entry(medxReports, "Purchase Orders by Date", px.medx.pos.purchaseO.PO_Datewise::new);
        entry(medxReports, "Purchase Orders Monthly", px.medx.pos.purchaseO.PO_MonthlySummary::new);
        entry(medxReports, "Purchase Orders Item Summary", px.medx.pos.purchaseO.PO_ItemSummary::new);
        entry(medxReports, "Purchase Orders Party Summary", px.medx.pos.purchaseO.PO_PartySummary::new);
        entry(medxReports, "Quotations by Date", px.medx.pos.quotation.Quot_Datewise::new);
        entry(medxReports, "Quotations Monthly", px.medx.pos.quotation.Quot_MonthlySummary::new);
        entry(medxReports, "Proformas by Date", px.medx.pos.proforma.Prof_Datewise::new);
        entry(medxReports, "Proformas Monthly", px.medx.pos.proforma.Prof_MonthlySummary::new);
        // U is the mnemonic here, since S already belongs to Sale.
        JMenu supermart = menu("Supermart", KeyEvent.VK_U);
        entry(supermart, "Counter Sale", px.supermart.pos.entr.ui.Entr_Sale2::new);
        entry(supermart, "Purchase", px.supermart.pos.entr.ui.RStudio_Entr_P::new);
        entry(supermart, "New Customer", px.supermart.pos.entr.parts.Add_Customer::new);
        entry(supermart, "Customers", px.supermart.pos.sale.ui.S_Customers::new);
        entry(supermart, "Day Book", px.supermart.pos.dbook.DayBook_Statistics::new);
        entry(supermart, "Sales by Date", px.supermart.pos.sale.ui.S_Datewise::new);
        entry(supermart, "My Sales", px.supermart.pos.sale.ui.S_ByCreator::new);
        entry(supermart, "Receipts against Sales", px.supermart.pos.sale.ui.S_SalrRcpt::new);
        entry(supermart, "Receipts by User", px.supermart.pos.sale.ui.S_SalrRcptSummary::new);
        entry(supermart, "My Receipts", px.supermart.pos.sale.ui.S_SalrRcpt_ByCreator::new);
        entry(supermart, "Sale Returns by Date", px.supermart.pos.sr.SR_Datewise::new);
        entry(supermart, "Purchases by Date", px.supermart.pos.purchase.P_Datewise::new);
        entry(supermart, "Receipts from Counter Sales", px.supermart.pos.sale.ui.CounterSale_Receipts::new);
        JMenu vision = menu("Vision", KeyEvent.VK_V);
        entry(vision, "Sale (Spectacles)", px.vsn.pos.entr.ui.VsnEntr_S::new);
        JMenu crm = menu("CRM", KeyEvent.VK_C);
        // Point_Config is imported, so unlike the other entries it needs no package prefix.
        entry(crm, "Loyalty Point Setup", Point_Config::new);
        entry(crm, "Loyalty Point Systems", px.peasx.ui.pos.crm.points.ui.Point_Config_List::new);
        entry(crm, "Customer Loyalty Points", px.peasx.ui.pos.crm.points.ui.PointSummary::new);
    }

    /**
     * Creates a top-level menu, gives it its Alt mnemonic and appends it to the bar. It returns
     * the menu so that entry() can fill it.
     */
    JMenu menu(String name, int mnemonic) {
        JMenu menu = new JMenu(name);
        menu.setMnemonic(mnemonic);
        menus.add(menu);
        return menu;
    }

    /** A menu entry that opens a new screen over the desktop. */
    void entry(JMenu menu, String name, Supplier<JInternalFrame> screen) {
        JMenuItem item = new JMenuItem(name);
        // screen.get() runs inside the listener, so the frame is constructed at click time on the
        // event thread. Two clicks give two separate frames, each opened through a new
        // WindowOpener.
        item.addActionListener(e -> new WindowOpener(desktop).OpenDown(screen.get()));
        menu.add(item);
    }

    /** Opens the database, creates what is missing of the schema and its data, and signs in the default user. */
    public static void start(String dbFolder) {
        // Every check and query below runs against the database opened here, so this call must
        // come first.
        DbConnect.open(dbFolder);
        // Tables are checked before views, because a view is defined over tables. Data comes last,
        // since its rows go into those tables.
        new PEASxTables().check();
        new PEASxViews().check();
        new PEASxData().check();
        // Only the first row is read, and ORDER BY ID makes it the active user with the lowest ID:
        // with active users 4 and 2, user 2 is signed in. With no active user, the Application
        // fields are left as they were and no login history row is written.
        new DbLoader().setQuery("SELECT ID, USER_NAME, ACCESS, PEASX_USER_ID FROM USERS WHERE IS_ACTIVE = 'Y' ORDER BY ID")
                .load(rs -> {
                    try {
                        if (rs.next()) {
                            // Columns are read by their position in the SELECT: 1 is ID, 2
                            // USER_NAME, 3 ACCESS and 4 PEASX_USER_ID.
                            Application.USER_ID = rs.getLong(1);
                            Application.ACCESS = rs.getString(3);
                            Application.PEASX_USER_ID = rs.getLong(4);
                            UserLogin login = new UserLogin();
                            login.setUserName(rs.getString(2));
                            // The login history row carries only the user name set just above.
                            new LoginHistory_Save().insert(login);
                        }
                    } catch (SQLException e) {
                        // A SQL error is only printed, and start goes on to pick the company.
                        e.printStackTrace();
                    }
                });
        // The lowest company ID becomes the current company: with companies 3 and 7, it is 3.
        Application.COMPANY_ID = new DbLoader().setQuery("SELECT MIN(ID) FROM COMPANY").getLongValue(1);
    }

    /** Registers the company with the CRM on the first start that reaches it; keeps the CRM's id and the trial sent. */
    public static void register() {
        AppCompany company = Application.getCompany();
        // Returns early when REGISTER_ON is already nonzero or there is no internet. In the second
        // case nothing is stored, so the next start tries again.
        if (company.getRegisterOn() != 0 || !new HttpCheck().hasInternet()) {
            return;
        }
        // The company object is sent, and the reply text goes to JSONParser; parse() is called
        // before any value is read from it.
        JSONParser answer = new JSONParser(new CRM__CompanySave().insert(company));
        answer.parse();
        // Nothing changes locally unless the answer's success value is above zero; on any other
        // answer the next start tries again.
        if (answer.getIntSuccess() > 0) {
            // The CRM's id arrives as a string and is turned into a long.
            long id = Long.parseLong(answer.getString("id"));
            // The COMPANY row's own ID is replaced by the id the CRM returned. The WHERE binds the
            // current Application.COMPANY_ID, so it must be bound before that field is overwritten
            // below. REGISTER_ON and VALID_TILL are taken from the company object as it stands
            // after the insert call.
            new DbUpdater().setQuery("UPDATE COMPANY SET ID = ?, REGISTER_ON = ?, VALID_TILL = ? WHERE ID = ?")
                    .bindParam(id).bindParam(company.getRegisterOn()).bindParam(company.getValidTill())
                    .bindParam(Application.COMPANY_ID).execute();
            // From here on, code reading Application gets the new id, which matches the row just
            // updated.
            Application.COMPANY_ID = id;
        }
    }

    public static void main(String[] args) {
        // start must run before register, because register's update binds Application.COMPANY_ID
        // in its WHERE and start is what sets it.
        start(DbConnect.folder());
        register();
        // Runs after registration and before the window exists.
        new CRM__LoginHistory().start();
        // start, register and the login history call all run on the main thread, so the window
        // appears only after they finish. The frame itself is built on the Swing event thread.
        SwingUtilities.invokeLater(() -> {
            PEASx main = new PEASx();
            // Passing null centres the window on the screen.
            main.setLocationRelativeTo(null);
            main.setVisible(true);
        });
    }
}
