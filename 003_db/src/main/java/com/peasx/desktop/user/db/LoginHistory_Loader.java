package com.peasx.desktop.user.db;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbModel;
import com.peasx.desktop.user.models.UserLogin;

import java.util.ArrayList;

public class LoginHistory_Loader {

    // the oldest login not yet sent to the CRM; an empty login (id 0) when all are sent
    public UserLogin load_Unsynced() {
        DbModel<UserLogin> db = new DbModel<>(UserLogin.class);
        db.setQuery(UNSYNCED);
        return db.get();
    }

    // the active users by name, each as a login: ID is its PEASX_USER_ID (the CREATE_BY of what it writes), USER_ID its ID
    public ArrayList<UserLogin> getUsers() {
        DbList<UserLogin> db = new DbList<>(UserLogin.class);
        db.setQuery("SELECT PEASX_USER_ID AS ID, ID AS USER_ID, USER_NAME FROM USERS WHERE IS_ACTIVE = 'Y' ORDER BY USER_NAME");
        return db.getAll();
    }

    String UNSYNCED = "SELECT * FROM USER_LOGIN WHERE IS_SYNCED = 'N' "
            + " ORDER BY LOGIN_FROM, ID FETCH FIRST 1 ROWS ONLY ";
}
