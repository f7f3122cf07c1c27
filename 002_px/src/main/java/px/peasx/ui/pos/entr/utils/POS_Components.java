/*
 * Holds the state of one POS voucher screen: the master header, the in-memory item list, the table
 * UI, the observer and the voucher-type and ledger settings. Each item operation follows one
 * order. It changes the in-memory list, recomputes the master totals, then writes through
 * POS_toDb. Only when rows were written does it refresh the table and UI and start stock,
 * bill-sundry and ledger work. setMaster must come before anything that reads or writes master.
 * The flags roundOffGT and inclusiveOfTax change how calculateMaster and calculateAll compute
 * totals.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.conf.Application;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import px.accounts.v3.db.ledger.LedgerBalance;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.inv.godown.Godowns;
import px.peasx.db.db.pos.lezer.Update_BillSundry;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.db.xtra.vch.VoucherSetup;
import px.peasx.db.models.inv.InvGodown;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherType;

public class POS_Components {

    /*Initial construct*/
    public POS_Components(JInternalFrame frame, POSObserver observer) {
        this.frame = frame;
        this.observer = observer;
        // POS_UI gets this instance so it can call back into the shared state. posItems starts
        // empty.
        this.posUI = new POS_UI(frame, this);
        this.posItems = new POS_Items();
    }

    public void setMaster(InvVoucherMaster master) {
        this.master = master;
    }

    public InvVoucherMaster getMaster() {
        return this.master;
    }

    public POS_UI getPosUI() {
        return this.posUI;
    }

    public void setLedgerVchType(int ledgerVchType) {
        this.LEDGER_VCH_TYPE = ledgerVchType;
    }

    public int getLedgerVchType() {
        return this.LEDGER_VCH_TYPE;
    }

    public POSObserver getObserver() {
        return this.observer;
    }

    public JInternalFrame getFrame() {
        return this.frame;
    }

    public void setGodowns() {
        this.godowns = Godowns.getList();
    }

    public ArrayList<InvGodown> getGodowns() {
        return this.godowns;
    }

    /**
     * Indexes the list loaded by the last setGodowns call. Before that call the list is empty, so
     * any row throws IndexOutOfBoundsException.
     */
    public long getGodownId(int row) {
        return this.godowns.get(row).getId();
    }

    public void setInvVoucherType(int vouchersetupGroupId) {
        setInvVoucherType(vouchersetupGroupId, 0);
    }

    /**
     * Picks the index-th type of the setup group. An empty group or an out-of-range index throws.
     */
    public void setInvVoucherType(int vouchersetupGroupId, int index) {

        ArrayList<InvVoucherType> tList = VoucherSetup.getList(vouchersetupGroupId);
        setInvVoucherType(tList.get(index));
    }

    /**
     * Copies prefix, group, name, print name and the party, account, tax, extra-charge, adjustment
     * and round-off ledgers onto the master. Later saves therefore post to these ledgers.
     */
    public void setInvVoucherType(InvVoucherType invVchType) {
        this.invVchType = invVchType;
        this.master.setPrefix(invVchType.getVchPrefix());
        this.master.setVchGroup(invVchType.getGroupId());
        this.master.setVchType(invVchType.getVoucherName());
        this.master.setLedgerId(invVchType.getPartyLedgerId());
        this.master.setAcLedger(invVchType.getAcLedgerId());
        this.master.setTaxLedger(invVchType.getTaxLedgerId());
        this.master.setExtraChargeLedger(invVchType.getExtChargeLedgerId());
        this.master.setAdjustmentLedger(invVchType.getAdjustmentLedgerId());
        this.master.setRoundOffLedger(invVchType.getRoundOffLedgerId());
        this.master.setPrintName(invVchType.getPrintName());
    }

    public InvVoucherType getInvVoucherType() {
        return this.invVchType;
    }

    public POS_Items getPosItems() {
        return this.posItems;
    }

    public void setupUI(JTable itemTable) {
        this.item_table = itemTable;
        this.posUI.setupTable(this.item_table);
    }

    public void addAll() {
        addAll(posItems.getItemList());
    }

    /**
     * Items reach memory and the table before the database write. Stock is updated on the calling
     * thread here, unlike the single-item paths.
     */
    public void addAll(ArrayList<InvVoucher> list) {
        posItems.addItems(list);
        posUI.updateTable(posItems);
        calculateMaster();
        int rows = new POS_toDb(this, observer).addItems(list);
        if (rows > 0) {
            reloadMasterUI();
            new POS_Stock(list).onAddAll();
        }
    }

    public void updateAllItems() {
        new POS_toDb(this, observer).updateAllItems();
    }

    public void updateStock(ArrayList<InvVoucher> list) {
        
    }

    /**
     * The in-memory list and master totals are updated before the insert and stay changed even if
     * it writes no rows. The table row is appended only on success. The three background threads
     * run with no ordering among them.
     */
    public void addItem(InvVoucher voucher) {
        long startTime = System.currentTimeMillis();
        posItems.addItem(voucher);
        calculateMaster();
        int rows = new POS_toDb(this, observer).addItem(voucher);
        if (rows > 0) {
            posUI.AddToTable(voucher);
            observer.onItemIO();
            reloadMasterUI();
            new Thread(() -> new POS_Stock(voucher).onAdd()).start();
            new Thread(() -> new Update_BillSundry(master).onItemAdd(voucher)).start();
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
        }
        long endTime = System.currentTimeMillis();
        System.out.println("Item added. Time taken: " + (endTime - startTime));
    }

    public void updateItem(InvVoucher voucher, int row) {
        long startTime = System.currentTimeMillis();
        InvVoucher oldVch = posItems.getVoucher(row);
        // Reusing the old id makes the database update target the existing row. The old voucher is
        // also passed to POS_Stock.onUpdate together with the new one.
        voucher.setId(oldVch.getId());
        posItems.updateItem(voucher, row);
        calculateMaster();
        int rows = new POS_toDb(this, observer).updateItem(voucher, oldVch);
        if (rows > 0) {
            posUI.updateTable(posItems);
            observer.onItemIO();
            reloadMasterUI();
            new Thread(() -> new POS_Stock(voucher).onUpdate(oldVch)).start();
            new Thread(() -> new Update_BillSundry(master).onItemUpdate(voucher)).start();
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
        }

        long endTime = System.currentTimeMillis();
        System.out.println("Item updated. Time taken: " + (endTime - startTime));
    }

    /**
     * Inserts at index 0 so the newest item is on top. The whole table is redrawn because every
     * row below shifts down.
     */
    public void addItemCS(InvVoucher voucher) {
        posItems.addItem(0, voucher);
        calculateMaster();
        int rows = new POS_toDb(this, observer).addItem(voucher);
        if (rows > 0) {
            posUI.updateTable(posItems);
            observer.onItemIO();
            reloadMasterUI();
            new Thread(() -> new POS_Stock(voucher).onAdd()).start();
            new Thread(() -> new Update_BillSundry(master).onItemAdd(voucher)).start();
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
        }
    }

    public void updateItemCS(InvVoucher voucher, int row) {
        InvVoucher oldVch = posItems.getVoucher(row);
        voucher.setId(oldVch.getId());
        // The edited row is first moved to index 0 and then replaced there, so the updated item
        // ends up on top.
        posItems.shiftItemToTop(row);
        posItems.updateItem(voucher, 0);
        calculateMaster();
        int rows = new POS_toDb(this, observer).updateItem(voucher, oldVch);
        if (rows > 0) {
            posUI.updateTable(posItems);
            observer.onItemIO();
            reloadMasterUI();
            new Thread(() -> new POS_Stock(voucher).onUpdate(oldVch)).start();
            new Thread(() -> new Update_BillSundry(master).onItemUpdate(voucher)).start();
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
        }
    }

    /**
     * The item leaves the in-memory list before the database delete. Bill sundry is told through
     * onItemUpdate with the removed voucher.
     */
    public void deleteItem(int row) {
        long startTime = System.currentTimeMillis();
        InvVoucher oldVch = posItems.getVoucher(row);
        posItems.removeItem(row);
        calculateMaster();
        int rows = new POS_toDb(this, observer).deleteItem(oldVch);
        if (rows > 0) {
            posUI.updateTable(posItems);
            observer.onItemIO();
            reloadMasterUI();
            new Thread(() -> new POS_Stock(oldVch).onDelete()).start();
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
            new Thread(() -> new Update_BillSundry(master).onItemUpdate(oldVch)).start();
        }
        long endTime = System.currentTimeMillis();
        System.out.println("Item deleted. Time taken: " + (endTime - startTime));
    }

    public void deleteItems() {
        // Stock and bill-sundry read the item list before removeItems clears it. Reversing that
        // order would pass them an empty list. The master is saved with its ledger and the UI is
        // refreshed whether or not any rows were deleted.
        int rows = new POS_toDb(this, observer).deleteAllItems();
        if (rows > 0) {
            new POS_Stock(posItems.getItemList()).onDeleteAll();
            new Update_BillSundry(master).delete(posItems.getItemList());
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
        }
        posItems.removeItems();
        posUI.updateTable(posItems);
        calculateMaster();
        updateMaster(true, true);
    }

    /**
     * With updateLedger the ledger is rewritten together with the master. Without it, only the
     * master row is updated.
     */
    public void updateMaster(boolean refreshUi, boolean updateLedger) {
        if (updateLedger) {
            new POS_toDb(this, observer).updateMasterNLedger();
        } else {
            new POS_toDb(this, observer).updateMaster();
        }
        if (refreshUi) {
            reloadMasterUI();
        }
    }

    /**
     * Recomputes each item's cash discount from the master's percentage and the tax-inclusive
     * flag, then replaces the list and recalculates the totals. Nothing is written to the
     * database.
     */
    public void calculateAll() {
        System.out.println("tax is inclusive: " + inclusiveOfTax);
        ArrayList< InvVoucher> tempList = new ArrayList<>();
        for (int x = 0; x < posItems.getItemCount(); x++) {
            InvVoucher invVch = posItems.getVoucher(x);
            invVch = new POS_InvVoucher()
                    .calculateCashDisc(new BigDecimal(master.getCashDiscPercentage()), this.inclusiveOfTax, invVch);
            tempList.add(invVch);
        }
        posItems.setItemList(tempList);
        posItems.calculateTotal();
        calculateMaster();
        reloadMasterUI();
        posUI.updateTable(posItems);
    }

    /**
     * Copies every aggregate from posItems onto the master. The grand total is then total plus
     * extra charge minus adjustment, rounded to whole units when roundOffGT is set.
     */
    public void calculateMaster() {

        master.setItemCount(posItems.getItemCount());
        master.setTotalQnty(posItems.getQntyBilled());
        master.setSumMRP(posItems.getMrpTotal().doubleValue());
        master.setSumBilledAmount(posItems.getBilledAmount().doubleValue());
        master.setSumBilledAmountInclTax(posItems.getBilledAmountInclTax().doubleValue());
        master.setSumTreadDiscount(posItems.getTreadDiscA().doubleValue());
        master.setCashDiscAmount(posItems.getCashDiscA().doubleValue());
        master.setTotalDiscAmount(posItems.getDiscA().doubleValue());
        master.setSumTreadDiscountInclTax(posItems.getTreadDiscAInTax().doubleValue());
        master.setCashDiscAmountInclTax(posItems.getCashDiscAInTax().doubleValue());
        master.setTotalDiscAmountInclTax(posItems.getDiscAInTax().doubleValue());
        master.setSumItemTotal(posItems.getItemTotal().doubleValue());
        master.setSumBillSundry(posItems.getBillSundryTotal().doubleValue());
        master.setTaxableValue(posItems.getTaxableAmount().doubleValue());
        master.setTaxAmount(posItems.getTaxAmount().doubleValue());
        master.setTotalAmount(posItems.getTotalAmountInclTax().doubleValue());

        // new BigDecimal(double) takes the exact binary value, so each amount is first rounded
        // HALF_UP to 2 decimals.
        BigDecimal totalAm = new BigDecimal(master.getTotalAmount()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal adjst = new BigDecimal(master.getAdjustment()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal extChrg = new BigDecimal(master.getExtraCharge()).setScale(2, RoundingMode.HALF_UP);

        BigDecimal tempTotal = totalAm.add(extChrg).subtract(adjst).setScale(2, RoundingMode.HALF_UP);
        BigDecimal grandTotal = tempTotal.setScale((roundOffGT ? 0 : 2), RoundingMode.HALF_UP);
        // Stores the absolute difference, so the sign is lost. For example, 1239.56 rounds to 1240
        // with round-off 0.44, and 1239.40 rounds to 1239 with round-off 0.40.
        BigDecimal roundOff = (grandTotal.compareTo(tempTotal) > 0 ? grandTotal.subtract(tempTotal) : tempTotal.subtract(grandTotal));

        master.setRoundOff(roundOff.setScale(2, RoundingMode.HALF_UP).doubleValue());
        master.setGrandTotal(grandTotal.doubleValue());

    }

    public void reloadItems() {
        // Reads the items from the database by master id, replacing whatever is in memory. Totals
        // are not recomputed here.
        ArrayList< InvVoucher> list = new VchItemLoader().byMasterId(master.getId()).getList();
        posItems.setItemList(list);
        posUI.setMaster(master);
        posUI.updateTable(posItems);
        observer.updateUI(posUI);
    }

    /*Deletes Voucher entirely along with items and Linked Receipt*/
    public void deleteInvoice() {
        // Items, stock and bill-sundry are cleared first. The master is then marked inactive with
        // "N" and saved without ledger recalculation. Ledger reversal and receipt deletion follow
        // only if that master update wrote rows.
        int rows = new POS_toDb(this, observer).deleteAllItems();
        if (rows > 0) {
            new POS_Stock(posItems.getItemList()).onDeleteAll();
            new Update_BillSundry(master).delete(posItems.getItemList());
        }
        posItems.removeItems();
        master.setIsActive("N");
        calculateMaster();
        rows = new POS_toDb(this, observer).updateMaster();
        if (rows > 0) {
            new POS_Ledger(master).onInvoiceDelete();
            new POS_Receipt(this).delete();
        }
    }

    public void reloadMasterUI() {
        // Turning on edit mode here stops setNextVchNo from showing a number after any reload. The
        // current balance is the stored ledger balance plus this voucher's grand total.
        setIsEditMode(true);
        this.currentBalance = this.ledgerBalance + master.getGrandTotal();
        posUI.setMaster(master);
        observer.updateUI(posUI);
        observer.onLedgerBalanceChange(currentBalance, creditLimit);
        
    }

    /**
     * Shows the next number only for a voucher that has not yet been loaded or saved.
     */
    public void setNextVchNo(JLabel l) {
        if (!isEditMode) {
            posUI.setMaster(master);
            posUI.setNextVchNo(l);
        }
    }
    
    public void showAdditionalInfo(InvVoucher voucher) {
        if(hasAdditionalInfo) {
            System.out.println("Additional Information Exists.."+voucher);
        observer.showAdditional(voucher);
        }
    }
    
    /**
     * Treats the fetched balance as already including this voucher's grand total and subtracts it
     * out. For example, 5000 fetched with a grand total of 1200 leaves 3800, and 3800 plus 1200
     * shows 5000 as current. reloadMasterUI can then add the latest grand total back.
     */
    public void showBalance(){
        this.ledgerBalance = new LedgerBalance().getBalance(master.getLedgerId());
        this.ledgerBalance -= master.getGrandTotal();
        this.currentBalance = ledgerBalance + master.getGrandTotal();
        observer.onLedgerBalanceChange(currentBalance, creditLimit);
        System.out.println("Ledger Balance: "+ledgerBalance);
        System.out.println("Current Balance: "+currentBalance);
    }

    public void resetVoucher() {
        this.observer.resetVoucher();
    }

    /**
     * Passed to POS_Ledger on every ledger update from this screen and from POSEntry.
     */
    int LEDGER_VCH_TYPE = 0;
    boolean isEditMode = false;
    boolean inclusiveOfTax = false;
    boolean loadSalePrice = false;
    boolean counterSale = false;
    /**
     * Defaults to true, so grand totals are rounded to whole units unless turned off.
     */
    boolean roundOffGT = true;
    boolean hasAdditionalInfo= false;
    boolean isCounterSale = false;
    double creditLimit = 0;
    double ledgerBalance = 0, currentBalance=0;
    int schemeId = 0;
    BigDecimal ONE_HUNDRED = new BigDecimal("100");
    public Ledgers getLedger() {
        return ledger;
    }

    /**
     * The voucher is inter-state ("Y") when the company state and the ledger state differ,
     * ignoring case. It is GST-registered ("Y") only when the ledger's GSTN is non-empty.
     */
    public void setLedger(Ledgers ledger) {
        this.ledger = ledger;
        master.setLedgerId(ledger.getId());
        master.setLedgerName(ledger.getLedgerName());
        master.setName(ledger.getLedgerName());
        master.setAddress(ledger.getAddress());
        master.setPhoneNo(ledger.getPhoneNo());
        master.setBuyerGSTN(ledger.getGstn());
        String isInterState = Application.getCompany().getState().toLowerCase()
                .equals(ledger.getState().toLowerCase()) ? "N" : "Y";
        String isRegistered = ledger.getGstn().isEmpty() ? "N" : "Y";
        master.setIsInterstate(isInterState);
        master.setIsGSTRegistered(isRegistered);
    }
    POS_UI posUI;
    POS_Items posItems;
    InvVoucherType invVchType;
    POSObserver observer;
    ArrayList<InvGodown> godowns = new ArrayList<>();
    JInternalFrame frame;
    JTable item_table;
    InvVoucherMaster master;
    Ledgers ledger = new Ledgers();

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setIsEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public boolean isInclusiveOfTax() {
        return inclusiveOfTax;
    }

    /**
     * Mirrors the flag onto the master as "YES" or "NO", so it is saved with the voucher.
     */
    public void setInclusiveOfTax(boolean isInclusiveTax) {
        this.inclusiveOfTax = isInclusiveTax;
        master.setIsInclusiveOfTax(inclusiveOfTax ? "YES" : "NO");
    }

    public boolean isLoadSalePrice() {
        return loadSalePrice;
    }

    public void setLoadSalePrice(boolean loadSalePrice) {
        this.loadSalePrice = loadSalePrice;
    }

    public boolean isCounterSale() {
        return counterSale;
    }

    public void setCounterSale(boolean counterSale) {
        this.counterSale = counterSale;
    }
    public void setHasAdditionalInfo(boolean hasAdditionalInfo) {
        this.hasAdditionalInfo = hasAdditionalInfo;
    }
    public boolean hasAdditionalInfo() {
        return hasAdditionalInfo;
    }
    public boolean isRoundOffGT() {
        return roundOffGT;
    }

    public void setRoundOffGT(boolean roundOffGT) {
        this.roundOffGT = roundOffGT;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }
    
    public int getSchemeId(){
        return this.schemeId;
    }

    /**
     * Writes the isCounterSale field. The isCounterSale() getter and setCounterSale use the
     * separate counterSale field.
     */
    public void setIsCounterSale(boolean isCounterSale) {
       this.isCounterSale = isCounterSale;
    }
}
