/*
 * Sends the current point-of-sale voucher as a message with a PDF copy. The constructor puts the
 * voucher's phone number into the inherited phone field. sendSMS runs a SwingWorker: off the event
 * thread it saves the PDF and loads the ledger, voucher master, items and company as JSON. Back on
 * the event thread it either reports the failure in a dialog or wraps the four pieces with a
 * document type and passes them to postMessage.
 */
package px.peasx.ui.pos.entr.parts;

import app.http.share.SendDocumentViaMsg;

import com.peasx.desktop.company.db.Company_Loader;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import org.json.JSONArray;
import org.json.JSONObject;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_Print;

public class ShareInvoices extends SendDocumentViaMsg {

    POS_Components pos;
    InvVoucherMaster master;
    JSONObject jLedger;
    JSONObject jMaster;
    JSONArray jItems;
    JSONObject jCompany;

    public ShareInvoices(POS_Components pos) {
        this.pos = pos;
        // master is cached here, and getDocType reads this cached copy, while the background loads
        // fetch pos.getMaster() again.
        setPhoneNo();
    }

    private void setPhoneNo() {
        master = pos.getMaster();
        getTf_PhoneNo().setText(master.getPhoneNo());
    }

    public void sendSMS() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                inProgress(true);
                // The PDF is written and setRemoteFile called before any JSON is loaded, so a
                // failed save stops the loads from running.
                savePdf();
                jLedger = new LedgerLoader().getJLedger(pos.getMaster().getLedgerId());
                jMaster = new VchMasterLoader().getJVchMaster(pos.getMaster().getId());
                jItems = new VchItemLoader().byJMasterId(pos.getMaster().getId());
                jCompany = new Company_Loader().getJCompany();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any exception from doInBackground wrapped in an
                // ExecutionException; the busy state is turned off and nothing is posted.
                try {
                    get();
                } catch (Exception e) {
                    inProgress(false);
                    JOptionPane.showMessageDialog(ShareInvoices.this, "Not sent: " + e.getMessage());
                    return;
                }
                // The payload has five keys: doctype plus the four JSON pieces loaded in the
                // background.
                JSONObject json = new JSONObject();
                json.put("doctype", getDocType());
                json.put("master", jMaster);
                json.put("items", jItems);
                json.put("ledger", jLedger);
                json.put("company", jCompany);
                postMessage(json);
            }
        };
        task.execute();

    }

    private void savePdf() {
        POS_Print print = new POS_Print(this, pos);
        print.savePDF();
        setRemoteFile();
    }

    /**
     * Maps the cached voucher group to a short document type; any group not listed gives
     * "document".
     */
    private String getDocType() {
        String doctype = "document";

        switch (master.getVchGroup()) {
            case 1:
                doctype = "invoice";
                break;
            case 25:
                doctype = "quot";
                break;
            case 7:
                doctype = "challan";
                break;
            case 9:
                doctype = "so";
                break;
            case 10:
                doctype = "po";
                break;
            case 8:
                doctype = "proforma";
                break;
        }
        return doctype;
    }

}
