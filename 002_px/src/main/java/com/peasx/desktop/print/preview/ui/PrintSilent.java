package com.peasx.desktop.print.preview.ui;

import com.peasx.desktop.print.db.PrintFormat;

import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrintManager;

/** Fills a report and sends it to the default printer, without a dialog. */
public class PrintSilent {

    public void print(String fileName, Map map, boolean fromDb) {
        try {
            JasperPrintManager.printReport(PrintFormat.fill(fileName, map, fromDb), false);
        } catch (JRException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Cannot print " + fileName + ": " + e.getMessage());
        }
    }
}
