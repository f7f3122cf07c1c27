/*
 * Declares INVENTORY_MASTER as constants whose values equal their column names and whose @DataType
 * text holds each SQL type. Flag columns are short VARCHAR(3) text. Quantities, weights and the
 * conversion factor are DECIMAL(30, 6), and the *_ID columns are BIGINT. UNIT_DECIMAL_SCALE, the
 * two default units and ROL_DAYS are INTEGER. ID is the only PRIMARY KEY.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_MASTER")
public interface T__InventoryMaster {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    /**
     * ITEM_CODE is the only indexed column of this table, so lookups by ITEM_NAME or PART_NO have
     * no declared index.
     */
    @Index
    @DataType(type = "VARCHAR(50)") public static final String ITEM_CODE = "ITEM_CODE";
    @DataType(type = "VARCHAR(250)") public static final String ITEM_NAME = "ITEM_NAME";
    @DataType(type = "VARCHAR(50)") public static final String PART_NO = "PART_NO";
    /**
     * GROUP_ID, CATEGORY_ID and LEDGER_ID are BIGINT, the type of the ID keys. They carry no
     * REFERENCES clause, so if they hold another row's ID, nothing in this declaration checks it.
     */
    @DataType(type = "BIGINT") public static final String GROUP_ID = "GROUP_ID";
    @DataType(type = "BIGINT") public static final String CATEGORY_ID = "CATEGORY_ID";
    @DataType(type = "BIGINT") public static final String LEDGER_ID = "LEDGER_ID";
    /**
     * Twenty characters, the width of HSN_NO in INVENTORY_HSN_MASTER, so a code copied between the
     * two fits.
     */
    @DataType(type = "VARCHAR(20)") public static final String HSN_CODE = "HSN_CODE";
    @DataType(type = "VARCHAR(50)") public static final String PACKING = "PACKING";
    @DataType(type = "VARCHAR(30)") public static final String RACK_NO = "RACK_NO";
    @DataType(type = "VARCHAR(30)") public static final String SELF_NO = "SELF_NO";
    @DataType(type = "VARCHAR(250)") public static final String DESCRIPTION = "DESCRIPTION";
    @DataType(type = "VARCHAR(20)") public static final String SUPPLY_TYPE = "SUPPLY_TYPE";
    /**
     * This and the other VARCHAR(3) columns hold up to three characters of text, not a boolean
     * type, so readers must compare the stored text.
     */
    @DataType(type = "VARCHAR(3)") public static final String BILL_SUNDRY_IS_INCOME = "BILL_SUNDRY_IS_INCOME";
    @DataType(type = "VARCHAR(3)") public static final String MAINTAIN_STOCK = "MAINTAIN_STOCK";
    @DataType(type = "VARCHAR(3)") public static final String MAINTAIN_BATCH = "MAINTAIN_BATCH";
    @DataType(type = "VARCHAR(3)") public static final String ENABLE_TAX = "ENABLE_TAX";
    @DataType(type = "VARCHAR(20)") public static final String INV_STATUS = "INV_STATUS";
    @DataType(type = "VARCHAR(3)") public static final String HAS_COLOR = "HAS_COLOR";
    @DataType(type = "VARCHAR(3)") public static final String HAS_SIZE = "HAS_SIZE";
    /**
     * Six decimal places, so 0.25 is held as 0.250000; WEIGHT_UNIT beside it is free text.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String WEIGHT = "WEIGHT";
    @DataType(type = "VARCHAR(20)") public static final String WEIGHT_UNIT = "WEIGHT_UNIT";

    // manufacturer and medical
    @DataType(type = "BIGINT") public static final String MNF_COMPANY_ID = "MNF_COMPANY_ID";
    /**
     * The company and the salt are each kept both as a BIGINT id and as a name, and nothing in
     * this declaration keeps the two in step.
     */
    @DataType(type = "VARCHAR(200)") public static final String MNF_COMPANY_NAME = "MNF_COMPANY_NAME";
    @DataType(type = "BIGINT") public static final String MEDX_SALT_ID = "MEDX_SALT_ID";
    @DataType(type = "VARCHAR(250)") public static final String MEDX_SALT_NAME = "MEDX_SALT_NAME";
    @DataType(type = "VARCHAR(3)") public static final String MEDX_IS_PROHIBITED = "MEDX_IS_PROHIBITED";
    @DataType(type = "VARCHAR(3)") public static final String MEDX_IS_NARCOTIC = "MEDX_IS_NARCOTIC";
    @DataType(type = "VARCHAR(3)") public static final String MEDX_SCHEDULE_H = "MEDX_SCHEDULE_H";
    @DataType(type = "VARCHAR(3)") public static final String MEDX_SCHEDULE_H1 = "MEDX_SCHEDULE_H1";

    // units
    @DataType(type = "VARCHAR(20)") public static final String UNIT = "UNIT";
    @DataType(type = "VARCHAR(20)") public static final String ALT_UNIT = "ALT_UNIT";
    /**
     * Kept to six decimal places, so a factor of 1/12 is stored as 0.083333, and 12 times that
     * gives 0.999996, not 1.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String UNIT_CONVERSION = "UNIT_CONVERSION";
    @DataType(type = "INTEGER") public static final String UNIT_DECIMAL_SCALE = "UNIT_DECIMAL_SCALE";
    /**
     * These two are INTEGER, unlike the text UNIT and ALT_UNIT, so they cannot hold a unit name.
     */
    @DataType(type = "INTEGER") public static final String DEFAULT_SALE_UNIT = "DEFAULT_SALE_UNIT";
    @DataType(type = "INTEGER") public static final String DEFAULT_PURCHASE_UNIT = "DEFAULT_PURCHASE_UNIT";
    @DataType(type = "VARCHAR(50)") public static final String PKGING_UNIT = "PKGING_UNIT";

    // reorder level
    @DataType(type = "DECIMAL(30, 6)") public static final String ROL_QNTY = "ROL_QNTY";
    @DataType(type = "INTEGER") public static final String ROL_DAYS = "ROL_DAYS";
    @DataType(type = "DECIMAL(30, 6)") public static final String ROL_MAX_QNTY = "ROL_MAX_QNTY";

    /**
     * CREATE_ON and MODIFY_ON are BIGINT, not a SQL date type. IS_ACTIVE gets 'Y' when an insert
     * leaves it out.
     */
    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
