package px.peasx.db.db.inv.q;

// Queries on the inventory views: a row of VIEW_INVENTORY per stock (batch in a godown), of VIEW_INVENTORY_MIN_LIST per item.
public interface Q_Inventory {

    String SELECT_INVENTORY = "SELECT * FROM VIEW_INVENTORY ";
    String SELECT_MIN_LIST = "SELECT * FROM VIEW_INVENTORY_MIN_LIST ";

    // batches with an expiry date on or before the given date; with stock only when asked
    String EXPIRING = SELECT_INVENTORY + " WHERE EXP_DATE > 0 AND EXP_DATE <= ? ";
    String EXPIRED = SELECT_INVENTORY + " WHERE EXP_DATE > 0 AND EXP_DATE < ? ";
    String WITH_STOCK = " AND CLOSING_STOCK > 0 ";
    String ORDER_BY_EXPIRY = " ORDER BY EXP_DATE ASC, ITEM_NAME ASC ";
}
