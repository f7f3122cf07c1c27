/*
 * Fills a report through PrintFormat.fill and shows it in a JRViewer in the centre of a resizable
 * internal frame. The public constructors prefix the file name with FILE_PATH. The protected
 * constructor only sets the title and layout, for subclasses that fill the report another way and
 * then call view or failed.
 */
package com.peasx.desktop.print.preview.ui;

import com.peasx.desktop.print.db.PrintFormat;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

/** Shows a filled report of info/print/ in a viewer (print, save, zoom) on the desktop. */
public class PrintPreview extends JInternalFrame {

    public static final String FILE_PATH = "info/print/";

    public PrintPreview(String fileName, Map map, boolean fromDb) {
        this("", fileName, map, fromDb);
    }

    public PrintPreview(String fileType, String fileName, Map map, boolean fromDb) {
        this("PRINT PREVIEW " + fileType.toUpperCase());
        try {
            view(PrintFormat.fill(FILE_PATH + fileName, map, fromDb));
        } catch (JRException e) {
            failed(fileName, e);
        }
    }

    protected PrintPreview(String title) {
        super(title, true, true, true, true);
        setLayout(new BorderLayout());
    }

    protected void view(JasperPrint print) {
        add(new JRViewer(print), BorderLayout.CENTER);
    }

    /**
     * A failed fill leaves the frame open, with an error label at the top in place of a viewer.
     */
    protected void failed(String fileName, JRException e) {
        e.printStackTrace();
        add(new JLabel("  Cannot print " + fileName + ": " + e.getMessage()), BorderLayout.NORTH);
    }
}
