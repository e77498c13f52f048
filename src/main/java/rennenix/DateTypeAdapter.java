package rennenix;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import q3.u_2;
import q3.v;

public final class DateTypeAdapter extends u_2 {

    public static final v FACTORY;

    public final ArrayList<DateFormat> formats;

    public DateTypeAdapter() {
        formats = new ArrayList();
        // The US format comes first because b always writes with formats.get(0), which keeps
        // output independent of the device locale.
        formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        Locale defaultLocale = Locale.getDefault();
        Locale usLocale = Locale.US;
        // The default-locale format is added only when it differs from US, to avoid a duplicate
        // entry.
        if (!defaultLocale.equals(usLocale)) {
            formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (s3.l_2.a >= 9) {
            formats.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", usLocale));
        }
    }

    @Override
    public final Object a(x3.a_2 in) {
        if (in.v() == 9) {
            in.r();
            return null;
        } else {
            String json = in.t();
            // DateFormat instances keep mutable state, so parsing and formatting share one lock on
            // this adapter.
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
                    if(false) throw new ParseException(null, 0);
                    // Parsing starts at index 0 of the string.
                    return u3.a_2.b(json, new ParsePosition(0));
                } catch (ParseException e) {
                    // The failing input string is carried in the thrown q3.s_2.
                    throw new q3.s_2(json, e);
                }
            }
        }
    }

    @Override
    public final void b(x3.b_2 out, Object value) throws IOException {
        Date value1 = (Date)value;
        synchronized (this) {
            if(value1 == null) { out.i(); return; }
            out.o(((DateFormat)this.formats.get(0)).format(value1));
        }
    }

    static {
        FACTORY = new v() {
            @Override
            public final <T> u_2<T> a(q3.h_2 gson, w3.a_2<T> type) {
                // The match is exact, so subclasses of Date do not get this adapter.
                return type.a == Date.class ? (u_2<T>) new DateTypeAdapter() : null;
            }
        };
    }
}
