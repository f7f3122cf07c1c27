package com.peasx.desktop.print.db;

import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbLoader;

import java.io.File;
import java.sql.SQLException;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

/** The print formats of PRINT_FORMATS and the report files they name. */
public class PrintFormat {

    /** The file name of the default active format of a file type ("invoice", "sale_order" ..), "" when there is none. */
    public static String getDefaultFormat(String fileType) {
        String[] fileName = {""};
        new DbLoader()
                .setQuery("SELECT FILE_NAME FROM PRINT_FORMATS WHERE FILE_TYPE = ? AND IS_DEFAULT = 'YES' AND IS_ACTIVE = 'Y' "
                        + "ORDER BY ID FETCH FIRST 1 ROWS ONLY")
                .bindParam(fileType)
                .load(rs -> {
                    try {
                        if (rs.next()) {
                            fileName[0] = rs.getString(1);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                });
        return fileName[0];
    }

    /** The report "info/print/x.jasper": that file in the working folder, else info/print/x.jrxml of the classpath, compiled. */
    public static JasperReport getReport(String fileName) throws JRException {
        File file = new File(fileName);
        if (file.exists()) {
            return (JasperReport) JRLoader.loadObject(file);
        }
        String jrxml = fileName.replace('\\', '/').replaceAll("/+", "/").replace(".jasper", ".jrxml");
        return JasperCompileManager.compileReport(PrintFormat.class.getClassLoader().getResourceAsStream(jrxml));
    }

    /** Fills the report with the parameters; fromDb: its rows come from its own query on the database. */
    public static JasperPrint fill(String fileName, Map map, boolean fromDb) throws JRException {
        JasperReport report = getReport(fileName);
        return fromDb
                ? JasperFillManager.fillReport(report, map, DbConnect.get())
                : JasperFillManager.fillReport(report, map, new JREmptyDataSource());
    }
}
