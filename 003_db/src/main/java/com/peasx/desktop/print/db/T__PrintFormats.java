/*
 * Declares the PRINT_FORMATS table for DbTables.createTable: each constant's value is a column
 * name, its @DataType the SQL type written after it, and @Index adds an index on that column.
 */
package com.peasx.desktop.print.db;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "PRINT_FORMATS")
public interface T__PrintFormats {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index
    @DataType(type = "VARCHAR(50)") public static final String FILE_TYPE = "FILE_TYPE";
    @DataType(type = "VARCHAR(100)") public static final String FORMAT_NAME = "FORMAT_NAME";
    @DataType(type = "VARCHAR(200)") public static final String FILE_NAME = "FILE_NAME";
    @DataType(type = "VARCHAR(3)") public static final String IS_DEFAULT = "IS_DEFAULT";
    /**
     * The DEFAULT clause gives rows inserted without IS_ACTIVE the value 'Y'.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
