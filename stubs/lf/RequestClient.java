// Stand-in for the Tencent face SDK (not served): RequestClient.
package lf;

/** Makes requests to the face cloud. */
public class RequestClient {
    public UploadRequest newRequest(String url) {
        return new UploadRequest(url);
    }
}
