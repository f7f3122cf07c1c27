/*
 * Empty subclass that exposes StockIO_AllItems under this package, adding or overriding nothing.
 */
package px.peasx.ui.inv.stcokio.items;

import px.xrpts.inv.stockio.StockIO_AllItems;

public class IO_AllItems extends StockIO_AllItems {

}
