package uistyle.fileChooser;

import java.awt.Component;
import java.io.File;
import java.util.function.Consumer;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** Asks for a file over a screen and hands the chosen one on: new FilePicker(frame).buildXLFileChooser().pickFile(file -> ..). */
public class FilePicker {

    Component parent;
    JFileChooser chooser = new JFileChooser();

    public FilePicker(Component parent) {
        this.parent = parent;
    }

    /** Offers only Excel files (.xls, .xlsx). */
    public FilePicker buildXLFileChooser() {
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(new FileNameExtensionFilter("Excel files (*.xls, *.xlsx)", "xls", "xlsx"));
        return this;
    }

    /** Shows the chooser; when a file is chosen, hands it to onPick. */
    public void pickFile(Consumer<File> onPick) {
        if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
            onPick.accept(chooser.getSelectedFile());
        }
    }
}
