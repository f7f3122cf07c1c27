/*
 * Names the PRINT_PREF table's columns as string constants, each annotated with its SQL type, so
 * queries and the schema share one spelling.
 */
package com.peasx.desktop.print.db;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "PRINT_PREF")
public interface T__PrintPref {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(50)") public static final String FILE_TYPE = "FILE_TYPE";
    @DataType(type = "VARCHAR(200)") public static final String PRINTER_NAME = "PRINTER_NAME";
    @DataType(type = "INTEGER") public static final String COPIES = "COPIES";
}
