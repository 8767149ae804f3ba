/*
 * Volley GET request that maps an XML response onto responseClass through GsonXml. The raw body is
 * decoded with the charset from the response headers, cleaned by two regex passes, then parsed.
 * Decoding and JSON syntax failures become ParseError for the error listener, and custom headers,
 * when given, replace the defaults.
 */
package com.evnedor.dolly_android.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import unnamed.RequestXmlParserCreator;

public class GsonXMLRequest<T> extends Request<T> {
    private final GsonXml xmlParser;
    private final Class<T> responseClass;
    private final Response.Listener<T> listener;
    private final Map<String, String> headers;

    public GsonXMLRequest(String url, Class<T> responseClass, Map<String, String> headers,
                          Response.Listener<T> responseListener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.responseClass = responseClass;
        this.headers = headers;
        // Each request builds its own parser, configured in createXmlParser.
        this.xmlParser = createXmlParser();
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
            String xmlString =  new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Strip all guid elements
            xmlString = xmlString.replaceAll("<guid.*?guid>", "");

            // Strip leading text up to the first '<'
            xmlString = xmlString.replaceAll("^[^<]*<", "<");
            // The guid pattern works line by line, because "." does not cross line breaks. A guid
            // element spanning lines is kept, and "^" matches only at the very start of the
            // string.
            result = Response.success(xmlParser.fromXml(xmlString, responseClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    private GsonXml createXmlParser() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields are read in the day-name, day, month-name, year, time and zone-offset layout
        // used by RSS publication dates.
        gsonBuilder.setDateFormat("EEE, dd MMM yyyy HH:mm:ss Z");

        RequestXmlParserCreator parserCreator = new RequestXmlParserCreator(this);

        // Same-name lists let repeated sibling elements with one tag name fill one list field.
        return new GsonXmlBuilder()
                .setXmlParserCreator(parserCreator)
                .setSameNameLists(true)
                .setTreatNamespaces(true)
                .wrap(gsonBuilder)
                .create();
    }
}
