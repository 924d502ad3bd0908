// Stand-in for androidx.preference.PreferenceInflater (AndroidX Preference): builds the
// preferences of an XML resource; a tag without a package is a class of androidx.preference.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public final class PreferenceInflater {
    private final Context context;
    private final PreferenceManager manager;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public PreferenceGroup inflate(XmlResourceParser parser) {
        // One entry per open tag: the group that the tag's children go into (null under a plain preference).
        ArrayList<PreferenceGroup> parents = new ArrayList<>();
        PreferenceGroup root = null;
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    // Every start tag becomes a preference, so an intent or extra tag, which
                    // AndroidX reads into its parent preference, fails here with InflateException
                    // because no such class exists.
                    Preference preference = create(parser.getName(), parser);
                    if (parents.isEmpty()) {
                        root = (PreferenceGroup) preference;
                    } else {
                        parents.get(parents.size() - 1).addPreference(preference);
                    }
                    parents.add(preference instanceof PreferenceGroup ? (PreferenceGroup) preference : null);
                } else if (type == XmlPullParser.END_TAG) {
                    parents.remove(parents.size() - 1);
                }
            }
        } catch (Exception e) {
            throw new InflateException(parser.getPositionDescription() + ": " + e.getMessage(), e);
        }
        root.onAttachedToHierarchy(manager);
        return root;
    }

    private Preference create(String name, AttributeSet attrs) throws ReflectiveOperationException {
        String className = name.indexOf('.') < 0 ? "androidx.preference." + name : name;
        return (Preference) Class.forName(className).getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
    }
}
