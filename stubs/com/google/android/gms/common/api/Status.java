// Stand-in for com.google.android.gms.common.api.Status (Play services base): declaration only, what TaggedHolder.kt needs to compile.
package com.google.android.gms.common.api;

public class Status {
}
