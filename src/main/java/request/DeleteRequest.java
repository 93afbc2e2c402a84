/*
 * An OkGo body request that sends its body with HTTP DELETE; generateRequest adds the stored URL
 * and tag to the builder prepared by the base class.
 */
package request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.BodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
  public DeleteRequest(String url) {
    super(url);
  }

  @Override
  public Request generateRequest(RequestBody requestBody) {
    return this.generateRequestBuilder(requestBody).delete(requestBody).url(super.url).tag(super.tag).build();
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.DELETE;
  }
}
