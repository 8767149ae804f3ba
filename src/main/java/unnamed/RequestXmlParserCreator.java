/*
 * Gives gson-xml a new pull parser from a freshly obtained XmlPullParserFactory on every call, so
 * no two parses share parser state.
 */
package unnamed;

import com.evnedor.dolly_android.utils.GsonXMLRequest;
import com.stanfy.gsonxml.XmlParserCreator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Gives GsonXMLRequest's gson-xml a fresh pull parser for each response.
 */
public class RequestXmlParserCreator implements XmlParserCreator {
    final GsonXMLRequest request;

    public RequestXmlParserCreator(GsonXMLRequest request) {
        this.request = request;
    }

    @Override
    public XmlPullParser createParser() {
        try {
            return XmlPullParserFactory.newInstance().newPullParser();
        } catch (XmlPullParserException e) {
            // createParser declares no checked exceptions, so a factory failure is rethrown
            // unchecked to whoever asked for the parser.
            throw new RuntimeException(e);
        }
    }
}
