/*
 * Apache HttpClient response handler that reads the response body into a String with
 * NetworkUtils.readStream. It keeps the PostDataRequest that created it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * ResponseHandler that handles Strings
 */
class StringResponseHandler implements ResponseHandler<String> {

    final PostDataRequest request;

    StringResponseHandler(PostDataRequest postDataRequest) {
        request = postDataRequest;
    }

    @Override
    public String handleResponse(final HttpResponse response) throws IOException {
        return readResponse(response);
    }

    public String readResponse(HttpResponse httpResponse) throws IOException {
        // The status code is not checked, so any body is returned, including an error page. An
        // IOException from reading goes back through HttpClient.execute and ends up stored in the
        // PostDataRequest response.
        HttpEntity entity = httpResponse.getEntity();
        InputStream inputStream = entity.getContent();
        return NetworkUtils.readStream(inputStream);
    }
}
