package px.peasx.db.models.pos;

// A row of the e-way bill list: an invoice (VIEW_INV_VOUCHER_MASTER) that carries an e-way bill number.
public class InvEWayBills extends InvVoucherMaster {

}
