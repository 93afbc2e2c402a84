/*
 * Pins down the CellInfo subtypes as plain JUnit tests: their '#'-joined key strings, which fields
 * supply the area and cell ids, what clone copies, and the range checks in valid() and
 * getMccInt().
 */
package cell.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CellInfoTest {

    @Test
    public void keysCarryTypeOperatorAreaAndCell() {
        CellInfoLte lte = new CellInfoLte(true, true);
        lte.mcc = "460";
        lte.mnc = "0";
        lte.tac = 4321;
        lte.ci = 123456;
        // getKey joins a type code, mcc, mnc, area and cell with '#', so LTE gives
        // 4#460#0#4321#123456. getKeyWithDifferentApi puts 1 or 0 in front, depending on newApi.
        assertEquals("4#460#0#4321#123456", lte.getKey());
        assertEquals("1#4#460#0#4321#123456", lte.getKeyWithDifferentApi());
        lte.newApi = false;
        assertEquals("0#4#460#0#4321#123456", lte.getKeyWithDifferentApi());

        CellInfoCdma cdma = new CellInfoCdma();
        cdma.mcc = "460";
        cdma.mnc = "3";
        cdma.nid = 7;
        cdma.bid = 9;
        // CDMA uses type code 2, with nid and bid in the area and cell places.
        assertEquals("2#460#3#7#9", cdma.getKey());
    }

    @Test
    public void areaAndCellIdsFollowTheSubtype() {
        CellInfoGsm gsm = new CellInfoGsm();
        gsm.lac = 10;
        gsm.cid = 20;
        CellInfoCdma cdma = new CellInfoCdma();
        cdma.nid = 30;
        cdma.bid = 40;
        CellInfoWcdma wcdma = new CellInfoWcdma();
        wcdma.lac = 50;
        wcdma.cid = 60;
        CellInfoNr nr = new CellInfoNr();
        nr.tac = 70;
        nr.nci = 80;
        assertEquals(10, gsm.getAreaID());
        assertEquals(20, gsm.getCellID());
        assertEquals(30, cdma.getAreaID());
        assertEquals(40, cdma.getCellID());
        assertEquals(50, wcdma.getAreaID());
        assertEquals(60, wcdma.getCellID());
        assertEquals(70, nr.getAreaID());
        assertEquals(80, nr.getCellID());
    }

    @Test
    public void cloneKeepsBaseAndOwnFields() {
        CellInfoWcdma wcdma = new CellInfoWcdma(true, false);
        wcdma.mcc = "460";
        wcdma.mnc = "1";
        wcdma.lac = 5;
        // A cid as large as 268435455 still passes valid() for WCDMA, as the last assertion shows.
        wcdma.cid = 268435455;
        wcdma.signalStrength = -80;
        CellInfo copy = wcdma.clone();
        assertEquals(wcdma.getKeyWithDifferentApi(), copy.getKeyWithDifferentApi());
        assertEquals(-80, copy.signalStrength);
        // main and signalStrength both survive the clone, along with every part of the key.
        assertTrue(copy.main);
        assertTrue(copy.valid());
    }

    @Test
    public void validityRejectsOutOfRangeIdsAndBadMcc() {
        CellInfoGsm gsm = new CellInfoGsm();
        gsm.lac = 1;
        gsm.cid = 0;
        // For GSM, a cid of 0 fails and 0x10000 fails, while 0xffff passes.
        assertFalse(gsm.valid());
        gsm.cid = 0x10000;
        assertFalse(gsm.valid());
        gsm.cid = 0xffff;
        assertTrue(gsm.valid());
        CellInfoLte lte = new CellInfoLte();
        // A negative tac makes LTE invalid even with a positive ci.
        lte.tac = -1;
        lte.ci = 1;
        assertFalse(lte.valid());
        lte.mcc = "x";
        // A non-numeric mcc gives 0 rather than an exception.
        assertEquals(0, lte.getMccInt());
    }
}
