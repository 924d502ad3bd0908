// Stand-in for androidx.core.view.GravityCompat (AndroidX core): the START gravity.
package androidx.core.view;

public final class GravityCompat {
    public static final int START = 8388611;
}
