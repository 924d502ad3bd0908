// Stand-in for com.google.firebase.FirebaseApp: the default app, its database URL option read from
// the string resources by name, and its components (App Check and its Play Integrity provider).
package firebase;

import android.content.Context;

import app.firebase.TaggedHolder;

import consent.ConsentState;
import settings.SettingsComponent;

public final class AppInstance {
    private static AppInstance instance;

    public final String databaseUrl;
    private final ConsentState appCheck = new ConsentState(this);

    private AppInstance(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            // Options are read from string resources by name through the library's own resource reader.
            instance = new AppInstance(new TaggedHolder(context, 0).getStringResource("firebase_database_url"));
        }
    }

    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** Data collection is on by default. */
    public boolean isEnabled() {
        return true;
    }

    public Object get(Class<?> component) {
        if (component == ConsentState.class) {
            return appCheck;
        }
        if (component == SettingsComponent.class) {
            // New on every call, whereas FirebaseApp shares one component.
            return new SettingsComponent();
        }
        throw new IllegalArgumentException("No component " + component.getName());
    }
}
