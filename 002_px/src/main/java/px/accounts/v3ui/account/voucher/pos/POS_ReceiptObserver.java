package px.accounts.v3ui.account.voucher.pos;

// Told about the receipts taken against an invoice; Entr_OrderReceipt keeps one and calls nothing on it yet.
public interface POS_ReceiptObserver {
}
