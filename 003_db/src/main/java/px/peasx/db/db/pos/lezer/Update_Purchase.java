package px.peasx.db.db.pos.lezer;

import px.peasx.db.models.pos.InvVoucherMaster;

// Posts a purchase: the sides of a sale turned, the party is credited and the purchase account, tax,
// extra charge debited.
public class Update_Purchase extends Update_Sale {

	public Update_Purchase(InvVoucherMaster master) {
		super(master);
		side = -1;
	}
}
