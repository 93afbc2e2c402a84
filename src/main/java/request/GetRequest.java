/*
 * An OkGo request without a body that builds an HTTP GET, adding the stored URL and tag to the
 * builder from the base class.
 */
package request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.NoBodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest<T> extends NoBodyRequest<T, GetRequest<T>> {
  public GetRequest(String url) {
    super(url);
  }

  @Override
  public Request generateRequest(RequestBody requestBody) {
    return this.generateRequestBuilder(requestBody).get().url(super.url).tag(super.tag).build();
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }
}
