package request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.BodyRequest;

import java.io.File;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST request; the body is attached with post(), and url and tag come from the base fields.
 */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
  public PostRequest(String url) {
    super(url);
  }

  /** The JSON text as the body (same as upJson). */
  public PostRequest<T> upJsonString(String json) {
    return upJson(json);
  }

  public PostRequest<T> upJson_2(String json) {
    return upJson(json);
  }

  /** A file part of a multipart body (same as params(key, file)). */
  public PostRequest<T> paramsFile(String key, File file) {
    return params(key, file);
  }

  @Override
  public Request generateRequest(RequestBody requestBody) {
    return this.generateRequestBuilder(requestBody).post(requestBody).url(super.url).tag(super.tag).build();
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }
}
