/*
 * Shows the chosen columns of a table in a preview grid, lets the user type or browse for a file
 * name and pick .xlsx or .xls, and then writes those columns through Table_To_Excel. The preview
 * rows are copied once, when the frame is built. export reads the source table again at the moment
 * of the click, so the file reflects the table's contents at that time.
 */
package com.peasx.desktop.utils.files;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/** Shows the columns of a table that go to Excel and writes them to the file the user names. */
public class Table_XLSExport extends JInternalFrame {

    JTable table;
    String[] header;
    /**
     * These are indices into the source table's columns, matched one to one with the entries of
     * header.
     */
    int[] columns;

    JTextField TF_FileName = new JTextField(30);
    JComboBox<String> Box_Format = new JComboBox<>(new String[]{".xlsx", ".xls"});
    JLabel L_Status = new JLabel(" ");

    public Table_XLSExport(JTable table, String[] header, int[] columns) {
        super("EXPORT TO EXCEL", true, true, true, true);
        this.table = table;
        this.header = header;
        this.columns = columns;

        DefaultTableModel model = new DefaultTableModel(header, 0);
        for (int r = 0; r < table.getRowCount(); r++) {
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = table.getValueAt(r, columns[c]);
            }
            model.addRow(row);
        }

        // The default name has no extension, so export adds the one chosen in the box.
        TF_FileName.setText(new File(System.getProperty("user.home"), "export").getPath());
        JButton btnBrowse = new JButton("Browse");
        JButton btnExport = new JButton("Export");
        btnBrowse.addActionListener(e -> browse());
        btnExport.addActionListener(e -> export());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("File"));
        top.add(TF_FileName);
        top.add(Box_Format);
        top.add(btnBrowse);
        top.add(btnExport);

        add(top, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        add(L_Status, BorderLayout.SOUTH);
        L_Status.setText(table.getRowCount() + " rows");
        setSize(800, 500);
    }

    private void browse() {
        // The chooser opens in the folder of the typed path, and a cancelled dialog leaves the
        // field unchanged.
        JFileChooser chooser = new JFileChooser(new File(TF_FileName.getText()).getParentFile());
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            TF_FileName.setText(chooser.getSelectedFile().getPath());
        }
    }

    /** Writes the file: the name as typed, with the chosen format's extension when it has none. */
    private void export() {
        String name = TF_FileName.getText().trim();
        // For example, report with .xls chosen becomes report.xls. A typed report.xlsx is kept
        // whatever the box shows, so Table_To_Excel adds no further extension.
        if (!name.endsWith(".xls") && !name.endsWith(".xlsx")) {
            name += Box_Format.getSelectedItem();
        }
        boolean saved = new Table_To_Excel()
                .setTable(table)
                .setColumnNames(header)
                .setColumns(columns)
                .setFileName(name)
                .export();
        // Only a successful write updates the status, because on failure Table_To_Excel has
        // already shown a dialog.
        if (saved) {
            L_Status.setText("Saved " + table.getRowCount() + " rows to " + name);
        }
    }
}
