package com.peasx.desktop.conf;

import com.peasx.desktop.company.db.AppCompany;
import com.peasx.desktop.company.db.CompanyData;

import java.awt.Color;
import java.time.LocalDate;

/** The settings of the running program: who is signed in, for which company, in which financial year. */
public class Application {

    public static String APP_VERSION = "1.0";

    public static long COMPANY_ID = 0L;
    public static long USER_ID = 0L;
    public static long PEASX_USER_ID = 0L;
    public static String ACCESS = "USER";

    public static String DATE_FORMAT = "dd-MM-yyyy";
    public static String FISCAL_YEAR = fiscalYear(LocalDate.now());

    public static Color FRAME_TRANSPARENT = new Color(0, 0, 0, 0);

    /** The company of COMPANY_ID, from the local database. */
    public static AppCompany getCompany() {
        return CompanyData.getCompany();
    }

    /** The financial year, April to March, that holds the date: 2026-2027. */
    public static String fiscalYear(LocalDate date) {
        int start = date.getMonthValue() >= 4 ? date.getYear() : date.getYear() - 1;
        return start + "-" + (start + 1);
    }
}
