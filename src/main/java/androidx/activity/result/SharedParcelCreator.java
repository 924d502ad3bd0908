/*
 * Rebuilds objects of thirty different types from Parcel data, and writes two of those types in a
 * field-tagged form. The integer given to the constructor picks the type. createFromParcel and
 * newArray both switch on that integer, so one number picks the same type in each, and any number
 * outside 0 to 28 falls through to MetadataRecord. Some branches pass the parcel to a type's own
 * constructor or read plain values in a fixed order. The rest walk tagged fields up to an end
 * position and then build the object from locals. The static writers a and b emit the field ids
 * that cases 23 and 28 read back, so each writer and its reader must change together.
 */
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentManager.LaunchedFragmentInfo;
import androidx.fragment.app.FragmentManagerState;
import androidx.fragment.app.FragmentState;
import androidx.versionedparcelable.ParcelImpl;

import kotlin.jvm.internal.Intrinsics;

import codes.CodedName;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.datepicker.n_2;

import com.google.android.gms.maps.model.BitmapDescriptor;

import identity.RequestOwner;

import java.util.ArrayList;

import com.google.android.gms.maps.model.MarkerOptions;

import measurement.AttributeValue;
import measurement.BinaryPayload;
import measurement.BinaryPayloadList;
import measurement.BundleHolder;
import measurement.ConditionalAttribute;
import measurement.EventData;
import measurement.MetadataRecord;
import measurement.EventParams;
import measurement.StampedText;
import measurement.TimedEntry;
import measurement.ValueList;

import parcelreading.ParcelReader;

import parcelwriting.ParcelWriter;

import remote.RemoteObject;
import remote.RemoteObjects;

import requests.RequestSettings;

/**
 * Parcelable creator shared by several types; the value of {@link #a} selects which type is built.
 */
public final class SharedParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and final afterward. Both switches read it, so a creator made
     * with 14 builds LatLng objects and LatLng arrays. Any value outside 0 to 28, such as -1 or
     * 29, yields MetadataRecord in both switches.
     */
    public final int a;

    /**
     * No range check is made here; type is only stored, and its meaning shows up later, when a
     * parcel is read or an array is made.
     */
    public SharedParcelCreator(int type) {
        this.a = type;
    }

    /**
     * Writes an EventData as one tagged object. Strings and the nested params go through helpers
     * that take a field id, while the timestamp is written by hand as a header followed by the raw
     * long. The ids 2, 3, 4 and 5 are the ones case 23 of createFromParcel reads and passes to the
     * EventData constructor in that order, so renumbering here breaks that reader. flags is passed
     * on only to the nested parcelable.
     */
    public static void a(EventData event, Parcel parcel, int flags) {
        // start is returned by beginObject and must reach endObject at the end, so every path
        // through the method has to end in that call for the object to be closed.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, event.name);
        ParcelWriter.writeParcelable(parcel, 3, event.params, flags);
        ParcelWriter.writeString(parcel, 4, event.origin);
        long timestamp = event.timestamp;
        // For a primitive field, the header carries the field id and the byte count of the value
        // that follows at once, here 8 for a long. Writing the value before its header would put
        // the bytes where the reader expects the next header.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(timestamp);
        ParcelWriter.endObject(parcel, start);
    }

    /**
     * Writes an AttributeValue in the tagged form that case 28 reads: version under id 1, name 2,
     * timestamp 3, the optional long 4, stringValue 6, origin 7 and the optional double 8. No
     * field 5 is written, so case 28 leaves its Float argument null for data coming from here. An
     * int header announces 4 bytes and a long or double header announces 8.
     */
    public static void b(AttributeValue value, Parcel parcel) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        int version = value.version;
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeString(parcel, 2, value.name);
        long timestamp = value.timestamp;
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(timestamp);
        Long longValue = value.longValue;
        // A null Long writes nothing for id 4, not even a header. The reader then never sees id 4
        // and keeps its null default, so a null value and a missing field come back the same way.
        if (longValue != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(longValue.longValue());
        }
        ParcelWriter.writeString(parcel, 6, value.stringValue);
        ParcelWriter.writeString(parcel, 7, value.origin);
        Double doubleValue = value.doubleValue;
        // Same pattern as the Long: a null Double leaves id 8 out entirely. A value of 2.5 is
        // written as a header for id 8 with size 8, followed by the 8 bytes of the double.
        if (doubleValue != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(doubleValue.doubleValue());
        }
        ParcelWriter.endObject(parcel, start);
    }

    /**
     * Picks a branch by a and reads one object starting at the parcel's current position. In the
     * tagged branches, readObjectEnd fixes where the object stops, and the loop reads fields until
     * dataPosition reaches that point. In the positional branches, the reads must match the
     * writer's order exactly, because nothing in the data tells one value from the next.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.a) {
            // ActivityResult, BackStackRecordState, BackStackState, FragmentState and ParcelImpl
            // all read themselves through a constructor that takes the parcel, so their layout
            // lives in those classes.
            case 0:
                return new ActivityResult(parcel);
            case 1: {
                // The parameter check runs before any read, so a null parcel fails here with the
                // Kotlin null-check exception, not inside readParcelable.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender is required. checkNotNull throws if readParcelable returned
                // null, so a parcel that carries a null sender first can never yield a request.
                Intrinsics.checkNotNull(parcelable);
                // Java evaluates arguments left to right, so the Intent is read before the two
                // ints, and the first int read becomes the third argument. This order has to match
                // the writer. A null Intent is accepted and passed through unchanged.
                return new IntentSenderRequest((IntentSender) parcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 2:
                return new androidx.fragment.app.BackStackRecordState(parcel);
            case 3:
                return new androidx.fragment.app.BackStackState(parcel);
            case 4: {
                // Two plain reads with no field ids, string then int. A writer that added a value
                // in front would shift both, so the order is the whole format here.
                LaunchedFragmentInfo info = new LaunchedFragmentInfo();
                info.who = parcel.readString();
                info.requestCode = parcel.readInt();
                return info;
            }
            case 5: {
                FragmentManagerState state = new FragmentManagerState();
                state.primaryNavActiveWho = null;
                state.backStackStateKeys = new ArrayList<>();
                state.backStackStates = new ArrayList<>();
                // The values set just above are replaced by these positional reads, in this
                // sequence: active, added, the back stack array, the index, the primary navigation
                // id, the state keys, the states, then the launched fragments. Swapping any two
                // lines would hand one field's bytes to another reader.
                state.active = parcel.createStringArrayList();
                state.added = parcel.createStringArrayList();
                state.backStack = parcel.createTypedArray(androidx.fragment.app.BackStackRecordState.CREATOR);
                state.backStackIndex = parcel.readInt();
                state.primaryNavActiveWho = parcel.readString();
                state.backStackStateKeys = parcel.createStringArrayList();
                state.backStackStates = parcel.createTypedArrayList(androidx.fragment.app.BackStackState.CREATOR);
                state.launchedFragments = parcel.createTypedArrayList(LaunchedFragmentInfo.CREATOR);
                return state;
            }
            case 6:
                return new FragmentState(parcel);
            case 7: {
                // readObjectEnd gives the position where this object's fields stop. If the loop
                // reads nothing, the starting values stand, so an empty object gives duration
                // Long.MAX_VALUE, mode 0, enabled false and a null owner.
                int end = ParcelReader.readObjectEnd(parcel);
                RequestOwner owner = null;
                int mode = 0;
                boolean enabled = false;
                long duration = Long.MAX_VALUE;
                // Each pass reads one header and then one field. The loop only ends if every
                // branch, including skipField, moves the position forward.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header int to char keeps only its low 16 bits, which the
                    // branches use as the field id. A header of 0x10001 therefore has id 1. The
                    // whole header, not just the id, is then passed to the reader.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        duration = ParcelReader.readLong(parcel, header);
                    } else if (fieldId == 2) {
                        mode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        enabled = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        owner = (RequestOwner) ParcelReader.readParcelable(parcel, header, RequestOwner.CREATOR);
                    }
                }
                // Every tagged branch in this method follows the same shape: readObjectEnd, a loop
                // up to end, then checkEnd with that same end before the object is built.
                ParcelReader.checkEnd(parcel, end);
                // A repeated id overwrites the earlier value, so if id 2 appears twice, the mode
                // read last is the one used.
                return new RequestSettings(duration, mode, enabled, owner);
            }
            case 8: {
                // The four parcelables are read as start, end month, open-at, then validator. The
                // constructor, however, takes the validator third and open-at fourth, so the
                // locals keep the read order and the call reorders them. firstDay is read last and
                // passed last.
                n_2 start = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                n_2 endMonth = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                n_2 openAt = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                com.google.android.material.datepicker.d validator = (com.google.android.material.datepicker.d) parcel.readParcelable(com.google.android.material.datepicker.d.class.getClassLoader());
                int firstDay = parcel.readInt();
                return new com.google.android.material.datepicker.b_2(start, endMonth, validator, openAt, firstDay);
            }
            case 9:
                // The whole payload is one long, so the object is made directly from it.
                return new com.google.android.material.datepicker.d(parcel.readLong());
            case 10:
                // The two ints are read left to right, so the first int in the parcel becomes the
                // first argument of n_2.a.
                return n_2.a(parcel.readInt(), parcel.readInt());
            case 11: {
                // Byte flags start at -1 and keep that value for any id the parcel lacks. mapType
                // and colorScheme start at 0, and the zoom limits, bounds, background color and
                // map id start at null.
                int end = ParcelReader.readObjectEnd(parcel);
                int mapType = 0;
                int colorScheme = 0;
                byte flag2 = -1;
                byte flag3 = -1;
                CameraPosition camera = null;
                byte flag6 = -1;
                byte flag7 = -1;
                byte flag8 = -1;
                byte flag9 = -1;
                byte flag10 = -1;
                byte flag11 = -1;
                byte flag12 = -1;
                byte flag14 = -1;
                byte flag15 = -1;
                byte flag19 = -1;
                Float minZoom = null;
                Float maxZoom = null;
                LatLngBounds bounds = null;
                Integer backgroundColor = null;
                String mapId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1, 13 and 22, and any id above 23, have no case and go to skipField.
                    switch ((char) header) {
                        case 2:
                            flag2 = ParcelReader.readByte(parcel, header);
                            break;
                        case 3:
                            flag3 = ParcelReader.readByte(parcel, header);
                            break;
                        case 4:
                            mapType = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            camera = (CameraPosition) ParcelReader.readParcelable(parcel, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            flag6 = ParcelReader.readByte(parcel, header);
                            break;
                        case 7:
                            flag7 = ParcelReader.readByte(parcel, header);
                            break;
                        case 8:
                            flag8 = ParcelReader.readByte(parcel, header);
                            break;
                        case 9:
                            flag9 = ParcelReader.readByte(parcel, header);
                            break;
                        case 10:
                            flag10 = ParcelReader.readByte(parcel, header);
                            break;
                        case 11:
                            flag11 = ParcelReader.readByte(parcel, header);
                            break;
                        case 12:
                            flag12 = ParcelReader.readByte(parcel, header);
                            break;
                        case 14:
                            flag14 = ParcelReader.readByte(parcel, header);
                            break;
                        case 15:
                            flag15 = ParcelReader.readByte(parcel, header);
                            break;
                        case 16:
                            minZoom = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 17:
                            maxZoom = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 18:
                            bounds = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            flag19 = ParcelReader.readByte(parcel, header);
                            break;
                        case 20: {
                            // The background color is optional. A size of 0 gives null, so a
                            // missing color differs from color 0. Any other size is checked
                            // against the 4 bytes of an int before the int is read.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                backgroundColor = null;
                                break;
                            }
                            ParcelReader.checkSize(parcel, size, 4);
                            backgroundColor = Integer.valueOf(parcel.readInt());
                            break;
                        }
                        case 21:
                            mapId = ParcelReader.readString(parcel, header);
                            break;
                        case 23:
                            colorScheme = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // A fresh GoogleMapOptions has z, K, L, M, O and P set first. Each of them is
                // assigned again from the decoded locals below, so the result depends only on the
                // parcel and the starting values above.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
                googleMapOptions.z = -1;
                googleMapOptions.K = null;
                googleMapOptions.L = null;
                googleMapOptions.M = null;
                googleMapOptions.O = null;
                googleMapOptions.P = null;
                // Each byte flag is passed through e5_2.y before it is stored. A flag the parcel
                // did not carry reaches that call as -1.
                googleMapOptions.x = e5_2.y(flag2);
                googleMapOptions.y = e5_2.y(flag3);
                googleMapOptions.z = mapType;
                googleMapOptions.A = camera;
                googleMapOptions.B = e5_2.y(flag6);
                googleMapOptions.C = e5_2.y(flag7);
                googleMapOptions.D = e5_2.y(flag8);
                googleMapOptions.E = e5_2.y(flag9);
                googleMapOptions.F = e5_2.y(flag10);
                googleMapOptions.G = e5_2.y(flag11);
                googleMapOptions.H = e5_2.y(flag12);
                googleMapOptions.I = e5_2.y(flag14);
                googleMapOptions.J = e5_2.y(flag15);
                googleMapOptions.K = minZoom;
                googleMapOptions.L = maxZoom;
                googleMapOptions.M = bounds;
                googleMapOptions.N = e5_2.y(flag19);
                googleMapOptions.O = backgroundColor;
                googleMapOptions.P = mapId;
                googleMapOptions.Q = colorScheme;
                return googleMapOptions;
            }
            case 12: {
                // CameraPosition: target is id 2, zoom 3, tilt 4 and bearing 5. The floats start
                // at 0 and target at null, and the constructor takes them in that same id order.
                int end = ParcelReader.readObjectEnd(parcel);
                float zoom = 0.0f;
                float bearing = 0.0f;
                LatLng target = null;
                float tilt = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        target = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId == 3) {
                        zoom = ParcelReader.readFloat(parcel, header);
                    } else if (fieldId == 4) {
                        tilt = ParcelReader.readFloat(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bearing = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            case 13: {
                // southwest is id 2 and northeast is id 3. A corner missing from the parcel stays
                // null and is passed to the constructor as null.
                int end = ParcelReader.readObjectEnd(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        southwest = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        northeast = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new LatLngBounds(southwest, northeast);
            }
            case 14: {
                int end = ParcelReader.readObjectEnd(parcel);
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // Doubles are read by hand: checkFieldSize is told the field must be 8
                        // bytes, and then readDouble takes them straight from the parcel. Missing
                        // coordinates stay 0.0, so an empty object builds a LatLng from 0.0 and
                        // 0.0.
                        ParcelReader.checkFieldSize(parcel, header, 8);
                        latitude = parcel.readDouble();
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        ParcelReader.checkFieldSize(parcel, header, 8);
                        longitude = parcel.readDouble();
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new LatLng(latitude, longitude);
            }
            case 15: {
                // The locals hold what the parcel carried, and ids that are absent keep these
                // starting values, for example alpha 1.0, infoAnchorU 0.5, the other anchors 0.0
                // and every flag false. Ids 1 and 16 have no case and are skipped.
                int end = ParcelReader.readObjectEnd(parcel);
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                int collisionMode = 0;
                int viewType = 0;
                float alpha = 1.0f;
                float infoAnchorU = 0.5f;
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                IBinder viewBinder = null;
                float rotation = 0.0f;
                float infoAnchorV = 0.0f;
                float zIndex = 0.0f;
                String description = null;
                float altitude = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            position = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            title = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            snippet = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            iconBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 6:
                            anchorU = ParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            anchorV = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            draggable = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flat = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            rotation = ParcelReader.readFloat(parcel, header);
                            break;
                        case 12:
                            infoAnchorU = ParcelReader.readFloat(parcel, header);
                            break;
                        case 13:
                            infoAnchorV = ParcelReader.readFloat(parcel, header);
                            break;
                        case 14:
                            alpha = ParcelReader.readFloat(parcel, header);
                            break;
                        case 15:
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        case 17:
                            collisionMode = ParcelReader.readInt(parcel, header);
                            break;
                        case 18:
                            viewBinder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 19:
                            viewType = ParcelReader.readInt(parcel, header);
                            break;
                        case 20:
                            description = ParcelReader.readString(parcel, header);
                            break;
                        case 21:
                            altitude = ParcelReader.readFloat(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The marker's fields get values here, and the assignments from the locals below
                // replace each one set in this group. Each of these fields therefore ends up with
                // either the parcel's value or the local's starting value.
                MarkerOptions marker = new MarkerOptions(0);
                marker.anchorU = 0.5f;
                marker.anchorV = 1.0f;
                marker.visible = true;
                marker.flat = false;
                marker.rotation = 0.0f;
                marker.infoWindowAnchorU = 0.5f;
                marker.infoWindowAnchorV = 0.0f;
                marker.alpha = 1.0f;
                marker.collisionMode = 0;
                marker.position = position;
                marker.title = title;
                marker.snippet = snippet;
                // A missing icon binder leaves the icon null; otherwise the binder is wrapped and
                // tagged with 1 for BitmapDescriptor.
                if (iconBinder == null) {
                    marker.icon = null;
                } else {
                    RemoteObject remoteIcon = RemoteObjects.fromBinder(iconBinder);
                    marker.icon = new BitmapDescriptor(remoteIcon, 1);
                }
                marker.anchorU = anchorU;
                marker.anchorV = anchorV;
                marker.draggable = draggable;
                marker.visible = visible;
                marker.flat = flat;
                marker.rotation = rotation;
                marker.infoWindowAnchorU = infoAnchorU;
                marker.infoWindowAnchorV = infoAnchorV;
                marker.alpha = alpha;
                marker.zIndex = zIndex;
                marker.viewType = viewType;
                marker.collisionMode = collisionMode;
                // Only the RemoteObject returned by fromBinder is tested for null. A non-null one
                // is unwrapped and cast to View, and the cast throws ClassCastException if the
                // unwrapped object is not a View.
                RemoteObject remoteView = RemoteObjects.fromBinder(viewBinder);
                marker.iconView = remoteView == null ? null : (View) RemoteObjects.unwrap(remoteView);
                marker.description = description;
                marker.altitude = altitude;
                return marker;
            }
            case 16:
                return new ParcelImpl(parcel);
            case 17: {
                // name is id 1 and code is id 2, but the constructor takes code first. An empty
                // object gives code 0 and a null name.
                int end = ParcelReader.readObjectEnd(parcel);
                String name = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        name = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        code = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new CodedName(code, name);
            }
            case 18: {
                // Ids 1 to 12 each map to one constructor argument, and any other id is skipped.
                // photoUrl is decoded with Uri.CREATOR and scopes as a typed list with
                // Scope.CREATOR. Both stay null when absent, as do all the strings, while
                // versionCode and expirationTime stay 0.
                int end = ParcelReader.readObjectEnd(parcel);
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedId = null;
                ArrayList scopes = null;
                String givenName = null;
                String familyName = null;
                long expirationTime = 0L;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            id = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            idToken = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            email = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            displayName = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            photoUrl = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            expirationTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            obfuscatedId = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = ParcelReader.readString(parcel, header);
                            break;
                        case 12:
                            familyName = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
            }
            case 19: {
                // The int under id 2 becomes the first constructor argument, followed by the longs
                // from ids 1 and 3. A parcel with id 1 = 10, id 2 = 3 and id 3 = 20 gives
                // TimedEntry(3, 10, 20).
                int end = ParcelReader.readObjectEnd(parcel);
                long field1 = 0L;
                long field3 = 0L;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readLong(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field3 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new TimedEntry(field2, field1, field3);
            }
            case 20: {
                // Eleven fields with ids 2 to 12, passed to the constructor in id order. Id 4
                // nests an AttributeValue, and ids 8, 10 and 12 each nest an EventData, each
                // decoded by that type's CREATOR. Strings and nested objects default to null,
                // longs to 0 and field6 to false.
                int end = ParcelReader.readObjectEnd(parcel);
                String field2 = null;
                String field3 = null;
                AttributeValue field4 = null;
                String field7 = null;
                EventData field8 = null;
                EventData field10 = null;
                EventData field12 = null;
                long field5 = 0L;
                long field9 = 0L;
                long field11 = 0L;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = (AttributeValue) ParcelReader.readParcelable(parcel, header, AttributeValue.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = (EventData) ParcelReader.readParcelable(parcel, header, EventData.CREATOR);
                            break;
                        case 9:
                            field9 = ParcelReader.readLong(parcel, header);
                            break;
                        case 10:
                            field10 = (EventData) ParcelReader.readParcelable(parcel, header, EventData.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            field12 = (EventData) ParcelReader.readParcelable(parcel, header, EventData.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ConditionalAttribute(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            case 21: {
                // A BundleHolder takes at most one bundle. If its id appears twice, the later
                // bundle replaces the earlier one, and with no such id the holder gets null.
                int end = ParcelReader.readObjectEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 holds the bundle here, while EventParams in the next case uses
                    // field 2; the ids are not interchangeable.
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new BundleHolder(bundle);
            }
            case 22: {
                int end = ParcelReader.readObjectEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Every id except 2 is skipped, so without id 2 the EventParams is built with
                    // a null bundle.
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new EventParams(bundle);
            }
            case 23: {
                // Reads what method a writes: id 2 string, 3 EventParams through
                // EventParams.CREATOR, 4 string and 5 long, passed to the constructor in that
                // order. An event written with timestamp 42 carries id 5 with size 8 and reads 42
                // back into field5.
                int end = ParcelReader.readObjectEnd(parcel);
                long field5 = 0L;
                String field2 = null;
                EventParams field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = (EventParams) ParcelReader.readParcelable(parcel, header, EventParams.CREATOR);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field5 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new EventData(field2, field3, field4, field5);
            }
            case 24: {
                // The arguments go in reverse id order: the int from id 3 first, the long from id
                // 2 second, the string from id 1 last. Ids 1 = "x", 2 = 7 and 3 = 4 give
                // StampedText(4, 7, "x").
                int end = ParcelReader.readObjectEnd(parcel);
                int field3 = 0;
                long field2 = 0L;
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readLong(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field3 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new StampedText(field3, field2, field1);
            }
            case 25: {
                // Seven fields with ids 1 to 7, passed to the constructor in id order. The byte
                // array, strings and bundle stay null when absent, and the numbers stay 0.
                int end = ParcelReader.readObjectEnd(parcel);
                byte[] field2 = null;
                String field3 = null;
                Bundle field4 = null;
                String field7 = null;
                long field1 = 0L;
                long field6 = 0L;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new BinaryPayload(field1, field2, field3, field4, field5, field6, field7);
            }
            case 26: {
                int end = ParcelReader.readObjectEnd(parcel);
                // Only id 1 is used, read as a list of Integers. With no id 1, the ValueList
                // receives null rather than an empty list.
                ArrayList values = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        values = ParcelReader.readIntegerList(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ValueList(values);
            }
            case 27: {
                int end = ParcelReader.readObjectEnd(parcel);
                // Id 1 is a typed list whose elements are decoded one by one with
                // BinaryPayload.CREATOR. If it is absent, the list passed on is null.
                ArrayList payloads = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        payloads = ParcelReader.readTypedList(parcel, header, BinaryPayload.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new BinaryPayloadList(payloads);
            }
            case 28: {
                // Reads the layout that method b writes. Long, Float and Double stay null when
                // their ids are absent, and id 5 is never written by b, so for b's data field5 is
                // always null. The int field1 and long field3 default to 0.
                int end = ParcelReader.readObjectEnd(parcel);
                String field2 = null;
                Long field4 = null;
                Float field5 = null;
                String field6 = null;
                String field7 = null;
                Double field8 = null;
                long field3 = 0L;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readLong(parcel, header);
                            break;
                        case 4: {
                            // A present field of size 0 also means null. Any other size is checked
                            // against 8 before readLong consumes eight bytes.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field4 = null;
                                break;
                            }
                            ParcelReader.checkSize(parcel, size, 8);
                            field4 = Long.valueOf(parcel.readLong());
                            break;
                        }
                        case 5:
                            field5 = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8: {
                            // Same handling for the Double under id 8: a size of 0 gives null, and
                            // otherwise 8 bytes are expected and read with readDouble.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field8 = null;
                                break;
                            }
                            ParcelReader.checkSize(parcel, size, 8);
                            field8 = Double.valueOf(parcel.readDouble());
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new AttributeValue(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            default: {
                // Reached for a = 29 and for every other value outside 0 to 28. Strings for ids
                // 25, 26, 31 and 36 start as the empty string, while the other strings and the
                // list start as null. An absent id 25 and an absent id 2 therefore give different
                // values.
                int end = ParcelReader.readObjectEnd(parcel);
                boolean field10 = false;
                int field15 = 0;
                boolean field18 = false;
                boolean field28 = false;
                int field32 = 0;
                int field38 = 0;
                long field6 = 0L;
                long field7 = 0L;
                long field14 = 0L;
                long field22 = 0L;
                long field29 = 0L;
                long field34 = 0L;
                long field37 = 0L;
                String field25 = "";
                String field26 = "";
                String field31 = "";
                String field36 = "";
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                Boolean field21 = null;
                ArrayList field23 = null;
                String field27 = null;
                String field35 = null;
                // Starting values other than zero: id 30 starts at 100, ids 9 and 16 at true, and
                // id 11 at -2147483648, the smallest int widened to long. The record receives
                // these values when the parcel lacks those ids.
                int field30 = 100;
                boolean field9 = true;
                boolean field16 = true;
                long field11 = -2147483648L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1, 13, 17, 19, 20, 24 and 33, and any id above 38, have no case and are
                    // skipped.
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readLong(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            field12 = ParcelReader.readString(parcel, header);
                            break;
                        case 14:
                            field14 = ParcelReader.readLong(parcel, header);
                            break;
                        case 15:
                            field15 = ParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            field16 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            field18 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 21: {
                            // Id 21 is a nullable Boolean stored as an int. A size of 0 gives
                            // null; otherwise the 4-byte int is read, and any nonzero value, such
                            // as 1 or -1, becomes true.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field21 = null;
                                break;
                            }
                            ParcelReader.checkSize(parcel, size, 4);
                            field21 = Boolean.valueOf(parcel.readInt() != 0);
                            break;
                        }
                        case 22:
                            field22 = ParcelReader.readLong(parcel, header);
                            break;
                        case 23:
                            field23 = ParcelReader.readStringList(parcel, header);
                            break;
                        case 25:
                            field25 = ParcelReader.readString(parcel, header);
                            break;
                        case 26:
                            field26 = ParcelReader.readString(parcel, header);
                            break;
                        case 27:
                            field27 = ParcelReader.readString(parcel, header);
                            break;
                        case 28:
                            field28 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 29:
                            field29 = ParcelReader.readLong(parcel, header);
                            break;
                        case 30:
                            field30 = ParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            field31 = ParcelReader.readString(parcel, header);
                            break;
                        case 32:
                            field32 = ParcelReader.readInt(parcel, header);
                            break;
                        case 34:
                            field34 = ParcelReader.readLong(parcel, header);
                            break;
                        case 35:
                            field35 = ParcelReader.readString(parcel, header);
                            break;
                        case 36:
                            field36 = ParcelReader.readString(parcel, header);
                            break;
                        case 37:
                            field37 = ParcelReader.readLong(parcel, header);
                            break;
                        case 38:
                            field38 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The constructor takes thirty-one values in ascending id order, leaving out ids
                // that have no case, so each argument's position follows its id.
                return new MetadataRecord(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12,
                        field14, field15, field16, field18, field21, field22, field23, field25, field26, field27, field28, field29,
                        field30, field31, field32, field34, field35, field36, field37, field38);
            }
        }
    }

    /**
     * Uses the same mapping from a to type as createFromParcel, including the fallback for values
     * outside 0 to 28, so the two switches must stay in step. size goes straight to the array
     * creation, so 0 gives an empty array and a negative size throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.a) {
            case 0:
                return new ActivityResult[size];
            case 1:
                return new IntentSenderRequest[size];
            case 2:
                return new androidx.fragment.app.BackStackRecordState[size];
            case 3:
                return new androidx.fragment.app.BackStackState[size];
            case 4:
                return new LaunchedFragmentInfo[size];
            case 5:
                return new FragmentManagerState[size];
            case 6:
                return new FragmentState[size];
            case 7:
                return new RequestSettings[size];
            case 8:
                return new com.google.android.material.datepicker.b_2[size];
            case 9:
                return new com.google.android.material.datepicker.d[size];
            case 10:
                return new n_2[size];
            case 11:
                return new GoogleMapOptions[size];
            case 12:
                return new CameraPosition[size];
            case 13:
                return new LatLngBounds[size];
            case 14:
                return new LatLng[size];
            case 15:
                return new MarkerOptions[size];
            case 16:
                return new ParcelImpl[size];
            case 17:
                return new CodedName[size];
            case 18:
                return new GoogleSignInAccount[size];
            case 19:
                return new TimedEntry[size];
            case 20:
                return new ConditionalAttribute[size];
            case 21:
                return new BundleHolder[size];
            case 22:
                return new EventParams[size];
            case 23:
                return new EventData[size];
            case 24:
                return new StampedText[size];
            case 25:
                return new BinaryPayload[size];
            case 26:
                return new ValueList[size];
            case 27:
                return new BinaryPayloadList[size];
            case 28:
                return new AttributeValue[size];
            // Values outside 0 to 28 give MetadataRecord arrays, matching the default branch of
            // createFromParcel.
            default:
                return new MetadataRecord[size];
        }
    }
}
