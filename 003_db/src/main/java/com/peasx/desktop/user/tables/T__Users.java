/*
 * Declares the USERS table's columns with their SQL types; new rows default to ACCESS 'USER' and
 * IS_ACTIVE 'Y'.
 */
package com.peasx.desktop.user.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "USERS")
public interface T__Users {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(100)") public static final String USER_NAME = "USER_NAME";
    @DataType(type = "VARCHAR(100)") public static final String PASSWORD = "PASSWORD";
    @DataType(type = "VARCHAR(20) DEFAULT 'USER'") public static final String ACCESS = "ACCESS";
    /**
     * The user list reads this column as a login's ID and the table's own ID as its USER_ID.
     */
    @DataType(type = "BIGINT") public static final String PEASX_USER_ID = "PEASX_USER_ID";
    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";

}
