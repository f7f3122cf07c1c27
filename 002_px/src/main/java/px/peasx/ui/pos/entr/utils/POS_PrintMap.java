/*
 * Collects the fields of one stored inventory voucher, its party ledger and that ledger's balance
 * into a single key-to-value map. getMap does all the loading: it reads the voucher master by the
 * id given to the constructor, then loads the ledger and balance by the master's ledger id, and
 * then copies getter results under fixed string keys. Keys starting with MASTER_ come from the
 * voucher master and keys starting with LEDGER_ come from the ledger record. The three loaded
 * fields are filled again on every getMap call, so they hold whatever the latest call read.
 */
package px.peasx.ui.pos.entr.utils;

import java.util.HashMap;
import java.util.Map;

import px.accounts.v3.db.account.TransactionSummary;
import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POS_PrintMap {

    /**
     * Only stores the id; nothing is read from the database until getMap runs, so an id with no
     * stored voucher shows up there rather than here.
     */
    public POS_PrintMap(long masterId) {
        this.masterId = masterId;
    }

    /**
     * Id of the voucher master to load; it is set only by the constructor.
     */
    long masterId = 0;
    /**
     * Filled by getMap and then used as the source of every MASTER_ key.
     */
    InvVoucherMaster master;
    /**
     * Ledger of the voucher's party, looked up by the master's ledger id; it is filled by getMap
     * and is the source of every LEDGER_ key.
     */
    Ledgers ledgers;
    /**
     * Balance of the party ledger, fetched on each getMap call and used only for
     * LEDGER_OUTSTANDING.
     */
    double outStndng;

    /**
     * Returns a new raw HashMap on each call, keyed by upper-case names with boxed getter values,
     * so callers get Object values and must cast them. It must load the master first, because both
     * the ledger lookup and the balance lookup need master.getLedgerId().
     */
    public Map getMap() {

        // get() is called on the loader's result with no check before it, so a lookup that finds
        // no voucher fails here before any map is built.
        master = new VchMasterLoader().byId(masterId).get();
        // The ledger id comes from the freshly loaded master, so the LEDGER_ keys always describe
        // the party recorded on this voucher.
        ledgers = new LedgerLoader().getLedger(master.getLedgerId());
        // The balance is read for the same ledger id, passing false, and is kept whether or not it
        // is printed; the choice is made at LEDGER_OUTSTANDING.
        outStndng = new TransactionSummary().byLedger(master.getLedgerId()).getBalance(false);

        // The map has no size hint and accepts null values, so a getter returning null still puts
        // its key in with a null value.
        Map map = new HashMap();

        // The voucher id goes under the bare key ID; every other master field is under a key with
        // the MASTER_ prefix.
        map.put("ID", master.getId());
        map.put("MASTER_VCH_GROUP", master.getVchGroup());
        map.put("MASTER_VCH_TYPE", master.getVchType());
        map.put("MASTER_FYEAR", master.getfYear());
        map.put("MASTER_SL_NO", master.getSlNo());
        map.put("MASTER_PREFIX", master.getPrefix());
        map.put("MASTER_VCH_NO", master.getVchNo());
        map.put("MASTER_PRINT_NAME", master.getPrintName());
        map.put("MASTER_INVENTORY_IO", master.getInventoryIO());
        map.put("MASTER_TAX_IO", master.getTaxIO());
        map.put("MASTER_IS_INTERSTATE", master.getIsInterstate());
        map.put("MASTER_CREDIT_TERM", master.getCreditTerm());
        map.put("MASTER_DUE_DATE", master.getDueDate());
        map.put("MASTER_IS_INCLUSIVE_OF_TAX", master.getIsInclusiveOfTax());
        map.put("MASTER_IS_DISC_IN_PERCENTAGE", master.getIsDiscountInPercentage());
        map.put("MASTER_GST_REGISTERED", master.getIsGSTRegistered());
        map.put("MASTER_EWAY_BILL_NO", master.getEwayBillNo());
        map.put("MASTER_EWAY_BILL_DATE", master.getEwayBillDate());
        map.put("MASTER_VEHICLE_NO", master.getVehicleNo());
        map.put("MASTER_LONGDATE", master.getLongDate());
        map.put("MASTER_LEDGER_ID", master.getLedgerId());
        map.put("MASTER_AC_LEDGER", master.getAcLedger());
        map.put("MASTER_EXTRA_CHARGE_LEDGER", master.getExtraChargeLedger());
        map.put("MASTER_ADJUSTMENT_LEDGER", master.getAdjustmentLedger());
        map.put("MASTER_ACID_PARTY", master.getAcidParty());
        map.put("MASTER_ACID_ACCOUNT", master.getAcidAccount());
        map.put("MASTER_ACID_TAX", master.getAcidTax());
        map.put("MASTER_ACID_EXT_CHARGE", master.getAcidExtCharge());
        map.put("MASTER_ACID_ADJUSTMENT", master.getAcidAdjustment());
        map.put("MASTER_ACID_ROFF", master.getAcidRoff());
        map.put("MASTER_PARENT_ID", master.getParentId());
        map.put("MASTER_PARENT_TYPE", master.getParentType());
        map.put("MASTER_PARENT_VCH_NO", master.getParentVchNo());
        map.put("MASTER_CHILD_ID", master.getChildId());
        map.put("MASTER_CHILD_TYPE", master.getChildType());
        map.put("MASTER_CHILD_VCH_NO", master.getChildVchNo());
        map.put("MASTER_RETURN_VCH_ID", master.getReturnVchId());
        map.put("MASTER_RETURN_VCH_TYPE", master.getReturnVchType());
        map.put("MASTER_RETURN_VCH_NO", master.getReturnVchNo());
        map.put("MASTER_RETURN_VCH_AMOUNT", master.getReturnVchAmount());
        map.put("MASTER_RETURN_ADJUSTED_BY", master.getReturnAdjustedBy());
        map.put("MASTER_RETURN_ADJUSTED_ON", master.getReturnAdjustedOn());
        map.put("MASTER_RECEIPT_CASH_LEDGER_ID", master.getRcptCashLedgerId());
        map.put("MASTER_RECEIPT_BANK_LEDGER_ID", master.getRcptBankLedgerId());
        map.put("MASTER_RECEIPT_TO_CASH", master.getRcptCash());
        map.put("MASTER_RECEIPT_TO_BANK", master.getRcptBank());
        map.put("MASTER_RECEIPT_TOTAL", master.getRcptTotal());
        map.put("MASTER_CASH_FROM_CUSTOMER", master.getCashFromCustomer());
        map.put("MASTER_CASH_TO_CUSTOMER", master.getCashToCustomer());
        map.put("MASTER_BILL_NO", master.getBillNo());
        map.put("MASTER_BILL_DATE", master.getBillDate());
        map.put("MASTER_ORDER_NO", master.getOrderNo());
        map.put("MASTER_ORDER_DATE", master.getOrderDate());
        map.put("MASTER_CHALLAN_NO1", master.getChallanNo1());
        map.put("MASTER_CHALLAN_NO2", master.getChallanNo2());
        map.put("MASTER_CHALLAN_DATE1", master.getChallanDate1());
        map.put("MASTER_CHALLAN_DATE2", master.getChallanDate2());
        map.put("MASTER_NAME", master.getName());
        map.put("MASTER_PHONE_NO", master.getPhoneNo());
        map.put("MASTER_ADDRESS", master.getAddress());
        map.put("MASTER_BUYER_GSTN", master.getBuyerGSTN());
        map.put("MASTER_DELIVERY_MODE", master.getDeliveryMode());
        map.put("MASTER_DELIVERY_ADDRESS", master.getDeliveryAddr());
        map.put("MASTER_DELIVERY_NOTE", master.getDeliveryNote());
        map.put("MASTER_OTHER_NOTE", master.getOtherNote());
        map.put("MASTER_EXTRA_CHARGE_HEAD", master.getExtraChargeHead());
        map.put("MASTER_VEHICLE_NO", master.getVehicleNo());
        map.put("MASTER_TRANSPORTER", master.getTransporter());
        map.put("MASTER_ITEM_COUNT", master.getItemCount());
        map.put("MASTER_PKT_COUNT", master.getPktCount());
        map.put("MASTER_TOTAL_QNTY", master.getTotalQnty());
        map.put("MASTER_TOTAL_WEIGHT", master.getTotalWeight());
        map.put("MASTER_SUM_BILLED_AMOUNT", master.getSumBilledAmount());
        map.put("MASTER_SUM_BILLED_AMOUNT_INCL_TAX", master.getSumBilledAmountInclTax());
        map.put("MASTER_SUM_TREAD_DISCOUNT", master.getSumTreadDiscount());
        map.put("MASTER_SUM_TREAD_DISCOUNT_INCL_TAX", master.getSumTreadDiscountInclTax());
        map.put("MASTER_SUM_MRP", master.getSumMRP());
        map.put("MASTER_SUM_ITEM_TOTAL", master.getSumItemTotal());
        map.put("MASTER_CASH_DISC_PERCENTAGE", master.getCashDiscPercentage());
        map.put("MASTER_CASH_DISC_AMOUNT", master.getCashDiscAmount());
        map.put("MASTER_CASH_DISC_AMOUNT_INCL_TAX", master.getCashDiscAmountInclTax());
        map.put("MASTER_TOTAL_DISC_AMOUNT", master.getTotalDiscAmount());
        map.put("MASTER_TOTAL_DISC_AMOUNT_INCL_TAX", master.getTotalDiscAmountInclTax());
        map.put("MASTER_TAXABLE_VALUE", master.getTaxableValue());
        map.put("MASTER_TAX_AMOUNT", master.getTaxAmount());
        map.put("MASTER_TOTAL_AMOUNT", master.getTotalAmount());
        map.put("MASTER_EXTRA_CHARGE", master.getExtraCharge());
        map.put("MASTER_ADJUSTMENT", master.getAdjustment());
        map.put("MASTER_ROUND_OFF", master.getRoundOff());
        map.put("MASTER_GRAND_TOTAL", master.getGrandTotal());
        map.put("MASTER_PAYABLE_AMOUNT", master.getPayableAmount());
        map.put("MASTER_CREATE_ON", master.getCreateOn());
        map.put("MASTER_CREATE_BY", master.getCreateBy());
        map.put("MASTER_MODIFY_ON", master.getModifyOn());
        map.put("MASTER_MODIFY_BY", master.getModifyBy());
        map.put("MASTER_IS_ACTIVE", master.getIsActive());
        map.put("MASTER_REF_ID", master.getRefId());
        map.put("MASTER_REF_BY", master.getRefBy());
        map.put("MASTER_REF_NO", master.getRefNo());
        map.put("MASTER_REF_DATE", master.getRefDate());
        map.put("MASTER_MDX_DOC_ID", master.getMdxDoctorId());
        map.put("MASTER_MDX_DOC_NAME", master.getMdxDoctorName());
        map.put("MASTER_MDX_DOC_PHONE", master.getMdxDoctorPhone());
        map.put("MASTER_MDX_PATIENT_NAME", master.getMdxPatientName());
        map.put("MASTER_MDX_PATIENT_PHONE", master.getMdxPatientPhone());
        map.put("MASTER_MDX_PRESCRIPTION_NO", master.getMdxPrescriptionNo());
        map.put("MASTER_MDX_PRESCRIPTION_DT", master.getMdxPrescriptionDt());
        // Both MASTER_LEDGER_NAME, from the voucher itself, and LEDGER_LEDGER_NAME, from the
        // ledger record, are present, so a layout can use either source of the party name.
        map.put("MASTER_LEDGER_NAME", master.getLedgerName());

        // The ledger-record fields start here; they are copied as stored, with no formatting or
        // null handling.
        map.put("LEDGER_LEDGER_NAME", ledgers.getLedgerName());
        map.put("LEDGER_LEDGER_ALIAS", ledgers.getLedgerAlias());
        map.put("LEDGER_ADDRESS", ledgers.getAddress());
        map.put("LEDGER_STATE_CODE", ledgers.getStateCode());
        map.put("LEDGER_STATE", ledgers.getState());
        map.put("LEDGER_CITY", ledgers.getCity());
        map.put("LEDGER_ZIP", ledgers.getZip());
        map.put("LEDGER_PHONE_NO", ledgers.getPhoneNo());
        map.put("LEDGER_EMAIL", ledgers.getEmail());
        map.put("LEDGER_GSTN", ledgers.getGstn());
        map.put("LEDGER_PAN_IT_NO", ledgers.getPanItNo());
        map.put("LEDGER_SALES_TAX_NO", ledgers.getSalesTaxNo());
        map.put("LEDGER_CST_NO", ledgers.getCstNo());
        map.put("LEDGER_LICENCE_NO", ledgers.getLicenceNo());

        // The stored balance is used only when the ledger's maintain-outstanding flag equals
        // exactly "YES"; any other value, "yes" included, gives zero. The float 0.00f and the
        // double outStndng share one conditional, so 0.00f is promoted and the key always holds a
        // Double, for example 0.0 rather than a Float. The flag is the receiver of equals, so it
        // has to be non-null here.
        map.put("LEDGER_OUTSTANDING", ledgers.getMaintainOutstanding().equals("YES") ? outStndng : 0.00f);

        return map;
    }

}
