// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play services auth): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.util.ArrayList;

public class GoogleSignInAccount {
    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, ArrayList grantedScopes,
            String givenName, String familyName) {
    }
}
