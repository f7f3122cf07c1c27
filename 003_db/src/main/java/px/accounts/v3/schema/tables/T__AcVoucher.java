/*
 * Declares the AC_VOUCHER table as column-name constants, each paired with its SQL type through
 * @DataType, and marks AE_ID and LONGDATE with @Index. Interface fields are implicitly public
 * static final, so the written modifiers change nothing, and an implementing class can use the
 * names unqualified.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "AC_VOUCHER")
public interface T__AcVoucher {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index
    @DataType(type = "BIGINT") public static final String AE_ID = "AE_ID";
    @DataType(type = "INTEGER") public static final String SL_NO = "SL_NO";
    @DataType(type = "INTEGER") public static final String VCH_GROUP = "VCH_GROUP";
    @DataType(type = "VARCHAR(50)") public static final String VCH_TYPE = "VCH_TYPE";
    @DataType(type = "VARCHAR(40)") public static final String VCH_NO = "VCH_NO";
    @Index
    @DataType(type = "BIGINT") public static final String LONGDATE = "LONGDATE";
    @DataType(type = "BIGINT") public static final String DR_LEDGER_ID = "DR_LEDGER_ID";
    @DataType(type = "BIGINT") public static final String CR_LEDGER_ID = "CR_LEDGER_ID";
    @DataType(type = "BIGINT") public static final String ACID_DR = "ACID_DR";
    @DataType(type = "BIGINT") public static final String ACID_CR = "ACID_CR";
    @DataType(type = "BIGINT") public static final String ACID_TAX = "ACID_TAX";
    /**
     * AMOUNT, TAX_AMOUNT and TOTAL_AMOUNT are each DECIMAL(30, 2), allowing up to 28 digits before
     * the point and 2 after; nothing in the schema ties the total to the other two.
     */
    @DataType(type = "DECIMAL(30, 2)") public static final String AMOUNT = "AMOUNT";
    @DataType(type = "DECIMAL(30, 2)") public static final String TAX_AMOUNT = "TAX_AMOUNT";
    @DataType(type = "DECIMAL(30, 2)") public static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";
    @DataType(type = "VARCHAR(250)") public static final String PARTICULARS = "PARTICULARS";
    @DataType(type = "VARCHAR(20)") public static final String MODE = "MODE";
    @DataType(type = "VARCHAR(50)") public static final String INST_NO = "INST_NO";
    /**
     * INST_DATE is text of up to 30 characters, unlike LONGDATE, CREATE_ON and MODIFY_ON, which
     * are BIGINT numbers.
     */
    @DataType(type = "VARCHAR(30)") public static final String INST_DATE = "INST_DATE";
    @DataType(type = "VARCHAR(100)") public static final String BANK_NAME = "BANK_NAME";
    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    /**
     * An insert that leaves IS_ACTIVE out stores 'Y'.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
