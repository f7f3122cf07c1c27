/*
 * Declares the USER_LOGIN columns as constants with their SQL types; UserLogin implements this
 * interface.
 */
package com.peasx.desktop.user.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

// the login history: one row each time a user starts the program
@Table(tableName = "USER_LOGIN")
public interface T__UserLogin {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "BIGINT") public static final String USER_ID = "USER_ID";
    @DataType(type = "VARCHAR(100)") public static final String USER_NAME = "USER_NAME";
    @DataType(type = "VARCHAR(100)") public static final String SYSTEM_NAME = "SYSTEM_NAME";
    @DataType(type = "BIGINT") public static final String LOGIN_FROM = "LOGIN_FROM";
    @Index @DataType(type = "VARCHAR(1) DEFAULT 'N'") public static final String IS_SYNCED = "IS_SYNCED";

}
