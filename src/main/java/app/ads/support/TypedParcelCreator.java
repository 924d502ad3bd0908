/*
 * Turns parcels back into objects of thirteen types, chosen by type, acting as the
 * Parcelable.Creator for each. Every branch of createFromParcel follows one pattern. It reads the
 * end position of the object, then loops reading an int header, takes the field id from that
 * header, and hands the header to the matching ParcelReader call while skipping unknown ids. It
 * then calls checkEnd and passes the collected values to the type's constructor. newArray picks
 * the array element type from the same type values, so both switches must stay in step when a type
 * is added or renumbered.
 */
package app.ads.support;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcelreading.ParcelReader;

import app.ads.support.b3_2;
import app.ads.support.c2_2;
import app.ads.support.c3_2;
import app.ads.support.d3_2;
import app.ads.support.e3;
import app.ads.support.k2_2;
import app.ads.support.o0_2;
import app.ads.support.s2_2;
import app.ads.support.t2_2;
import app.ads.support.u2_2;
import app.ads.support.w1_2;
import app.ads.support.w2;
import app.ads.support.y2_2;

/**
 * Reads one of several parcelable types, chosen by {@link #type}, from its field-tagged parcel form.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. Values 0 to 11 each select one type, and every other int, negative
     * ones included, selects e3 in both methods.
     */
    public final int type;

    /**
     * No check is made on type, so an unknown value builds e3 objects rather than failing.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Picks the branch by type and reads one object starting at the parcel's current position.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads only until end, so data after this object in the same parcel is left for
        // the caller. A field id that appears twice is read twice and the later value wins. An id
        // that never appears leaves its local at null, 0 or false.
        switch (this.type) {
            // Builds o0_2 from the strings at ids 1 and 2, passed in that order. A parcel with
            // neither field gives o0_2(null, null).
            case 0: {
                // readObjectEnd is called before any field so that end marks where this object's
                // fields stop; the loop condition compares dataPosition against it.
                int end = ParcelReader.readObjectEnd(parcel);
                String stringField1 = null;
                String stringField2 = null;
                // The loop runs while the position is before end, handling one field per pass.
                while (parcel.dataPosition() < end) {
                    // The header is read as a plain int and passed whole to every ParcelReader
                    // call, so the reader works out from it how much of the parcel the field
                    // takes.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field id. For example, a
                    // header of 0x00080002 gives id 2, whatever the high bits hold.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 2) {
                        // Ids this type does not know go to skipField with their header, so readers
                        // written for fewer fields still step over newer ones.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        stringField2 = ParcelReader.readString(parcel, header);
                    }
                }
                // checkEnd is called with end once the loop stops, so every branch sends its final
                // position through the same check before building its object.
                ParcelReader.checkEnd(parcel, end);
                return new o0_2(stringField1, stringField2);
            }
            // Reads only id 2, an int. Id 1 and every other id are skipped, and a missing id 2
            // leaves 0. The default branch reads the same single field but builds e3 instead of
            // c2_2.
            case 1: {
                int end = ParcelReader.readObjectEnd(parcel);
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The same low-16-bit id test as the other cases, done inline without a local.
                    if (((char) header) == 2) {
                        intField2 = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipField(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new c2_2(intField2);
            }
            // Builds w1_2 from five ids. Id 4 is itself a w1_2, read through w1_2.CREATOR, so one
            // w1_2 can hold another nested inside it.
            case 2: {
                int end = ParcelReader.readObjectEnd(parcel);
                String stringField2 = null;
                String stringField3 = null;
                w1_2 parcelableField4 = null;
                IBinder binderField5 = null;
                // intField1 is declared after the strings but is still the first constructor
                // argument.
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        stringField2 = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 3) {
                        stringField3 = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 4) {
                        // readParcelable gets the header and a creator and returns Object, which
                        // is cast here, so the creator passed must build the cast type.
                        parcelableField4 = (w1_2) ParcelReader.readParcelable(parcel, header, w1_2.CREATOR);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // Id 5 holds a binder rather than plain data and is read with readBinder;
                        // without it binderField5 stays null.
                        binderField5 = ParcelReader.readBinder(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Arguments follow id order, 1 to 5.
                return new w1_2(intField1, stringField2, stringField3, parcelableField4, binderField5);
            }
            // Builds k2_2 from two int ids and one string id; the constructor takes them in id
            // order 1, 2, 3.
            case 3: {
                int end = ParcelReader.readObjectEnd(parcel);
                String stringField3 = null;
                int intField1 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        intField2 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        stringField3 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new k2_2(intField1, intField2, stringField3);
            }
            // Builds s2_2. Id 3 is a nested y2_2, the same type case 8 builds, read here through
            // y2_2.CREATOR.
            case 4: {
                int end = ParcelReader.readObjectEnd(parcel);
                int intField2 = 0;
                String stringField1 = null;
                y2_2 parcelableField3 = null;
                int intField4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = ParcelReader.readString(parcel, header);
                    } else if (fieldId == 2) {
                        intField2 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        parcelableField3 = (y2_2) ParcelReader.readParcelable(parcel, header, y2_2.CREATOR);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intField4 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Constructor arguments follow id order: string 1, int 2, y2_2 3, int 4.
                return new s2_2(stringField1, intField2, parcelableField3, intField4);
            }
            // Builds t2_2 from the int ids 1 and 2; both default to 0 when absent.
            case 5: {
                int end = ParcelReader.readObjectEnd(parcel);
                int intField1 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intField2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new t2_2(intField1, intField2);
            }
            // Builds u2_2 from one string, so an object with no id 15 gives u2_2(null).
            case 6: {
                int end = ParcelReader.readObjectEnd(parcel);
                String stringField15 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 15 is read; ids 1 to 14 and any others go to skipField.
                    if (((char) header) == 15) {
                        stringField15 = ParcelReader.readString(parcel, header);
                    } else {
                        ParcelReader.skipField(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new u2_2(stringField15);
            }
            // Builds w2 from the three boolean ids 2, 3 and 4. Id 1 is not read and goes to
            // skipField like any other unknown id.
            case 7: {
                int end = ParcelReader.readObjectEnd(parcel);
                boolean flagField2 = false;
                boolean flagField3 = false;
                boolean flagField4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        flagField2 = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        flagField3 = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flagField4 = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The three flags are passed in id order, 2 then 3 then 4, and each defaults to
                // false.
                return new w2(flagField2, flagField3, flagField4);
            }
            // Builds y2_2 from 27 ids, 1 to 27, using a switch on the id instead of an if chain.
            // Locals are declared out of id order, but the constructor call lists them in id
            // order. Adding a field therefore needs a new case, a new local, and a new argument in
            // the matching place.
            case 8: {
                int end = ParcelReader.readObjectEnd(parcel);
                int intField1 = 0;
                long longField2 = 0;
                Bundle bundleField3 = null;
                int intField4 = 0;
                // Ids 5, 15 and 22 are string lists read with readStringList; each stays null when
                // its id is absent.
                ArrayList listField5 = null;
                int intField7 = 0;
                boolean flagField6 = false;
                long longField26 = 0;
                int intField20 = 0;
                long longField27 = 0;
                int intField23 = 0;
                boolean flagField8 = false;
                String stringField9 = null;
                u2_2 parcelableField10 = null;
                Location locationField11 = null;
                String stringField12 = null;
                Bundle bundleField13 = null;
                Bundle bundleField14 = null;
                ArrayList listField15 = null;
                String stringField16 = null;
                String stringField17 = null;
                boolean flagField18 = false;
                o0_2 parcelableField19 = null;
                int intField25 = 0;
                String stringField21 = null;
                ArrayList listField22 = null;
                String stringField24 = null;
                // Besides ints, strings and booleans, three ids are longs (2, 26, 27) and three
                // are bundles (3, 13, 14). Two are nested parcelables (10 as u2_2, 19 as o0_2),
                // and id 11 is a Location.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            longField2 = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            bundleField3 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 4:
                            intField4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            listField5 = ParcelReader.readStringList(parcel, header);
                            break;
                        case 6:
                            flagField6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            intField7 = ParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            flagField8 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            stringField9 = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            parcelableField10 = (u2_2) ParcelReader.readParcelable(parcel, header, u2_2.CREATOR);
                            break;
                        case 11:
                            // Location.CREATOR is the platform's own creator, so id 11 holds a
                            // Location in its standard parcel form.
                            locationField11 = (Location) ParcelReader.readParcelable(parcel, header, Location.CREATOR);
                            break;
                        case 12:
                            stringField12 = ParcelReader.readString(parcel, header);
                            break;
                        case 13:
                            bundleField13 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 14:
                            bundleField14 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 15:
                            listField15 = ParcelReader.readStringList(parcel, header);
                            break;
                        case 16:
                            stringField16 = ParcelReader.readString(parcel, header);
                            break;
                        case 17:
                            stringField17 = ParcelReader.readString(parcel, header);
                            break;
                        case 18:
                            flagField18 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            parcelableField19 = (o0_2) ParcelReader.readParcelable(parcel, header, o0_2.CREATOR);
                            break;
                        case 20:
                            intField20 = ParcelReader.readInt(parcel, header);
                            break;
                        case 21:
                            stringField21 = ParcelReader.readString(parcel, header);
                            break;
                        case 22:
                            listField22 = ParcelReader.readStringList(parcel, header);
                            break;
                        case 23:
                            intField23 = ParcelReader.readInt(parcel, header);
                            break;
                        case 24:
                            stringField24 = ParcelReader.readString(parcel, header);
                            break;
                        case 25:
                            intField25 = ParcelReader.readInt(parcel, header);
                            break;
                        case 26:
                            longField26 = ParcelReader.readLong(parcel, header);
                            break;
                        case 27:
                            longField27 = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            // Id 0 and ids 28 and up land here and are stepped over.
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Argument order runs 1 through 27 by id, matching the local names.
                return new y2_2(intField1, longField2, bundleField3, intField4, listField5, flagField6, intField7, flagField8, stringField9, parcelableField10, locationField11, stringField12, bundleField13, bundleField14, listField15, stringField16, stringField17, flagField18, parcelableField19, intField20, stringField21, listField22, intField23, stringField24, intField25, longField26, longField27);
            }
            // Builds b3_2 from ids 2 to 16, so id 1 is skipped. Id 8 is an array of b3_2, which
            // lets one b3_2 carry further b3_2 values.
            case 9: {
                int end = ParcelReader.readObjectEnd(parcel);
                String stringField2 = null;
                // arrayField8 stays null when id 8 is absent.
                b3_2[] arrayField8 = null;
                int intField3 = 0;
                int intField4 = 0;
                boolean flagField5 = false;
                int intField6 = 0;
                int intField7 = 0;
                boolean flagField9 = false;
                boolean flagField10 = false;
                boolean flagField11 = false;
                boolean flagField12 = false;
                boolean flagField13 = false;
                boolean flagField14 = false;
                boolean flagField15 = false;
                boolean flagField16 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            intField4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            flagField5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            intField6 = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            intField7 = ParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            // Read with createTypedArray and b3_2.CREATOR, so it yields an array rather than a
                            // single object.
                            arrayField8 = (b3_2[]) ParcelReader.createTypedArray(parcel, header, b3_2.CREATOR);
                            break;
                        case 9:
                            flagField9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flagField10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            flagField11 = ParcelReader.readBoolean(parcel, header);
                            break;
                        // '\f' is char 12, so this case handles id 12; the next case, '\r', is
                        // char 13.
                        case '\f':
                            flagField12 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\r':
                            flagField13 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            flagField14 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            flagField15 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            flagField16 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The array from id 8 goes in as the seventh argument, after the int from id 7 and
                // before the eight booleans for ids 9 to 16.
                return new b3_2(stringField2, intField3, intField4, flagField5, intField6, intField7, arrayField8, flagField9, flagField10, flagField11, flagField12, flagField13, flagField14, flagField15, flagField16);
            }
            // Builds c3_2 from ints at ids 1 and 2, a string at id 3 and a long at id 4.
            case 10: {
                int end = ParcelReader.readObjectEnd(parcel);
                int intField1 = 0;
                int intField2 = 0;
                long longField4 = 0;
                String stringField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        intField2 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        stringField3 = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        longField4 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Here the long from id 4 is passed before the string from id 3. This is unlike
                // the id order used by every other constructor call in this method, so the two
                // arguments must not be swapped when editing.
                return new c3_2(intField1, intField2, longField4, stringField3);
            }
            // Builds d3_2 from ids 1 to 8: strings at 1 and 5 to 8, a long at 2, a nested w1_2 at
            // 3 and a bundle at 4.
            case 11: {
                int end = ParcelReader.readObjectEnd(parcel);
                String stringField1 = null;
                w1_2 parcelableField3 = null;
                Bundle bundleField4 = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField8 = null;
                String stringField7 = null;
                long longField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            longField2 = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            parcelableField3 = (w1_2) ParcelReader.readParcelable(parcel, header, w1_2.CREATOR);
                            break;
                        case 4:
                            bundleField4 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            stringField6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            stringField8 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Arguments follow id order 1 to 8, even though the locals for ids 7 and 8 are
                // declared in reverse.
                return new d3_2(stringField1, longField2, parcelableField3, bundleField4, stringField5, stringField6, stringField7, stringField8);
            }
            // Reached for any type not 0 to 11. It reads only an int at id 2, as case 1 does, and
            // builds e3.
            default: {
                int end = ParcelReader.readObjectEnd(parcel);
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) == 2) {
                        intField2 = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipField(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // e3 takes the single int, which is 0 when id 2 never appears.
                return new e3(intField2);
            }
        }
    }

    /**
     * Returns an array of length size whose element type matches what createFromParcel builds for
     * the same type.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The cases here must match createFromParcel's one for one, default included.
        switch (this.type) {
            case 0:
                return new o0_2[size];
            case 1:
                return new c2_2[size];
            case 2:
                return new w1_2[size];
            case 3:
                return new k2_2[size];
            case 4:
                return new s2_2[size];
            case 5:
                return new t2_2[size];
            case 6:
                return new u2_2[size];
            case 7:
                return new w2[size];
            case 8:
                return new y2_2[size];
            case 9:
                return new b3_2[size];
            case 10:
                return new c3_2[size];
            case 11:
                return new d3_2[size];
            default:
                // Any type outside 0 to 11 gets an e3 array, matching the default branch of
                // createFromParcel.
                return new e3[size];
        }
    }
}
