/*
 * Volley request that sends an optional JSON object as the body and turns the response body into
 * an instance of responseClass with Gson. Custom headers, when given, replace the defaults
 * entirely. The response's cache headers feed Volley's cache, and decoding or JSON syntax failures
 * come back as ParseError for the error listener.
 */
package com.evnedor.dolly_android.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

public class GsonRequest<T> extends JsonRequest<T> {
    private final Gson gson;
    private final Class<T> responseClass;
    private final Response.Listener<T> listener;
    private final Map<String, String> headers;

    public GsonRequest(int method, String url, Class<T> responseClass, Map<String, String> headers, JSONObject jsonRequest, Gson gson,
                       Response.Listener<T> responseListener, Response.ErrorListener errorListener) {
        // A null jsonRequest sends no body.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), responseListener, errorListener);
        this.responseClass = responseClass;
        this.headers = headers;
        // Without a supplied Gson a default one is used, with no custom adapters or date format.
        this.gson = (gson == null) ? new Gson() : gson;
        this.listener = responseListener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return (headers != null) ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        try {
            // The body is always decoded as UTF-8, whatever charset the response headers name.
            String json = new String(
                    response.data, "UTF-8");
            result = Response.success(gson.fromJson(json, responseClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }
}
