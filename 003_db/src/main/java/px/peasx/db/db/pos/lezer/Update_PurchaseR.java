package px.peasx.db.db.pos.lezer;

import px.peasx.db.models.pos.InvVoucherMaster;

// Posts a purchase return: the sides of a sale, the party is debited and the purchase account and tax credited.
public class Update_PurchaseR extends Update_Sale {

	public Update_PurchaseR(InvVoucherMaster master) {
		super(master);
		side = 1;
	}
}
