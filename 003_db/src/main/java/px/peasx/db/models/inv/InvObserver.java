package px.peasx.db.models.inv;

// Listeners of the inventory screens.
public class InvObserver {

	public interface OnBatchAdd {
		void onBatchAdd(ViewInventory inventory);
	}

	public interface OnInvSchemeUpdate {
	}

	public interface OnSchemeItemUpdate {
	}

}
