package px.peasx.ui.inv.barcode.utils;

import px.peasx.db.models.inv.InvBarcode;

// Told of a label typed on the barcode screen.
public interface BarcodeItems {

    void onBarcodeItemAdd(InvBarcode ib);
}
