/*
 * An OkGo body request that sends its body with HTTP PUT; generateRequest adds the stored URL and
 * tag to the builder from the base class.
 */
package request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.BodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {
  public PutRequest(String url) {
    super(url);
  }

  @Override
  public Request generateRequest(RequestBody requestBody) {
    return this.generateRequestBuilder(requestBody).put(requestBody).url(super.url).tag(super.tag).build();
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.PUT;
  }
}
