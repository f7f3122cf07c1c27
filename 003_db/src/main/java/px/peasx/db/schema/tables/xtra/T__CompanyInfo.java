/*
 * Declares the COMPANY_INFO table: its constants name the columns, its annotations give their SQL
 * types, and COMPANY_ID is indexed.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

// further details of a company, one key and value a row
@Table(tableName = "COMPANY_INFO")
public interface T__CompanyInfo {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index @DataType(type = "BIGINT") public static final String COMPANY_ID = "COMPANY_ID";
    @DataType(type = "VARCHAR(100)") public static final String INFO_KEY = "INFO_KEY";
    /**
     * INFO_VALUE holds up to 1000 characters, ten times INFO_KEY's limit of 100.
     */
    @DataType(type = "VARCHAR(1000)") public static final String INFO_VALUE = "INFO_VALUE";

}
