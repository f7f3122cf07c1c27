/*
 * Connects the day-book category handlers inherited from DayBook_Stastics to the windows that list
 * each kind of voucher. Each handler that opens a window builds a new instance and shows it
 * through WindowOpener.OpenDown with this window as the base. Sales, purchase, goods receipt,
 * challan, sale order, sale return, proforma, purchase order, quotation, POS debit note and job
 * order open datewise lists. Payment, receipt, journal, credit note, debit note and contra open
 * the accounts view-all windows.
 */
package px.supermart.pos.dbook;

import px.accounts.v3ui.account.voucher.contra.Contra_ViewAll;
import px.accounts.v3ui.account.voucher.crnote.CrNote_ViewAll;
import px.accounts.v3ui.account.voucher.drnote.DrNote_ViewAll;
import px.accounts.v3ui.account.voucher.journals.Journals_ViewAll;
import px.accounts.v3ui.account.voucher.payment.Payment_ViewAll;
import px.accounts.v3ui.account.voucher.receipts.Receipt_ViewAll;
import px.medx.pos.challan.C_Datewise;
import px.peasx.ui.pos.drnote.ui.DrNote_Datewise;
import px.peasx.ui.pos.grn.GRN_Datewise;
import px.peasx.ui.pos.jobs.ui.JO_Datewise;
import px.peasx.ui.pos.proforma.Prof_Datewise;
import px.peasx.ui.pos.purchaseO.ui.PO_Datewise;
import px.peasx.ui.pos.purchaseR.ui.PR_Datewise;
import px.peasx.ui.pos.quotation.ui.Quot_Datewise;
import px.peasx.ui.pos.saleO.SO_Datewise;
import px.peasx.ui.pos.saleR.SR_Datewise;
import px.supermart.pos.purchase.P_Datewise;
import px.supermart.pos.sale.ui.S_Datewise;
import px.xrpts.pos.dbook.DayBook_Stastics;

import uiAction.win.WindowOpener;

public class DayBook_Statistics extends DayBook_Stastics {

        @Override
        public void sales() {
                // Sales and purchase are the only handlers that call getPeriod before opening, and
                // they keep no return value.
                getPeriod();
                new WindowOpener(this).OpenDown(new S_Datewise());
        }

        @Override
        public void purchase() {

                getPeriod();
                new WindowOpener(this).OpenDown(new P_Datewise());

        }

        @Override
        public void grn() {
                // The goods receipt list opens directly, with no getPeriod call first.
                new WindowOpener(this).OpenDown(new GRN_Datewise());
        }

        @Override
        public void pr() {
                new WindowOpener(this).OpenDown(new PR_Datewise());
        }

        @Override
        public void pe() {

        }

        @Override
        public void chln() {
                // The challan list comes from the medx package, unlike the other datewise lists
                // here.
                new WindowOpener(this).OpenDown(new C_Datewise());
        }

        @Override
        public void so() {
                // This is the same SO_Datewise class that SO_MonthlySummary opens on Enter.
                new WindowOpener(this).OpenDown(new SO_Datewise());
        }

        @Override
        public void sr() {
                // This is the same SR_Datewise class that SR_MonthlySummary opens on Enter.
                new WindowOpener(this).OpenDown(new SR_Datewise());
        }

        @Override
        public void pi() {
                new WindowOpener(this).OpenDown(new Prof_Datewise());
        }

        @Override
        public void po() {
                new WindowOpener(this).OpenDown(new PO_Datewise());
        }

        @Override
        public void prod() {

        }

        @Override
        public void cons() {

        }

        @Override
        public void sout() {

        }

        @Override
        public void sin() {

        }

        @Override
        public void lost() {

        }

        @Override
        public void adjustmentI() {

        }

        @Override
        public void adjustmentO() {

        }

        @Override
        public void payment() {
                // From payment through contra, the handlers open accounts view-all windows instead
                // of POS datewise lists.
                new WindowOpener(this).OpenDown(new Payment_ViewAll());
        }

        @Override
        public void receipt() {
                new WindowOpener(this).OpenDown(new Receipt_ViewAll());
        }

        @Override
        public void journal() {
                new WindowOpener(this).OpenDown(new Journals_ViewAll());
        }

        @Override
        public void creditNote() {
                new WindowOpener(this).OpenDown(new CrNote_ViewAll());
        }

        /**
         * debitNote opens the accounts debit note view, while drNote further down opens the POS
         * debit note datewise list.
         */
        @Override
        public void debitNote() {
                new WindowOpener(this).OpenDown(new DrNote_ViewAll());
        }

        @Override
        public void contra() {
                new WindowOpener(this).OpenDown(new Contra_ViewAll());
        }

        @Override
        public void quotation() {
                // Among the handlers that open accounts views, quotation opens a POS datewise list
                // instead.
                new WindowOpener(this).OpenDown(new Quot_Datewise());
        }

        @Override
        public void vchPayment() {

        }

        @Override
        public void vchReceipt() {

        }

        @Override
        public void drNote() {
                // This debit note handler uses the POS DrNote_Datewise, separate from the accounts
                // DrNote_ViewAll used by debitNote.
                new WindowOpener(this).OpenDown(new DrNote_Datewise());
        }

        @Override
        public void crNote() {

        }

        @Override
        public void jobOrder() {
                // Job orders open their own datewise list from the jobs package.
                new WindowOpener(this).OpenDown(new JO_Datewise());
        }

}
