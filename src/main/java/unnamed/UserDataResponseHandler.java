package unnamed;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * A response handler which returns the response body as a string.
 */
class UserDataResponseHandler implements ResponseHandler<String> {

  final SamUserDataTask task;

  /**
   * Constructor.
   */
  UserDataResponseHandler(SamUserDataTask task) {

    this.task = task;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String handleResponse(HttpResponse response) throws IOException {

    return this.readBody(response);
  }

  /**
   * Reads the body of an {@link HttpResponse}.
   */
  public String readBody(HttpResponse response) throws IOException {

    return NetworkUtils.readStream(response.getEntity().getContent());
  }
}
