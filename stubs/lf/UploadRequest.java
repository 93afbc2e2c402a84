// Stand-in for the Tencent face SDK (not served): UploadRequest.
package lf;

import java.io.File;
import java.io.IOException;

import http.Request;

/** A request with a JSON body and file parts. The face cloud is not part of this build, so it fails as a network error. */
public class UploadRequest extends Request {
    private Object body;

    public UploadRequest(String url) { super(url); }

    public UploadRequest timeout(int seconds) { return this; }

    public UploadRequest build() { return this; }

    public UploadRequest setBody(Object body) { this.body = body; return this; }

    public UploadRequest addByteArray(String name, String fileName, byte[] data, String type) { return this; }

    public UploadRequest addFile(String name, String fileName, File file, String type) { return this; }

    public <T> void enqueue(Request.Callback<T> callback) {
        callback.onStart(this);
        callback.onFailure(this, ErrorType.NETWORK, -1, "face cloud not reachable", new IOException(url));
        callback.onFinish();
    }
}
