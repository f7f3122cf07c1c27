package px.peasx.db.db.pos.lezer;

import px.peasx.db.models.pos.InvVoucherMaster;

// Posts a sale return: the sides of a sale turned, the party is credited and the sales account and tax debited.
public class Update_SaleR extends Update_Sale {

	public Update_SaleR(InvVoucherMaster master) {
		super(master);
		side = -1;
	}
}
