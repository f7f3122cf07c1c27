/*
 * Prints, previews or exports as PDF the current voucher using a report format chosen by a type
 * key. Each entry point stores the key in the shared fileType field, then setFileName asks
 * PrintFormat for that key's default format and builds a path under info/print/. Only a path
 * containing .jasper is printed; otherwise the user gets a message or, for preview, the format
 * chooser. The report data always comes from POS_PrintMap, keyed by the master's id.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.print.db.PrintFormat;
import com.peasx.desktop.print.export.PdfExporter;
import com.peasx.desktop.print.preview.ui.PrintPreview;
import com.peasx.desktop.print.preview.ui.PrintSilent;

import java.io.File;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import px.peasx.ui.pos.entr.parts.Change_PrintFormat;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class POS_Print {

	public POS_Print(JInternalFrame frame, POS_Components posComponent) {
		this.frame = frame;
		this.posComponent = posComponent;
	}

	/**
	 * The shortcut action reads fileType when the key is pressed, so any later call that sets
	 * fileType changes what Ctrl+P prints.
	 */
	public void printWithShortcut(String FileType) {

		fileType = FileType;
		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setCTRL_P(() -> printSilent());
		
	}
	

	/**
	 * Ctrl+P and F9 both print silently and then clear the voucher for the next entry.
	 */
	public void printWithShortcutAndResetVoucher(String FileType) {

		fileType = FileType;
		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setCTRL_P(() -> {
			printSilent();
			posComponent.resetVoucher();
		});

		wKey.setF9(() -> {
			printSilent();
			posComponent.resetVoucher();
		});

	}

	/**
	 * Only the silent sale path resets the voucher afterwards; the preview path leaves it open.
	 */
	public void Sale(boolean showPreview) {

		fileType = TAX_INVOICE;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
			 posComponent.resetVoucher();
		}
	}
	
	public void SaleOrder(boolean showPreview) {

		fileType = SALE_ORDER;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}
	
	public void Purchase(boolean showPreview) {

		fileType = PURCHASE_INVOICE;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}

	public void PurchaseOrder(boolean showPreview) {

		fileType = PURCHASE_ORDER;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}

	public void PurchaseReturn(boolean showPreview) {

		fileType = PURCHASE_RETURN;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}

	public void SaleReturn(boolean showPreview) {

		fileType = SALE_RETURN;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}

	public void Challan(boolean showPreview) {

		fileType = CHALLAN;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}

	public void Proforma(boolean showPreview) {

		fileType = PROFORMA;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}

	public void Quotation(boolean showPreview) {

		fileType = QUOTATION;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}

	public void DrNote(boolean showPreview) {

		fileType = DR_NOTES;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}

	public void CrNote(boolean showPreview) {

		fileType = CR_NOTES;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}
	
	public void Grn(boolean showPreview) {

		fileType = GRN;

		if (showPreview) {

			printWithPreview();

		} else {
			printSilent();
		}
	}

	public void printPreview(String fType) {

		fileType = fType;
		printWithPreview();
	}

	public void printSilent(String fType) {

		fileType = fType;
		printSilent();

	}

	private void printWithPreview() {

		// Lines and master are recalculated and saved before the format is looked up, so the
		// preview shows the current entries; the silent path skips this step.
		posComponent.calculateAll();
		posComponent.updateMaster(true, true);

		setFileName();
		
		// With no .jasper default for this type, the format chooser opens instead, and no preview
		// is shown.
		if(!absoluteFileName.contains(".jasper")) {

			new WindowOpener(frame).OpenDown(new Change_PrintFormat(posComponent, fileType));
			return;
			
		}

		
		

		PrintPreview preview = new PrintPreview(fileType, fileName, getMap(), true);
		new WindowOpener(frame).OpenDown(preview);

	}

	private void printSilent() {
		
		setFileName();
		
		if(!absoluteFileName.contains(".jasper")) {
			JOptionPane.showMessageDialog(null, "No Default format found");
			return;
		}
		
		PrintSilent print = new PrintSilent();
		print.print(absoluteFileName, getMap(), true);
		

	}

	public void savePDF() {

		// The type comes from the master's voucher group here rather than from a caller, and the
		// file is always written as document.pdf.
		setFileType();
		setFileName();
		
		if(!absoluteFileName.contains(".jasper")) {
			JOptionPane.showMessageDialog(null, "No Default format found");
			return;
		}
		
		PdfExporter exporter = new PdfExporter(absoluteFileName, "document.pdf");
		exporter.export(getMap(), true);

	}

	private void setFileName() {

		 // If PrintFormat returns null, string concatenation makes the path end in "null", which
		 // fails the .jasper test in the callers.
		 fileName = PrintFormat.getDefaultFormat(fileType);
		 absoluteFileName = filePath + File.separator + fileName;
		
	}

	private Map getMap() {

		// A fresh map is built on each call, so a print picks up data stored since the last one.
		return new POS_PrintMap(posComponent.getMaster().getId()).getMap();

	}

	/**
	 * Maps voucher group codes to format keys, for example 1 to invoice and 30 to job_order. An
	 * unlisted group leaves fileType at its previous value, which is empty at first, so the
	 * default-format lookup uses that value.
	 */
	private void setFileType() {

		if (posComponent.getMaster().getVchGroup() == 1) {
			fileType = TAX_INVOICE;
		}

		if (posComponent.getMaster().getVchGroup() == 2) {
			fileType = SALE_RETURN;
		}
		
		if (posComponent.getMaster().getVchGroup() == 9) {
			fileType = SALE_ORDER;
		}
		
		if (posComponent.getMaster().getVchGroup() == 3) {
			fileType = PURCHASE_INVOICE;
		}

		if (posComponent.getMaster().getVchGroup() == 4) {
			fileType = GRN;
		}

		if (posComponent.getMaster().getVchGroup() == 5) {
			fileType = PURCHASE_RETURN;
		}

		if (posComponent.getMaster().getVchGroup() == 7) {
			fileType = CHALLAN;
		}

		if (posComponent.getMaster().getVchGroup() == 10) {
			fileType = PURCHASE_ORDER;
		}

		if (posComponent.getMaster().getVchGroup() == 8) {
			fileType = PROFORMA;
		}

		if (posComponent.getMaster().getVchGroup() == 25) {
			fileType = QUOTATION;
		}

		if (posComponent.getMaster().getVchGroup() == 28) {
			fileType = DR_NOTES;
		}

		if (posComponent.getMaster().getVchGroup() == 29) {
			fileType = CR_NOTES;
		}
		
		
		if (posComponent.getMaster().getVchGroup() == 30) {
			fileType = JOB_ORDER;
		}
	}

	/**
	 * Keys that PrintFormat and PrintPreview use to tell the kind of document apart.
	 */
	public static String TAX_INVOICE = "invoice";
	public static String POS_INVOICE = "pos_invoice";
	public static String PURCHASE_INVOICE = "purchase_inv";
	public static String SALE_RETURN = "sale_return_inv";
	public static String PURCHASE_RETURN = "purchase_return_inv";
	public static String SALE_ORDER = "sale_order";
	public static String PURCHASE_ORDER = "purchase_order";
	public static String CHALLAN = "challan";
	public static String PROFORMA = "proforma";
	public static String QUOTATION = "quotation";
	public static String DR_NOTES = "inv_dr_notes";
	public static String CR_NOTES = "inv_cr_notes";
	public static String GRN = "grn";
	public static String JOB_ORDER = "job_order";

	POS_Components posComponent;
	JInternalFrame frame;

	/**
	 * Relative folder that holds the report format files, joined with the format name in
	 * setFileName.
	 */
	String filePath = "info/print/";
	String fileType = "";
	String fileName="";
	String absoluteFileName = "";

}
