// Stand-in for the Tencent face SDK (not served): FaceLoginListener.
package facelistener;

import faceresult.FaceError;

public interface FaceLoginListener {
    void onLoginSuccess();

    void onLoginFailed(FaceError error);
}
