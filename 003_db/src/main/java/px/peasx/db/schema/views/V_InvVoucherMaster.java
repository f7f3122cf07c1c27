/*
 * Holds the SQL that creates views over INV_VOUCHER_MASTER, each joined to LEDGER_MASTER so that a
 * voucher row also carries its ledger alias and name. Every statement keeps only vouchers with
 * IS_ACTIVE 'Y'. The general view stops there, and each of the other views also narrows on
 * VCH_GROUP. The name constants are concatenated into the matching CREATE VIEW strings, so one
 * constant serves both the code that creates a view and the code that queries it. No statement
 * carries OR REPLACE or IF NOT EXISTS.
 */
package px.peasx.db.schema.views;

public interface V_InvVoucherMaster {
    
    /**
     * View names. The CREATE strings below build on these at compile time, so renaming one also
     * renames the view it creates, and a view already created under the old name is then left
     * behind.
     */
    public static final String VIEW_INV_VOUCHER_MASTER = "VIEW_INV_VOUCHER_MASTER";
    public static final String VIEW_SALE_MASTER = "VIEW_SALE_MASTER";
    public static final String VIEW_PURCHASE_MASTER = "VIEW_PURCHASE_MASTER";
    public static final String VIEW_SALE_RETURN_MASTER = "VIEW_SALE_RETURN_MASTER";
    public static final String VIEW_PURCHASE_RETURN_MASTER = "VIEW_PURCHASE_RETURN_MASTER";
    public static final String VIEW_SALE_ORDER = "VIEW_SALE_ORDER";
    public static final String VIEW_PURCHASE_ORDER = "VIEW_PURCHASE_ORDER";
    public static final String VIEW_CHALLAN = "VIEW_CHALLAN";
    public static final String VIEW_GRN_MASTER = "VIEW_GRN_MASTER";
    public static final String VIEW_PROFORMA = "VIEW_PROFORMA";
    public static final String VIEW_QUOTATION = "VIEW_QUOTATION";
    public static final String VIEW_DR_NOTE = "VIEW_DR_NOTE";
    public static final String VIEW_CR_NOTE = "VIEW_CR_NOTE";   
    public static final String VIEW_JOB_ORDER = "VIEW_JOB_ORDER";  
    
    /**
     * Every statement in this interface has this shape: IVM.* followed by LEDGER_ALIAS and
     * LEDGER_NAME. The INNER JOIN drops any voucher whose LEDGER_ID matches no LEDGER_MASTER row,
     * so such a voucher appears in none of these views. Only the voucher's IS_ACTIVE is tested;
     * the ledger's own IS_ACTIVE is not.
     */
    public static final String Q_VIEW_INV_VOUCHER_MASTER
            = "CREATE VIEW " + VIEW_INV_VOUCHER_MASTER + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' ";
    
    /**
     * Same query as the general view plus VCH_GROUP = 1, so an active group 1 voucher shows up
     * both here and in VIEW_INV_VOUCHER_MASTER.
     */
    public static final String Q_VIEW_SALE_MASTER
            = "CREATE VIEW " + VIEW_SALE_MASTER + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 1";

    public static final String Q_VIEW_PURCHASE_MASTER
            = "CREATE VIEW " + VIEW_PURCHASE_MASTER + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 3";

    public static final String Q_VIEW_SALE_RETURN_MASTER
            = "CREATE VIEW " + VIEW_SALE_RETURN_MASTER + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 2";

    public static final String Q_VIEW_PURCHASE_RETURN_MASTER
            = "CREATE VIEW " + VIEW_PURCHASE_RETURN_MASTER + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 5";

    /**
     * The name PURCHASE_ESTIMATE is written inline and has no name constant in this interface, so
     * anything querying this view must spell the name out itself.
     */
    public static final String Q_PURCHASE_ESTIMATE
            = "CREATE VIEW " + "PURCHASE_ESTIMATE" + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 6";

    public static final String Q_VIEW_CHALLAN
            = "CREATE VIEW " + VIEW_CHALLAN + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 7";

    public static final String Q_VIEW_GRN_MASTER
            = "CREATE VIEW " + VIEW_GRN_MASTER + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 4";

    public static final String Q_VIEW_SALE_ORDER
            = "CREATE VIEW " + VIEW_SALE_ORDER + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 9";

    public static final String Q_VIEW_PURCHASE_ORDER
            = "CREATE VIEW " + VIEW_PURCHASE_ORDER + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 10";

    /**
     * The only view here that matches two groups. The parentheses keep the OR inside the IS_ACTIVE
     * test, because AND binds tighter than OR; without them a group 14 row would pass even when
     * IS_ACTIVE is not 'Y'. Its name, VIEW_STOCK_JOURNAL, is also inline with no constant.
     */
    public static final String Q_VIEW_STOCK_JOURNAL
            = "CREATE VIEW " + "VIEW_STOCK_JOURNAL" + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND ( IVM.VCH_GROUP = 13 OR IVM.VCH_GROUP = 14 ) ";

    /**
     * This view and the four after it end their WHERE clause with a trailing space, which the SQL
     * ignores.
     */
    public static final String Q_VIEW_PROFORMA
            = "CREATE VIEW " + VIEW_PROFORMA + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 8 ";
    public static final String Q_VIEW_QUOTATION
            = "CREATE VIEW " + VIEW_QUOTATION + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 25 ";

    public static final String Q_VIEW_DR_NOTE
            = "CREATE VIEW " + VIEW_DR_NOTE + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 28 ";

    public static final String Q_VIEW_CR_NOTE
            = "CREATE VIEW " + VIEW_CR_NOTE + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 29 ";
    
    /**
     * Across this interface the groups covered are 1 to 10, 13, 14, 25, 28, 29 and 30. An active
     * voucher in any other group appears only in VIEW_INV_VOUCHER_MASTER.
     */
    public static final String Q_VIEW_JOB_ORDER
        = "CREATE VIEW " + VIEW_JOB_ORDER + " AS "
            + "SELECT  IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  " + " "
            + "FROM INV_VOUCHER_MASTER IVM  "
            + "INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID  "
            + "WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 30 ";
            
}
