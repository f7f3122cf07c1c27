package com.peasx.desktop.user.db;

import com.peasx.desktop.db2.query.DbModel;
import com.peasx.desktop.user.models.UserLogin;

public class LoginHistory_Loader {

    // the oldest login not yet sent to the CRM; an empty login (id 0) when all are sent
    public UserLogin load_Unsynced() {
        DbModel<UserLogin> db = new DbModel<>(UserLogin.class);
        db.setQuery(UNSYNCED);
        return db.get();
    }

    String UNSYNCED = "SELECT * FROM USER_LOGIN WHERE IS_SYNCED = 'N' "
            + " ORDER BY LOGIN_FROM, ID FETCH FIRST 1 ROWS ONLY ";
}
