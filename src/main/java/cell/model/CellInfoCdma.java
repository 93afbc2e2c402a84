/*
 * Adds the nid and bid fields to CellInfo, together with a copy, a '#'-joined key prefixed 2 and a
 * range check.
 */
package cell.model;

public class CellInfoCdma extends CellInfo {
    private static final long serialVersionUID = 1L;

    public int nid = 0;
    public int bid = 0;

    public CellInfoCdma() {
        super();
    }

    public CellInfoCdma(boolean main, boolean newApi) {
        super(main, newApi);
    }

    @Override
    public CellInfo clone() {
        // The copy keeps the main and newApi flags and takes inherited fields through cloneFrom
        // before nid and bid are copied.
        CellInfoCdma c = new CellInfoCdma(main, newApi);
        c.cloneFrom(this);
        c.nid = this.nid;
        c.bid = this.bid;
        return c;
    }

    /**
     * For mcc 1, mnc 2, nid 3 and bid 4 the key is 2#1#2#3#4.
     */
    @Override
    public String getKey() {
        return "2#" + mcc + "#" + mnc + "#" + nid + "#" + bid;
    }

    @Override
    public String toString() {
        return "AmapCellCdma{" +
                "nid=" + nid +
                ", bid=" + bid +
                ", " + super.toString() +
                '}';
    }

    @Override
    public boolean valid() {
        // nid must lie in 0..0xffff and bid in 1..0xffff.
        return !(nid < 0 || nid > 0xffff || bid < 1 || bid > 0xffff);
    }
}
