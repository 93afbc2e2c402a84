/*
 * NR cell record that adds tracking area, cell identity and radio readings to the base fields. It
 * builds a key with the prefix "6#", copies itself field by field, and checks its identifiers
 * against fixed ranges.
 */
package cell.model;

public class CellInfoNr extends CellInfo {
    private static final long serialVersionUID = 1L;

    public int tac = 0;
    public long nci = 0;

    public int pci = Integer.MAX_VALUE;
    public int nrarfcn = Integer.MAX_VALUE;

    public int ssRsrq = Integer.MAX_VALUE;
    public int ssSinr = Integer.MAX_VALUE;

    public CellInfoNr() {
        super();
    }

    /**
     * This constructor always sets newApi to true.
     */
    public CellInfoNr(boolean main) {
        super(main, true);
    }

    @Override
    public CellInfo clone() {
        // cloneFrom copies main and newApi again from this object, then the NR-specific fields
        // follow.
        CellInfoNr c = new CellInfoNr(main);
        c.cloneFrom(this);
        c.tac = this.tac;
        c.nci = this.nci;
        c.pci = this.pci;
        c.nrarfcn = this.nrarfcn;
        c.ssRsrq = this.ssRsrq;
        c.ssSinr = this.ssSinr;
        return c;
    }

    @Override
    public String getKey() {
        // With mcc "1", mnc "2", tac 3 and nci 4096, the key is "6#1#2#3#4096".
        return "6#" + mcc + "#" + mnc + "#" + tac + "#" + nci;
    }

    @Override
    public String toString() {
        return "AmapCellNr{" +
                "tac=" + tac +
                ", nci=" + nci +
                ", pci=" + pci +
                ", nrarfcn=" + nrarfcn +
                ", mcc='" + mcc + '\'' +
                ", mnc='" + mnc + '\'' +
                ", signalStrength=" + signalStrength +
                ", asuLevel=" + asuLevel +
                ", lastUpdateSystemMills=" + lastUpdateSystemMills +
                ", lastUpdateUtcMills=" + lastUpdateUtcMills +
                ", age=" + age +
                ", main=" + main +
                ", newApi=" + newApi +
                '}';
    }

    @Override
    public boolean valid() {
        // Valid only when tac is within 0 to 0xffffff (16777215) and nci is within 0x1000 (4096)
        // to 0xfffffffff (68719476735). For example, nci 4095 fails.
        return !(tac < 0 || tac > 0xffffff || (nci < 0x1000 || nci > 0xfffffffffL));
    }
}
