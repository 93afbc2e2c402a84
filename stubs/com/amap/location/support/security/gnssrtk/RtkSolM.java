// Stand-in for the location SDK's RTK solution record (its native RTK engine is not available).
package com.amap.location.support.security.gnssrtk;

import java.util.ArrayList;
import java.util.List;

import rtk.RtkSatData;

public class RtkSolM {
    public long tickTime;
    public int satCount;
    public List<RtkSatData> sats = new ArrayList<>();
}
