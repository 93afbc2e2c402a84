// Stand-in for the Tencent face SDK (not served): WillParam.
package com.tencent.cloud.huiyansdkface.facelight.provider;

/** The will-mode settings the SDK hands to its will fragment (member names as its callers use them). */
public class WillParam {
    public String willType, willText, willAudio;
    public boolean passVolumeCheck, recordVideo, screenshot = true;
    public float playVolThreshold, lowestPlayVolume, screenshotTime, left, top, borderTop, scale;
    public double muteThreshold;
    public long muteTimeout, muteWaitTime, playModeWaitTime;
    public int camOri, width, height, pictureWidth, pictureHeight;

    public String B() { return willType; }
    public String s() { return willText; }
    public String b() { return willType; }
    public String d() { return willAudio; }
    public boolean D() { return passVolumeCheck; }
    public boolean E() { return recordVideo; }
    public boolean F() { return screenshot; }
    public float o() { return playVolThreshold; }
    public float j() { return lowestPlayVolume; }
    public float w() { return screenshotTime; }
    public double k() { return muteThreshold; }
    public long l() { return muteTimeout; }
    public long m() { return muteWaitTime; }
    public long n() { return playModeWaitTime; }
    public int g() { return camOri; }
    public int h() { return height; }
    public int f() { return width; }
    public int q() { return pictureWidth; }
    public int p() { return pictureHeight; }
    public float i() { return left; }
    public float x() { return top; }
    public float e() { return borderTop; }
    public float t() { return scale; }
}
