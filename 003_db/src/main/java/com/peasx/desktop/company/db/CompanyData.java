package com.peasx.desktop.company.db;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbModel;

// the company that the program runs for: the row of Application.COMPANY_ID (an empty company when there is none)
public class CompanyData {

    public static AppCompany getCompany() {
        DbModel<AppCompany> db = new DbModel<>(AppCompany.class);
        db.setQuery("SELECT * FROM COMPANY WHERE ID = ? ");
        db.bindParam(Application.COMPANY_ID);
        return db.get();
    }
}
