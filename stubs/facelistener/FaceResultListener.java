// Stand-in for the Tencent face SDK (not served): FaceResultListener.
package facelistener;

import faceresult.FaceResult;

public interface FaceResultListener {
    void onResult(FaceResult result);
}
