/*
 * Adds the tac and ci fields to CellInfo, together with a copy, a '#'-joined key prefixed 4 and a
 * range check.
 */
package cell.model;

public class CellInfoLte extends CellInfo {
    private static final long serialVersionUID = 1L;

    public int tac = 0;
    public int ci = 0;

    public CellInfoLte() {
        super();
    }

    public CellInfoLte(boolean main, boolean newApi) {
        super(main, newApi);
    }

    @Override
    public CellInfo clone() {
        // The copy keeps the main and newApi flags and takes inherited fields through cloneFrom
        // before tac and ci are copied.
        CellInfoLte c = new CellInfoLte(main, newApi);
        c.cloneFrom(this);
        c.tac = this.tac;
        c.ci = this.ci;
        return c;
    }

    /**
     * For mcc 1, mnc 2, tac 3 and ci 4 the key is 4#1#2#3#4.
     */
    @Override
    public String getKey() {
        return "4#" + mcc + "#" + mnc + "#" + tac + "#" + ci;
    }

    @Override
    public String toString() {
        return "AmapCellLte{" +
                "tac=" + tac +
                ", ci=" + ci +
                ", " + super.toString() +
                '}';
    }

    @Override
    public boolean valid() {
        // tac must lie in 0..0xffff and ci in 1..0xfffffff.
        return !(tac < 0 || tac > 0xffff || ci < 1 || ci > 0xfffffff);
    }
}
