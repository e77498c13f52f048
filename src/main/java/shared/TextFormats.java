/*
 * Maps codes to Persian display strings. Worship type and unit index two parallel arrays, jens
 * picks a title, and account type names go through a switch. Any unknown code yields an empty
 * string.
 */
package shared;

/** Display names of worship types, their units and account types. */
public final class TextFormats {
    private static final String[] TYPES = {"", "نماز یومیه", "نماز آیات", "روزه", "قرآن"};
    private static final String[] UNITS = {"", "روز", "نماز", "روز", "جزء"};

    /**
     * Index 0 is an empty slot, and the range check keeps 0, negatives and 5 or more out of the
     * array. For example, type 4 gives TYPES[4] and type 7 gives "".
     */
    public static String worshipTypeLabel(int type) {
        return type > 0 && type < TYPES.length ? TYPES[type] : "";
    }

    /** The title before a deceased person's name: 1 man, 2 woman. */
    public static String deceasedLabel(int jens) {
        return jens == 1 ? "مرحوم " : jens == 2 ? "مرحومه " : "";
    }

    public static String unitLabel(int type) {
        return type > 0 && type < UNITS.length ? UNITS[type] : "";
    }

    public static String accountTypeName(String type) {
        // null is turned into "" first, because switching on a null String throws
        // NullPointerException.
        switch (type == null ? "" : type) {
            case "Operator": return "عبادت کننده";
            case "AdminA": return "مدیر اول";
            case "AdminB": return "مدیر دوم";
            case "AdminC": return "مدیر سوم";
            case "Senior": return "مدیر سیستم";
            case "WaitingType": return "در انتظار تایید";
            default: return "";
        }
    }
}
