package px.peasx.ui.extr.master;

// Adds a generic (salt) of medicines: a sundry master of the type given.
public class MdxGeneric_Add extends MnfCompany_Add {

    public MdxGeneric_Add(String masterType, SundryMstr onSave) {
        super(masterType, onSave, "NEW GENERIC / SALT");
    }
}
