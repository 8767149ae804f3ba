/*
 * Data request that posts URL-encoded form parameters to a URL using a new Apache HttpClient and
 * returns the response body as text. execute does not throw encoding, protocol or I/O failures. It
 * stores the exception in the returned DataResponse instead, so callers must check for an
 * exception before reading the data.
 */
package unnamed;

import android.content.Context;

import com.usatoday.android.superthreader.DataRequest;
import com.usatoday.android.superthreader.DataRequest.DataType;
import com.usatoday.android.superthreader.DataRequest.RequestMethodType;
import com.usatoday.android.superthreader.DataRequestAsyncTask;
import com.usatoday.android.superthreader.DataResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Represents a request to send data to a URL using a POST method
 */
public class PostDataRequest extends DataRequest {

    private static final long serialVersionUID = 1429527916501749351L;

    private String url;
    private List<NameValuePair> params;

    public PostDataRequest(String url, List<NameValuePair> params) {
        super(RequestMethodType.NETWORK, DataType.GENERIC);
        this.url = url;
        this.params = params;
    }

    @Override
    public DataResponse execute(Context context,
                                DataRequestAsyncTask dataRequestAsyncTask) {
        // The response is created before anything can fail, so it is always returned, carrying
        // either data or an exception.
        DataResponse response = new DataResponse(this);

        HttpPost post = new HttpPost(url);

        try {
            // This constructor can throw UnsupportedEncodingException, which is caught below.
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
            post.setEntity(entity);

            HttpClient client = new DefaultHttpClient();
            // StringResponseHandler reads the whole body into a string, and that string becomes
            // the response data.
            String data = client.execute(post, new StringResponseHandler(this));
            response.setData(data);
        } catch (UnsupportedEncodingException uee) {
            response.setException(uee);
        } catch (ClientProtocolException cpe) {
            response.setException(cpe);
        } catch (IOException ioe) {
            response.setException(ioe);
        }

        return response;
    }

    @Override
    public boolean equals(Object o) {
        // Requests are equal when their URLs match and their parameter lists are equal element by
        // element in order. Any other object, including null, is never equal.
        if (o instanceof PostDataRequest) {
            PostDataRequest comparison = (PostDataRequest) o;

            if ((url.equals(comparison.url)) &&
                    (params.equals(comparison.params))) {
                return true;
            }
        }
        return false;
    }

}
