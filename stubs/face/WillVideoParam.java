// Stand-in for the Tencent face SDK (not served): WillVideoParam.
package face;

/** Settings of the will video. */
public class WillVideoParam {
    public int bitRate = 1000000;
    public int frameRate = 15;
}
