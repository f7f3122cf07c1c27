/*
 * Records logins. insert gives a login a fresh AutoIncrement id and marks it unsynced before
 * writing it. dataSyncedToServer later sets that row's IS_SYNCED to 'Y'.
 */
package com.peasx.desktop.user.db;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.user.models.UserLogin;

public class LoginHistory_Save {

    public long insert(UserLogin login) {
        login.setId(AutoIncrement.get().getId());
        login.setIsSynced("N");
        int rows = new DbUpdater().insert(login);
        // Returns 0 when no row was written, though the login object keeps the id it was given.
        return (rows > 0) ? login.getId() : 0L;
    }

    public int dataSyncedToServer(long id) {
        return new DbUpdater()
                .setQuery(SYNCED)
                .bindParam(id)
                .execute();
    }

    String SYNCED = "UPDATE USER_LOGIN SET IS_SYNCED = 'Y' WHERE ID = ? ";
}
