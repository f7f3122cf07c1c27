/*
 * A generic frame for period reports over items of type T, with a headline, from and to pickers
 * preset to the application period, a search field, a PRINT button, a read-only single-selection
 * table and a total line. Subclasses give the column names, row(T) and the loading. They store
 * fetched items with setItems and show them with setTableItems, so table row i is items.get(i)
 * until the list is replaced. A change to either date reloads. ENTER in the search field reloads
 * when it is blank and calls onSearch otherwise. print hands the table, the period and the total
 * to a print preview.
 */
package px.xrpts.pos.cmn;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.PrintPreview;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

// The frame of the period reports: a headline, the period, a search field, a table with a row per item, a total line.
public abstract class PeriodReport<T> extends JInternalFrame {

    protected final JLabel lTitle = new JLabel();
    protected final JLabel lTotal = new JLabel(" ");
    protected final JXDatePicker dtFrom = new JXDatePicker();
    protected final JXDatePicker dtTo = new JXDatePicker();
    protected final JTextField tfSearch = new JTextField(14);
    protected final JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
    protected final DefaultTableModel model;
    protected final JTable table;
    protected final TableStyle ts;
    /**
     * Starts as an empty list, so setTableItems and selected work before the first load.
     */
    protected ArrayList<T> items = new ArrayList<>();

    protected PeriodReport(String... columns) {
        super("", true, true, true, true);
        // The model is built in the constructor because its column names come from the subclass.
        model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(24);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ts = new TableStyle(table);
        ts.changeHeader();

        long[] period = Duration.getAppDuration();
        dtFrom.setFormats(Application.DATE_FORMAT);
        dtTo.setFormats(Application.DATE_FORMAT);
        dtFrom.setDate(new Date(period[0]));
        dtTo.setDate(new Date(period[1]));
        dtFrom.addActionListener(e -> loadData());
        dtTo.addActionListener(e -> loadData());
        // Blank text reloads the whole period, and any other text goes to onSearch, which does
        // nothing unless overridden. Example: "  " trims to empty and reloads.
        tfSearch.addActionListener(e -> {
            String text = tfSearch.getText().trim();
            if (text.isEmpty()) {
                loadData();
            } else {
                onSearch(text);
            }
        });
        JButton bPrint = new JButton("PRINT");
        bPrint.addActionListener(e -> printReport());

        lTitle.setFont(lTitle.getFont().deriveFont(Font.BOLD, 15f));
        top.add(lTitle);
        top.add(new JLabel("  FROM"));
        top.add(dtFrom);
        top.add(new JLabel("TO"));
        top.add(dtTo);
        top.add(new JLabel("  SEARCH"));
        top.add(tfSearch);
        top.add(bPrint);
        lTotal.setFont(lTotal.getFont().deriveFont(Font.BOLD));
        lTotal.setBorder(BorderFactory.createEmptyBorder(6, 10, 6, 10));

        setLayout(new BorderLayout());
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(lTotal, BorderLayout.SOUTH);
        setSize(1000, 600);

        WinKeysAction keys = new WinKeysAction(this);
        keys.setFocusOnSearch(tfSearch);
        keys.setFocusOnTable(table);
        keys.setFocusDuration(dtFrom);
        keys.setCTRL_P(this::printReport);

        // setHeadLine runs inside this constructor, before the subclass's fields are set.
        setHeadLine();
        // the first load runs once the subclass has set its own fields
        SwingUtilities.invokeLater(this::loadData);
    }

    public abstract void setHeadLine();

    public abstract void loadData();

    public abstract void printReport();

    // the row of the table that shows the item
    protected abstract Object[] row(T item);

    // ENTER in the search field with a text
    protected void onSearch(String text) {
    }

    /**
     * Sets the headline label and the frame title to the same text.
     */
    public void setTitlE(String title) {
        lTitle.setText(title);
        setTitle(title);
    }

    public long[] getPeriod() {
        return DatePkrs.getPeriod(dtFrom, dtTo);
    }

    public void setItems(ArrayList<T> items) {
        // Keeps the list itself, not a copy; the table changes only on the next setTableItems.
        this.items = items;
    }

    public void setTableItems() {
        // Rows are rebuilt in list order, which keeps each row index equal to the list index that
        // selected relies on.
        ts.clearRows();
        for (T item : items) {
            model.addRow(row(item));
        }
        ts.autoResize();
    }

    public JTable getTable() {
        return table;
    }

    // the item of the selected row, null when no row is selected
    protected T selected() {
        int row = table.getSelectedRow();
        // The view row index is used as the list index, so it matches only while the rows are
        // neither sorted nor filtered and items is the list last shown.
        return row < 0 ? null : items.get(row);
    }

    protected void alignRight(int... columns) {
        for (int col : columns) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
    }

    // the rows of the table on the report info/print/fileName, under the title and the period
    public void print(String title, String fileType, String fileName) {
        Map<String, Object> map = new HashMap<>();
        map.put("PAGE_TITLE", title);
        map.put("DATE_FROM", DatePkrs.getStrDate(dtFrom));
        map.put("DATE_TO", DatePkrs.getStrDate(dtTo));
        // TOTAL is the total line's current text.
        map.put("TOTAL", lTotal.getText());
        // fileType appears upper-cased in the preview title, and fileName is appended to
        // PrintPreview.FILE_PATH to name the report file.
        Print_JTable preview = new Print_JTable("PRINT PREVIEW " + fileType.toUpperCase(),
                PrintPreview.FILE_PATH + fileName, map, table);
        new WindowOpener(this).OpenDown(preview);
    }
}
