/*
 * Subclass of the manufacturer company list whose one override opens, below this window, the
 * inventory view for the chosen company id.
 */
package px.medx.inv.reports;

import px.medx.inv.io.InvIO_By_Mnf_Company;
import px.xrpts.inv.lists.ListOf_Mnf_Company;

import uiAction.win.WindowOpener;

public class List_Of_MnfCompany extends ListOf_Mnf_Company {

    @Override
    public void openCompanydata(long companyId) {
        new WindowOpener(this).OpenDown(new InvIO_By_Mnf_Company(companyId));
    }
    

}
