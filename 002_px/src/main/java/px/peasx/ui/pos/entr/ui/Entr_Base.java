/*
 * Builds the entry frame for one voucher group and ties it to a POS_Components that holds the
 * voucher master and its item lines. The constructor lays out the widgets, creates the
 * POS_Components with this frame as its observer, and then takes one of two paths. A saved master
 * is loaded by id, which takes the group from the record and turns on edit mode. Otherwise a blank
 * voucher is started. A subclass must then call one of the setActions overloads. Both end in
 * start, which keeps the layer-hiding and party-loading callbacks that onItemIO and resetVoucher
 * run later. POS_Components reports back through the POSObserver methods to refresh totals,
 * balance and reset.
 */
package px.peasx.ui.pos.entr.ui;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.function.LongConsumer;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.actions.UIActions;
import px.peasx.ui.pos.entr.layers.Glass_ItemPicker_S;
import px.peasx.ui.pos.entr.parts.ShareInvoices;
import px.peasx.ui.pos.entr.parts.ShareInvoices_DEL;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_Ledger;
import px.peasx.ui.pos.entr.utils.POS_Print;
import px.peasx.ui.pos.entr.utils.POS_UI;
import px.peasx.ui.pos.entr.utils.POS_UIActions;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.tf.TextField;

// An invoice of one voucher group: party, date, the item lines and the totals; a new one, or a saved one by id.
public abstract class Entr_Base extends JInternalFrame implements POSObserver {

    /**
     * Created in the constructor only after buildUI. The Share and Email listeners read this field
     * when clicked, not when they are attached, so they see the live instance.
     */
    protected POS_Components pos;
    /**
     * For a saved voucher, the constructor replaces this with the master's own group. The
     * constructor argument therefore decides the group only for new vouchers.
     */
    int vchGroup;
    /**
     * Stays empty for any group that setGroup's switch does not list, and start passes it
     * unchanged to the print shortcut.
     */
    String printType = "";
    /**
     * These directions are copied into every new master by newVoucher. A group without a case in
     * setGroup keeps "N/A" for both.
     */
    String invIO = "N/A", taxIO = "N/A";

    protected final JTextField tf_LedgerName = new TextField().text();
    final JTextField tf_Address = new TextField().text();
    protected final JTextField tf_PhoneNo = new TextField().text();
    protected final JTextField tf_ItemSearch = new TextField().text();
    protected final JXDatePicker dtPkr = new JXDatePicker();
    protected final JCheckBox pricePolicy = new JCheckBox("Price incl. tax");
    /**
     * No cell can be edited in place. Rows are shown from the POS item list through
     * POS_UI.updateTable.
     */
    protected final JTable itemTable = new JTable(new DefaultTableModel(
            new Object[]{"#", "Code", "Item", "Qnty", "MRP", "Price", "Disc %", "Tax %", "Total"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    });
    final JPanel pnl_Top = new JPanel(new GridLayout(0, 1));
    /**
     * updateUI hands these labels to POS_UI, which writes the invoice number and the running
     * totals into them.
     */
    final JLabel L_VchNo = new JLabel(), L_Balance = new JLabel(), L_Items = new JLabel("0"),
            L_Billed = new JLabel("0.00"), L_Disc = new JLabel("0.00"), L_Tax = new JLabel("0.00"),
            L_Charge = new JLabel("0.00"), L_Adjust = new JLabel("0.00"), L_RoundOff = new JLabel("0.00"),
            L_GrandTotal = new JLabel("0.00");

    /**
     * No-op defaults until start replaces both. An onItemIO or resetVoucher that arrives before a
     * setActions call therefore does nothing extra.
     */
    Runnable afterItem = () -> {
    };
    LongConsumer party = id -> {
    };

    /**
     * The order of steps matters. The table must exist before pos.setupUI receives it. pos must
     * exist before setGroup, because setGroup calls pos.setLedgerVchType. The master must be set
     * before reloadItems and newVoucher read it.
     */
    protected Entr_Base(String title, int vchGroup, long id) {
        super(title, true, true, true, true);
        this.vchGroup = vchGroup;
        buildUI();
        pos = new POS_Components(this, this);
        pos.setGodowns();
        pos.setupUI(itemTable);
        // Only a positive id loads a saved voucher; zero or a negative id starts a new one.
        if (id > 0) {
            InvVoucherMaster master = new VchMasterLoader().byId(id).get();
            // The group stored on the record wins over the argument, so a screen opened for one
            // group can show a saved voucher of another.
            this.vchGroup = master.getVchGroup();
            setGroup();
            pos.setMaster(master);
            // Only the exact string "YES" makes prices tax-inclusive; any other value, including a
            // different case, means exclusive.
            pos.setInclusiveOfTax(master.getIsInclusiveOfTax().equals("YES"));
            pos.reloadItems();
            // Edit mode is what lets openSaved open the share screens for this invoice.
            pos.setIsEditMode(true);
        } else {
            setGroup();
            newVoucher();
        }
        // Sale prices are loaded for every group that isPurchase does not list, including orders
        // and quotations.
        pos.setLoadSalePrice(!isPurchase());
    }

    private void buildUI() {
        dtPkr.setFormats(Application.DATE_FORMAT);
        tf_LedgerName.setColumns(22);
        tf_Address.setColumns(22);
        tf_PhoneNo.setColumns(12);
        JPanel r1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        r1.add(new JLabel("Date"));
        r1.add(dtPkr);
        r1.add(new JLabel("  No."));
        r1.add(L_VchNo);
        r1.add(new JLabel("   "));
        r1.add(pricePolicy);
        r1.add(L_Balance);
        JButton share = new JButton("Share (Ctrl+E)"), email = new JButton("Email");
        // Both buttons go through openSaved, so neither builds its screen for an invoice that is
        // not in edit mode.
        share.addActionListener(e -> openSaved(() -> new ShareInvoices(pos)));
        email.addActionListener(e -> openSaved(() -> new ShareInvoices_DEL(pos)));
        // Ctrl+E does the same as the Share button.
        new WinKeysAction(this).setCTRL_E(() -> openSaved(() -> new ShareInvoices(pos)));
        r1.add(share);
        r1.add(email);
        JPanel r2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        r2.add(new JLabel("Party"));
        r2.add(tf_LedgerName);
        r2.add(new JLabel("Address"));
        r2.add(tf_Address);
        r2.add(new JLabel("Phone"));
        r2.add(tf_PhoneNo);
        pnl_Top.add(r1);
        pnl_Top.add(r2);

        JPanel center = new JPanel(new BorderLayout(4, 4));
        JPanel search = new JPanel(new BorderLayout(4, 4));
        search.add(new JLabel("Item (Ctrl+F) "), BorderLayout.WEST);
        search.add(tf_ItemSearch, BorderLayout.CENTER);
        center.add(search, BorderLayout.NORTH);
        center.add(new JScrollPane(itemTable), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 4));
        // The names and values arrays are paired by index and must keep the same length and order.
        String[] names = {"Items", "Billed", "Discount", "Tax", "Charges", "Adjustment", "Round off", "GRAND TOTAL"};
        JLabel[] values = {L_Items, L_Billed, L_Disc, L_Tax, L_Charge, L_Adjust, L_RoundOff, L_GrandTotal};
        for (int i = 0; i < names.length; i++) {
            bottom.add(new JLabel(names[i] + ":"));
            bottom.add(values[i]);
        }
        L_GrandTotal.setFont(L_GrandTotal.getFont().deriveFont(18f));

        getContentPane().setLayout(new BorderLayout(4, 4));
        getContentPane().add(pnl_Top, BorderLayout.NORTH);
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setPreferredSize(new Dimension(1000, 620));
        pack();
    }

    // stock and tax direction, ledger posting and print format of the voucher group
    private void setGroup() {
        // Keeps NOT_APPLICABLE for groups 4, 7, 8, 9, 10, 25, 30 and any unlisted group. For
        // example, group 4 sets stock in, tax "N/A" and GRN printing, but posts to no ledger type.
        int ledgerType = POS_Ledger.VCH_TYPE__NOT_APPLICABLE;
        switch (vchGroup) {
            case 1:
                io("O", "O", POS_Print.TAX_INVOICE);
                ledgerType = POS_Ledger.VCH_TYPE__SALE;
                break;
            case 2:
                io("I", "I", POS_Print.SALE_RETURN);
                ledgerType = POS_Ledger.VCH_TYPE__SALE_RETURN;
                break;
            case 3:
                io("I", "I", POS_Print.PURCHASE_INVOICE);
                ledgerType = POS_Ledger.VCH_TYPE__PURCHASE;
                break;
            case 4:
                io("I", "N/A", POS_Print.GRN);
                break;
            case 5:
                io("O", "O", POS_Print.PURCHASE_RETURN);
                ledgerType = POS_Ledger.VCH_TYPE__PURCHASE_RETURN;
                break;
            case 7:
                io("O", "N/A", POS_Print.CHALLAN);
                break;
            case 8:
                io("N/A", "N/A", POS_Print.PROFORMA);
                break;
            case 9:
                io("N/A", "N/A", POS_Print.SALE_ORDER);
                break;
            case 10:
                io("N/A", "N/A", POS_Print.PURCHASE_ORDER);
                break;
            case 25:
                io("N/A", "N/A", POS_Print.QUOTATION);
                break;
            case 30:
                io("N/A", "N/A", POS_Print.JOB_ORDER);
                break;
        }
        pos.setLedgerVchType(ledgerType);
    }

    /**
     * Stores the directions used by newVoucher and the print type used by start.
     */
    private void io(String inventoryIO, String tIO, String print) {
        invIO = inventoryIO;
        taxIO = tIO;
        printType = print;
    }

    /**
     * Groups 3, 4, 5 and 10 count as purchase side. This picks the price-inclusive preference, the
     * item picker and whether sale prices load.
     */
    boolean isPurchase() {
        return vchGroup == 3 || vchGroup == 4 || vchGroup == 5 || vchGroup == 10;
    }

    // a blank invoice of the group's default voucher type, numbered when its first item is saved
    void newVoucher() {
        // Takes an id from AutoIncrement up front, so a new master has an id before anything is
        // saved.
        InvVoucherMaster master = new InvVoucherMaster();
        master.setId(AutoIncrement.get().getId());
        master.setInventoryIO(invIO);
        master.setTaxIO(taxIO);
        master.setfYear(Application.FISCAL_YEAR);
        pos.setMaster(master);
        pos.setInvVoucherType(vchGroup);
        // For a purchase group, the tax-inclusive default comes from the purchase preference,
        // otherwise from the sale preference, and only "YES" turns it on.
        pos.setInclusiveOfTax(Preference.getValue(isPurchase() ? PreferenceNos.PRCH_PRICE_IS_INCL_TAX : PreferenceNos.SALE_PRICE_IS_INCL_TAX).equals("YES"));
        pos.setIsEditMode(false);
        // The old lines are cleared before the table and totals are refreshed, so resetVoucher
        // does not carry the previous invoice's items or totals over.
        pos.getPosItems().removeItems();
        pos.getPosUI().updateTable(pos.getPosItems());
        pos.calculateMaster();
        pos.getPosUI().setMaster(master);
        updateUI(pos.getPosUI());
        pos.setNextVchNo(L_VchNo);
    }

    // the general entry: POS_UIActions with the party and item pickers
    protected void setActions(Pos_EntryUI layer) {
        // Purchase groups use the action's own item picker. Other groups use Glass_ItemPicker_S on
        // the search field, with this action as its target.
        POS_UIActions a = new POS_UIActions(this);
        a.setPosComponent(pos, this);
        a.prepareTextField(tf_LedgerName, tf_Address, tf_PhoneNo, tf_ItemSearch);
        a.prepareEntryLayer(layer);
        if (isPurchase()) {
            a.setItemPicker();
        } else {
            new Glass_ItemPicker_S(tf_ItemSearch, this).setAction(a);
        }
        a.setLezerPicker();
        a.setupUI(itemTable, pricePolicy);
        a.setActions();
        a.setAction(dtPkr);
        a.layerActions();
        // Runs last, after every field and listener is wired, so the party load and the print
        // shortcut see the finished setup.
        start(a::hideLayer, a::loadLedger);
    }

    /**
     * The overload for a UIActions subclass, such as the one Entr_JobOrder passes. It wires each
     * field through a setter instead of prepareTextField.
     */
    protected void setActions(UIActions a, Pos_EntryUI layer) {
        a.setObserver(pos, this);
        a.setTf_LedgerName(tf_LedgerName);
        a.setTf_Address(tf_Address);
        a.setTf_PhoneNo(tf_PhoneNo);
        a.setTf_ItemSearch(tf_ItemSearch);
        a.setItemTable(itemTable);
        a.setPricePolicy(pricePolicy);
        a.setDatePicker(dtPkr);
        a.setEntryLayer(layer);
        // Syncs the checkbox with the tax policy that the constructor or newVoucher chose, before
        // the actions start to react to it.
        pricePolicy.setSelected(pos.isInclusiveOfTax());
        a.setFocus();
        a.setLezerPicker();
        a.setItemPicker();
        a.setActions();
        a.setActions2();
        a.setLayerActions();
        start(a::hideLayer, a::loadLedger);
    }

    // after the actions are set: shows the party, Ctrl+P prints
    protected void start(Runnable hideLayer, LongConsumer loadParty) {
        afterItem = hideLayer;
        party = loadParty;
        // Loads the party of the current master right away. For a saved voucher, this fills the
        // party fields.
        party.accept(pos.getMaster().getLedgerId());
        // Uses the print type chosen by setGroup, which is empty for groups that setGroup does not
        // list.
        new POS_Print(this, pos).printWithShortcut(printType);
    }

    // a screen that needs the invoice saved (sharing it, its receipts, its status)
    protected void openSaved(Supplier<JInternalFrame> screen) {
        if (pos.isEditMode()) {
            // The supplier runs only in edit mode, so the screen is never built for an unsaved
            // invoice.
            new WindowOpener(this).Open(screen.get());
        } else {
            JOptionPane.showMessageDialog(this, "Save the invoice first.");
        }
    }

    // the customer typed on a counter sale
    protected void showCustomer(long ledgerId) {
        // Fills the fields from the master's stored name, phone and address, and disables the
        // address field so it cannot be edited there.
        tf_LedgerName.setText(pos.getMaster().getName());
        tf_PhoneNo.setText(pos.getMaster().getPhoneNo());
        tf_Address.setText(pos.getMaster().getAddress());
        tf_Address.setEnabled(false);
    }

    @Override
    public void onItemIO() {
        // Runs the hideLayer callback that start stored, or nothing before start.
        afterItem.run();
    }

    @Override
    public void updateUI(POS_UI ui) {
        ui.setInvoiceNo(L_VchNo);
        ui.setDate(dtPkr);
        ui.setItemCount(L_Items);
        ui.setTotalBilled(L_Billed);
        ui.setDiscountAmount(L_Disc);
        ui.setTaxAmount(L_Tax);
        ui.setChargedAmount(L_Charge);
        ui.setAdjustment(L_Adjust);
        ui.setRoundOff(L_RoundOff);
        ui.setGrandTotal(L_GrandTotal);
    }

    @Override
    public void onLedgerBalanceChange(double currentBalance, double creditLimit) {
        // The limit part is added only when the credit limit is above zero. A zero limit shows
        // just the balance.
        L_Balance.setText("   Balance: " + Decimals.get2(currentBalance)
                + (creditLimit > 0 ? "  Limit: " + Decimals.get2(creditLimit) : ""));
    }

    @Override
    public void showAdditional(InvVoucher voucher) {
    }

    @Override
    public void resetVoucher() {
        // newVoucher runs first, so the party callback below reads the ledger id of the fresh
        // master, not the old one.
        newVoucher();
        pricePolicy.setSelected(pos.isInclusiveOfTax());
        tf_LedgerName.setText("");
        tf_Address.setText("");
        tf_PhoneNo.setText("");
        party.accept(pos.getMaster().getLedgerId());
        tf_ItemSearch.requestFocusInWindow();
    }
}
