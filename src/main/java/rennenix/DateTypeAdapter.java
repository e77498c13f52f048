/*
 * Gson adapter for java.util.Date that writes dates as text in a fixed US format and reads them by
 * trying a list of date formats in turn, then falling back to ISO 8601. The formats list is built
 * once per adapter. Both read and write lock on the adapter because DateFormat objects keep
 * mutable state and are not safe to share across threads.
 */
package rennenix;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class DateTypeAdapter extends TypeAdapter {

    public static final TypeAdapterFactory FACTORY;

    public final ArrayList<DateFormat> formats;

    public DateTypeAdapter() {
        formats = new ArrayList();
        // The US format comes first because write always uses formats.get(0), which keeps
        // output independent of the device locale.
        formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
        Locale defaultLocale = Locale.getDefault();
        Locale usLocale = Locale.US;
        // The device-locale format is added only when the device locale differs from US, so a US
        // device does not try the same format twice.
        if (!defaultLocale.equals(usLocale)) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
        if (JavaVersion.getMajorJavaVersion() >= 9) {
            formats.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", usLocale));
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String json = in.nextString();
            // DateFormat.parse throws ParseException when it cannot parse the text from its start,
            // and that sends the loop on to the next format; an ISO 8601 string with a T separator
            // fails every listed format and reaches ISO8601Utils.
            synchronized(this) {
                // try each known format first, then fall back to the ISO 8601 parser
                for (DateFormat format : this.formats) {
                    try {
                        return format.parse(json);
                    } catch (ParseException pe) {
                        continue;
                    }
                }
                try {
                    return ISO8601Utils.parse(json, new ParsePosition(0));
                } catch (ParseException e) {
                    // The failing input string is carried in the thrown JsonSyntaxException.
                    throw new JsonSyntaxException(json, e);
                }
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Date value1 = (Date)value;
        synchronized (this) {
            if(value1 == null) { out.nullValue(); return; }
            out.value(this.formats.get(0).format(value1));
        }
    }

    static {
        FACTORY = new TypeAdapterFactory() {
            @Override
            public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                // Only the exact Date class matches here; a subclass of Date gets null from this
                // factory and is left to other adapters.
                return type.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
            }
        };
    }
}
