package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbLoader;

import java.sql.SQLException;

import px.peasx.db.db.inv.q.Q_StockIO;

// The stock an item took in or gave out through the invoices of a period.
public class StockIO_Sum implements Q_StockIO {

    // {quantity, value before tax} moved in ("I") or out ("O")
    public double[] getStockIOWithValue(long itemId, String io, long f, long t) {
        double[] sum = new double[2];
        new DbLoader().setQuery(STOCK_IO_WITH_VALUE)
                .bindParam(itemId).bindParam(io).bindParam(f).bindParam(t)
                .load(rs -> {
                    try {
                        if (rs.next()) {
                            sum[0] = rs.getDouble(1);
                            sum[1] = rs.getDouble(2);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                });
        return sum;
    }

    // inward less outward quantity
    public double getTotalIO(long itemId, long f, long t) {
        return new DbLoader().setQuery(TOTAL_IO)
                .bindParam(itemId).bindParam(f).bindParam(t)
                .getSum();
    }
}
