package px.peasx.db.models.pos;

// A row of the e-way bill list.
public class InvEWayBills {

}
