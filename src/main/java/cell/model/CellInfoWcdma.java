/*
 * Adds the lac and cid fields to CellInfo, together with a copy, a '#'-joined key prefixed 3 and a
 * wider cid range check.
 */
package cell.model;

public class CellInfoWcdma extends CellInfo {
    private static final long serialVersionUID = 1L;

    public int lac = 0;
    public int cid = 0;

    public CellInfoWcdma() {
        super();
    }

    public CellInfoWcdma(boolean main, boolean newApi) {
        super(main, newApi);
    }

    @Override
    public CellInfo clone() {
        // The copy keeps the main and newApi flags and takes inherited fields through cloneFrom
        // before lac and cid are copied.
        CellInfoWcdma c = new CellInfoWcdma(main, newApi);
        c.cloneFrom(this);
        c.lac = this.lac;
        c.cid = this.cid;
        return c;
    }

    /**
     * For mcc 1, mnc 2, lac 3 and cid 4 the key is 3#1#2#3#4.
     */
    @Override
    public String getKey() {
        return "3#" + mcc + "#" + mnc + "#" + lac + "#" + cid;
    }

    @Override
    public String toString() {
        return "AmapCellWcdma{" +
                "lac=" + lac +
                ", cid=" + cid +
                ", " + super.toString() +
                '}';
    }

    @Override
    public boolean valid() {
        // lac must lie in 0..0xffff and cid in 1..0xfffffff.
        return !(lac < 0 || lac > 0xffff || cid < 1 || cid > 0xfffffff);
    }
}
