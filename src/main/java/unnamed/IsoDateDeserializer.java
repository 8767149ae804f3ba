/*
 * Gson deserializer that turns UTC timestamp strings into Date objects using one shared
 * SimpleDateFormat. It returns null when the text does not match the pattern.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class IsoDateDeserializer implements JsonDeserializer<Date>{

	/**
	 * The milliseconds and the Z are matched as literal text. A value ending in .123Z therefore
	 * fails to parse and gives null.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.getDefault());

    public IsoDateDeserializer() {
        // Each new instance sets the shared format to UTC while holding its lock, so parseDate
        // always reads times as UTC.
        synchronized (dateFormat) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseDate(json, typeOfT, context);
    }

    public Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        Date date = null;
        try {
            String asString = json.getAsString();
            // Responses are parsed on several network threads, and the format is not thread-safe.
            synchronized (dateFormat) {
                date = dateFormat.parse(asString);
            }
        } catch (ParseException pe) {
            // On a parse failure the stack trace is printed and null is returned as the field's
            // value.
            pe.printStackTrace();
        }
        return date;
    }
}
