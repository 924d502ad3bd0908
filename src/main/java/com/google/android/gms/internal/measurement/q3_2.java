package com.google.android.gms.internal.measurement;

/** Shrinker-merged string helpers of the app. */
public final class q3_2 {
    /** Appends text with each from replaced by to, then tail, to builder. */
    public static void n(String text, String from, String to, StringBuilder builder, String tail) {
        builder.append(text.replace(from, to)).append(tail);
    }

    /** Joins three strings, as in "key" + "=" + "value". */
    public static String i(String a, String b, String c) {
        return a + b + c;
    }
}
