/*
 * Saves one POS invoice to the database: it writes its item rows, the invoice header (the master)
 * and the ledger entries. The master is the one held by the shared POS_Components at construction
 * time. Callers set either one voucher or a list through the chained setters, then call an add or
 * update method. The add methods give the master a voucher number on first use and copy header
 * fields into each item before inserting it. Master and ledger are saved only after an item write
 * reports rows.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

import px.peasx.db.db.pos.vchitems.VchItem_Save;
import px.peasx.db.db.pos.vchmaster.VchMaster_Save;
import px.peasx.db.db.xtra.vch.VchNoUtils;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POSEntry {

    public POSEntry(POS_Components components, POSObserver observer) {
        this.components = components;
        this.observer = observer;
        this.master = components.getMaster();
    }

    public POSEntry setVoucher(InvVoucher vch) {
        this.ivch = vch;
        return this;
    }
    public POSEntry setVouchers(ArrayList<InvVoucher> vchs) {
        this.vchList = vchs;
        return this;
    }

    /**
     * Needs setVoucher first. Returns quietly while the master id is 0. Each item gets a fresh
     * AutoIncrement id and copies date, number, type and IO flags from the master, so item rows
     * always match the header they belong to.
     */
    public synchronized void addItem() {
        if (master.getId() == 0) {
            return;
        }
        // Runs before the vchNo copy so the first item already carries the newly assigned number.
        createVchNo();
        ivch.setId(AutoIncrement.get().getId());
        ivch.setMasterId(master.getId());
        ivch.setLongDate(master.getLongDate());
        ivch.setVchNo(master.getVchNo());
        ivch.setVchType(master.getVchType());
        ivch.setInventoryIO(master.getInventoryIO());
        ivch.setTaxIO(master.getTaxIO());
        int rows = new DbUpdater().insert(ivch);
        if (rows > 0) {
            System.out.println("Serial no is: " + master.getSlNo());
            saveMasterNLedger();            
            System.out.println("Item added.");
        }
    }

    /**
     * Row counts are summed, so the master and ledger are saved if any single insert succeeds. An
     * empty list inserts nothing and saves nothing, though a voucher number may still be assigned.
     */
    public synchronized void addItems() {
        if (master.getId() == 0) {
            return;
        }
        int rows = 0;
        createVchNo();
        for(InvVoucher v : vchList) {
        v.setId(AutoIncrement.get().getId());
        v.setMasterId(master.getId());
        v.setLongDate(master.getLongDate());
        v.setVchNo(master.getVchNo());
        v.setVchType(master.getVchType());
        v.setInventoryIO(master.getInventoryIO());
        v.setTaxIO(master.getTaxIO());
        rows += new DbUpdater().insert(v);
        }
        if (rows > 0) {
            saveMasterNLedger();            
            System.out.println("Item added.");
        }
    }
    public synchronized void updateItem() {
        int rows =  new DbUpdater().update(ivch);
        if (rows > 0) {
          saveMasterNLedger();
        }
    }
    
    /**
     * The master is deleted only when at least one item row was removed, so a master with no items
     * is left in place. Returns the number of item rows deleted.
     */
    public int deleteAll(){
        int rows = new VchItem_Save().deleteByMaster(master.getId());
        if(rows > 0){
            new VchMaster_Save(master).delete();
        }
        return rows;
    }
    
    public synchronized void updateMaster() {
        new DbUpdater().update(this.master);
    }
    public synchronized void updateLedger() {
        new POS_Ledger(master).updateLedger(components.getLedgerVchType());
    }
    /**
     * Reads the ledger voucher type from components at call time, so changes made after
     * construction are used.
     */
    public synchronized void saveMasterNLedger() {
        new DbUpdater().save(this.master);
        new POS_Ledger(master).updateLedger(components.getLedgerVchType());
    }
    
    /**
     * Numbering happens only while slNo is 0, so later items reuse the number given to the first.
     * The next number comes from the highest number already stored for the master's voucher group.
     */
    private void createVchNo() {
      if (master.getSlNo() == 0) {
            VchNoUtils vchNoUtils = new VchNoUtils();
            vchNoUtils.loadMaxNum(master.getVchGroup());
            master.setfYear(Application.FISCAL_YEAR);
            master.setSlNo(vchNoUtils.getNextNum());
            master.setVchNo(vchNoUtils.getVchNo());
            components.reloadMasterUI();
        }
    }
    POSObserver observer;
    POS_Components components;
    /**
     * The same object as components.getMaster() at construction. Changes made here show in the UI
     * after reloadMasterUI.
     */
    InvVoucherMaster master;
    InvVoucher ivch;
    ArrayList<InvVoucher> vchList;
}
