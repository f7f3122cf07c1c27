package px.peasx.db.models.pos;

// Listeners of the voucher screens.
public class VchObserver {

	public interface OnVchDelete {
		void onDelete();
	}

}
