/*
 * Base frame for a monthly stock table over the financial year: one row per month from FYMonths,
 * then a TOTAL row, all cells left blank for a subclass to fill. The subclass supplies loadData
 * and setTableAction and works through getTable, getMonths, getCellValue, setSubTitle and
 * setTotalValues. Both abstract methods run only when the frame is first opened, after the key
 * handling is attached: table actions first, then the data.
 */
package px.peasx.ui.inv.stcokio.ui;

import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// Stock in and out month by month over the financial year, a total row last; a subclass fills the cells.
public abstract class IO_Monthly extends JInternalFrame {

    public IO_Monthly() {
        super("MONTHLY STOCK IN AND OUT", true, true, true, true);
        initComponents();
        // Waiting for internalFrameOpened keeps the abstract calls out of the constructor, where a
        // subclass's own fields would not yet be set. The event comes the first time the frame is
        // shown.
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                WinKeysAction wKey = new WinKeysAction(IO_Monthly.this);
                wKey.setFocusOnTable(table);
                setTableAction();
                loadData();
            }
        });
    }

    public abstract void loadData();

    public abstract void setTableAction();

    public JTable getTable() {
        return table;
    }

    // the months of the rows, in order
    public List<FYMonths.FYDates> getMonths() {
        return months;
    }

    public void setSubTitle(String subTitle) {
        lSubTitle.setText(subTitle);
    }

    // the cell as a number; 0 for an empty one
    public double getCellValue(int row, int column) {
        Object value = model.getValueAt(row, column);
        String text = value == null ? "" : value.toString().trim();
        // " 12.50 " gives 12.5. Text that is not a plain number, such as one with a thousands
        // separator, throws NumberFormatException.
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    public void setTotalValues(double opening, double inward, double outward, double closing) {
        lTotal.setText("OPENING: " + Decimals.get2(opening) + "    INWARD: " + Decimals.get2(inward)
                + "    OUTWARD: " + Decimals.get2(outward) + "    CLOSING: " + Decimals.get2(closing));
    }

    private void initComponents() {
        model = new DefaultTableModel(new Object[]{"SL", "MONTH", "OPENING", "OPENING VALUE", "INWARD", "INWARD VALUE",
            "OUTWARD", "OUTWARD VALUE", "CLOSING", "CLOSING VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        // Field initializers run before this constructor body, so months is already filled. With
        // twelve months, rows 0 to 11 are the months numbered 1 to 12 and row 12 is TOTAL.
        for (int i = 0; i < months.size(); i++) {
            model.addRow(new Object[]{String.valueOf(i + 1), months.get(i).getMonth(), "", "", "", "", "", "", "", ""});
        }
        // The TOTAL row always comes last, at the index equal to months.size().
        model.addRow(new Object[]{"", "TOTAL", "", "", "", "", "", "", "", ""});

        table = new JTable(model);
        table.setRowHeight(26);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Columns from OPENING onward hold quantities and values and are right-aligned; SL and
        // MONTH stay left.
        for (int col = 2; col < model.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        ts.autoResize();

        lSubTitle.setFont(new Font("Tahoma", Font.PLAIN, 18));
        lSubTitle.setForeground(new Color(0, 102, 102));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 8));
        top.add(lSubTitle);

        lTotal.setFont(new Font("Tahoma", Font.BOLD, 14));
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(lTotal);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(1000, 520);
    }

    /**
     * Read once per frame, when its fields are initialized.
     */
    List<FYMonths.FYDates> months = FYMonths.getMonths();
    JTable table;
    DefaultTableModel model;
    JLabel lSubTitle = new JLabel(" ");
    JLabel lTotal = new JLabel(" ");
}
