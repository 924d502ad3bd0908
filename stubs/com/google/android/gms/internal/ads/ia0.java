// Stand-in for the ads adapter-initialization listener (Play services ads): declaration only, what the main menu needs to compile.
package com.google.android.gms.internal.ads;

public class ia0 {
    public ia0(int kind, Object target) {
    }
}
