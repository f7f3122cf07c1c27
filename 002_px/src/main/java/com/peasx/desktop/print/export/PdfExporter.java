/*
 * Fills a report through PrintFormat.fill and writes it to the PDF path given at construction. A
 * JRException is printed and shown in a dialog, and because export returns nothing, callers learn
 * of a failure only through that dialog.
 */
package com.peasx.desktop.print.export;

import com.peasx.desktop.print.db.PrintFormat;

import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;

/** Fills a report and writes it to a PDF file. */
public class PdfExporter {

    String fileName;
    String pdfFile;

    public PdfExporter(String fileName, String pdfFile) {
        this.fileName = fileName;
        this.pdfFile = pdfFile;
    }

    public void export(Map map, boolean fromDb) {
        try {
            JasperExportManager.exportReportToPdfFile(PrintFormat.fill(fileName, map, fromDb), pdfFile);
        } catch (JRException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Cannot write " + pdfFile + ": " + e.getMessage());
        }
    }
}
