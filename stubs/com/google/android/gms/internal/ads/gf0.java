// Stand-in for an ads future success result (Play services ads): declaration only, what MultiCallback needs to compile.
package com.google.android.gms.internal.ads;

import tasks.TaskResult;

public class gf0 {
    public gf0(int code, TaskResult result) {
    }
}
