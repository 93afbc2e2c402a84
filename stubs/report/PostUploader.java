// Stand-in for the location SDK's report uploader; keeps its target URL (none is configured).
package report;

public class PostUploader {
    private final String url;

    public PostUploader(String url) {
        this.url = url;
    }
}
