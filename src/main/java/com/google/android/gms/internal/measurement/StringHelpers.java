package com.google.android.gms.internal.measurement;

/** String helpers that the map screens and the database code share. */
public final class StringHelpers {
    /** Appends text with each from replaced by to, then tail, to builder. */
    public static void appendReplaced(String text, String from, String to, StringBuilder builder, String tail) {
        // String.replace matches from literally, not as a regex: "a.b" with "." to "-" gives
        // "a-b".
        builder.append(text.replace(from, to)).append(tail);
    }

    /** Joins three strings, as in "key" + "=" + "value". */
    public static String concat(String a, String b, String c) {
        // A null argument is joined as the text "null".
        return a + b + c;
    }
}
