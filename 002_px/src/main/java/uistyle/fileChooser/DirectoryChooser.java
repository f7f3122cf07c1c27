package uistyle.fileChooser;

import java.io.File;

import javax.swing.JFileChooser;

/** A file chooser that picks a folder, opened at the given one. */
public class DirectoryChooser extends JFileChooser {

    public DirectoryChooser(File currentDirectory) {
        super(currentDirectory);
        setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        setAcceptAllFileFilterUsed(false);
    }
}
