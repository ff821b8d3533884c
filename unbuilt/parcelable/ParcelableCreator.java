/*
 * Rebuilds one of many Parcelable value types from a Parcel and makes typed arrays for the same
 * types, with the type chosen by the int kind stored when the creator is built. createFromParcel
 * switches on kind. Most branches open a length-bounded envelope with ListUtil.readHeader, read
 * tagged fields in whatever order they arrive, pass each payload to a ListUtil reader or skip it,
 * close the envelope with finishHeader, and pass the collected values to the target constructor.
 * Nested values come from another CREATOR through readParcelable, readTypedArray or readTypedList,
 * so their bytes sit inside the enclosing envelope. Three kinds read a fixed positional sequence
 * instead, and any kind without its own case is read as a payload.Payload. The only state is the
 * final kind field, so one instance can be reused for any number of parcels, provided each parcel
 * is positioned at the start of the object's data.
 */
package parcelable;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

import account.AccountRequest;
import account.AccountResponse;

import events.Measurement;
import events.Metadata;
import events.ParamRef;
import events.TimedEvent;

import location.IntervalInfo;

import parcelutil.ListUtil;

import request.AccountWrapper;
import request.IntentRequest;
import request.NamedList;
import request.ResponseWrapper;

/**
 * One Creator serves many Parcelable types, and the type is chosen by kind. createFromParcel and
 * newArray switch on the same numbers, so a kind must name the same class in both methods. Any
 * kind not listed as a case falls through to the Payload branch.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so one instance always builds the same type.
     */
    public final int kind;

    /**
     * Any int is accepted with no check. Values 0 through 22 select their own branch, and every
     * other value, negative ones included, selects the Payload branch in both createFromParcel and
     * newArray.
     */
    public ParcelableCreator(int type) {
        // Neither method writes this field again, so the type chosen for reading and the type
        // chosen for arrays cannot drift apart on one instance.
        this.kind = type;
    }

    /**
     * Most branches read a length-bounded envelope. readHeader returns the end offset, each field
     * is read as a header int plus its payload until that offset, and finishHeader closes the
     * envelope. Kinds 20, 21 and 22 read a fixed sequence with no envelope. Their read order must
     * match the writer exactly, because a missing or extra value shifts every read after it.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        // Reading starts at the parcel's current data position and moves it past this object. The
        // caller must place source on the object's first byte, and after the call returns it can
        // read whatever value follows directly.
        switch (this.kind) {
            case 0:
                // ClientConfig deserialization
                int end = ListUtil.readHeader(source);
                // These are the values ClientConfig receives for any field the writer omitted:
                // null for the name and the binder, false for the four flags.
                String packageName = null;
                IBinder permCheckCallback = null;
                boolean disableOffloadQueue = false;
                boolean useService = false;
                boolean autoIncludeGCore = false;
                boolean includeInGuestModeProcess = false;

                // The loop stops at the envelope end, not at the end of the parcel. Data after end
                // belongs to whatever encloses this object. A field that never appears keeps the
                // initial value set above.
                while (source.dataPosition() < end) {
                    // readInt consumes the four-byte field header, so each helper called below
                    // starts just after that header, where the field's payload begins.
                    int field = source.readInt();
                    // Only the low 16 bits of the header pick the field id. The full int is still
                    // passed to the read helpers, because the same header is what they read the
                    // payload from.
                    switch ((char) field) {
                        case 1:
                            // A field that appears more than once is read each time. Each read
                            // overwrites the variable, so the last occurrence wins.
                            packageName = ListUtil.readString(source, field);
                            break;
                        case 2:
                            // Fields 2, 3, 5 and 6 are all booleans, so only the field id decides
                            // which flag is set. Swapping two ids in this switch would swap the
                            // flags without any error.
                            disableOffloadQueue = ListUtil.readBoolean(source, field);
                            break;
                        case 3:
                            useService = ListUtil.readBoolean(source, field);
                            break;
                        case 4:
                            // Field 4 carries a binder object rather than plain data, so it has
                            // its own reader instead of a primitive helper.
                            permCheckCallback = ListUtil.readBinder(source, field);
                            break;
                        case 5:
                            autoIncludeGCore = ListUtil.readBoolean(source, field);
                            break;
                        case 6:
                            includeInGuestModeProcess = ListUtil.readBoolean(source, field);
                            break;
                        // Unknown field ids are skipped rather than rejected. A writer that adds
                        // fields can still be read here. Those fields are simply dropped.
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                // Pairs with the readHeader call above, using the same end value.
                ListUtil.finishHeader(source, end);
                // Arguments follow field ids 1 through 6 in order, whatever order the reads
                // arrived in.
                return new ClientConfig(packageName, disableOffloadQueue, useService, permCheckCallback, autoIncludeGCore, includeInGuestModeProcess);

            case 1:
                // PhenotypeFlag deserialization
                int end1 = ListUtil.readHeader(source);
                // Defaults for a PhenotypeFlag whose writer omitted a field: false, zero, zero and
                // null.
                boolean boolValue = false;
                int intVal1 = 0;
                int intVal2 = 0;
                String stringVal1 = null;

                // If the writer sends field 2 before field 1, both are still read, because the
                // loop dispatches on each header as it comes.
                while (source.dataPosition() < end1) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            boolValue = ListUtil.readBoolean(source, field);
                            break;
                        case 2:
                            stringVal1 = ListUtil.readString(source, field);
                            break;
                        case 3:
                            // Field 3 is stored in intVal2 and field 4 in intVal1, so the variable
                            // numbering runs opposite to the field ids.
                            intVal2 = ListUtil.readInt(source, field);
                            break;
                        case 4:
                            intVal1 = ListUtil.readInt(source, field);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end1);
                // The constructor order does not follow the field numbers. Field 3 goes first and
                // field 4 second, so check the PhenotypeFlag signature before reordering.
                return new PhenotypeFlag(intVal2, intVal1, stringVal1, boolValue);

            case 2:
                // FlagCacheUtil deserialization
                int end2 = ListUtil.readHeader(source);
                // Missing fields leave the name and the binder null and both flags false.
                String configName = null;
                IBinder callbackBinder = null;
                boolean someFlag1 = false;
                boolean someFlag2 = false;

                // A field 7 here would go to skipField, which moves past its payload so the next
                // header read stays aligned.
                while (source.dataPosition() < end2) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            configName = ListUtil.readString(source, field);
                            break;
                        case 2:
                            callbackBinder = ListUtil.readBinder(source, field);
                            break;
                        case 3:
                            someFlag1 = ListUtil.readBoolean(source, field);
                            break;
                        case 4:
                            someFlag2 = ListUtil.readBoolean(source, field);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end2);
                // Arguments follow field ids 1 through 4 in order.
                return new FlagCacheUtil(configName, callbackBinder, someFlag1, someFlag2);

            case 3:
                // result.StatusResult deserialization
                int end3 = ListUtil.readHeader(source);
                Status status = null;

                while (source.dataPosition() < end3) {
                    int field = source.readInt();
                    if ((char) field == 1) {
                        // Nested objects are read through their own CREATOR and nested inside this
                        // envelope. An absent field 1 leaves status null.
                        status = (Status) ListUtil.readParcelable(source, field, Status.CREATOR);
                    } else {
                        ListUtil.skipField(source, field);
                    }
                }
                ListUtil.finishHeader(source, end3);
                // The wrapper is built even when status is still null. No check here rejects an
                // envelope that held no field 1.
                return new result.StatusResult(status);

            case 4:
                // LocationAvailability deserialization
                int end4 = ListUtil.readHeader(source);
                // An absent field 5 leaves the interval array null rather than empty, and an
                // absent field 3 leaves the duration at 0.
                IntervalInfo[] intervals = null;
                long durationVal = 0;
                // These defaults apply only when the writer omits the field: 1000 for field 4, and
                // 1 for fields 1 and 2.
                int status2 = 1000;
                int locationStatus = 1;
                int cellStatus = 1;

                while (source.dataPosition() < end4) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            locationStatus = ListUtil.readInt(source, field);
                            break;
                        case 2:
                            cellStatus = ListUtil.readInt(source, field);
                            break;
                        case 3:
                            durationVal = ListUtil.readLong(source, field);
                            break;
                        case 4:
                            status2 = ListUtil.readInt(source, field);
                            break;
                        case 5:
                            // The helper rebuilds each element through IntervalInfo.CREATOR and
                            // returns an array, which is cast back to IntervalInfo[].
                            intervals = (IntervalInfo[]) ListUtil.readTypedArray(source, field, IntervalInfo.CREATOR);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                // For example, an envelope holding only field 1 with value 3 yields a
                // LocationAvailability built from 1000, 3, 1, 0 and null, in that argument order.
                ListUtil.finishHeader(source, end4);
                // Field 4 is passed first, ahead of fields 1, 2 and 3. The argument order does not
                // follow the field numbers.
                return new LocationAvailability(status2, locationStatus, cellStatus, durationVal, intervals);

            case 5:
                // LocationResult deserialization
                int end5 = ListUtil.readHeader(source);
                // If field 1 is absent, LocationResult.H is handed to the constructor instead of
                // null.
                List locations = LocationResult.H;

                while (source.dataPosition() < end5) {
                    int field = source.readInt();
                    if ((char) field == 1) {
                        // Each Location is rebuilt through Location.CREATOR, and a present field 1
                        // replaces the default list with the list read here.
                        locations = ListUtil.readTypedList(source, field, Location.CREATOR);
                    } else {
                        ListUtil.skipField(source, field);
                    }
                }
                ListUtil.finishHeader(source, end5);
                return new LocationResult(locations);

            case 6:
                // location.SettingsResult deserialization
                int end6 = ListUtil.readHeader(source);
                // Both nested values stay null when their fields are absent.
                Status status3 = null;
                location.SettingsFlags settings = null;

                while (source.dataPosition() < end6) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            // Status is rebuilt through its own CREATOR. Its bytes lie inside this
                            // envelope, and the read must end at the close of field 1 for the next
                            // header to line up.
                            status3 = (Status) ListUtil.readParcelable(source, field, Status.CREATOR);
                            break;
                        case 2:
                            // The nested flags have the same type that kind 7 builds, but here
                            // they are read through location.SettingsFlags.CREATOR.
                            settings = (location.SettingsFlags) ListUtil.readParcelable(source, field, location.SettingsFlags.CREATOR);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end6);
                // Arguments follow field ids 1 and 2.
                return new location.SettingsResult(status3, settings);

            case 7:
                // location.SettingsFlags deserialization
                int end7 = ListUtil.readHeader(source);
                // All six flags start false, so an absent field reads the same as a field sent as
                // false.
                boolean flag1 = false, flag2 = false, flag3 = false, flag4 = false, flag5 = false, flag6 = false;

                while (source.dataPosition() < end7) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            flag1 = ListUtil.readBoolean(source, field);
                            break;
                        case 2:
                            flag2 = ListUtil.readBoolean(source, field);
                            break;
                        case 3:
                            flag3 = ListUtil.readBoolean(source, field);
                            break;
                        case 4:
                            flag4 = ListUtil.readBoolean(source, field);
                            break;
                        case 5:
                            flag5 = ListUtil.readBoolean(source, field);
                            break;
                        case 6:
                            flag6 = ListUtil.readBoolean(source, field);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end7);
                // Arguments follow field ids 1 through 6, so the flag named with number N comes
                // from field N.
                return new location.SettingsFlags(flag1, flag2, flag3, flag4, flag5, flag6);

            case 8:
                // IntervalInfo deserialization
                int end8 = ListUtil.readHeader(source);
                // An absent field leaves frequencies at 1 and intervals at -1, not 0.
                int minFreq = 1, maxFreq = 1;
                long minInterval = -1, maxInterval = -1;

                while (source.dataPosition() < end8) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            minFreq = ListUtil.readInt(source, field);
                            break;
                        case 2:
                            maxFreq = ListUtil.readInt(source, field);
                            break;
                        case 3:
                            minInterval = ListUtil.readLong(source, field);
                            break;
                        case 4:
                            maxInterval = ListUtil.readLong(source, field);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end8);
                // Arguments follow field ids 1 through 4, the two ints and then the two longs. An
                // envelope holding only field 3 with value 5000 yields 1, 1, 5000 and -1.
                return new IntervalInfo(minFreq, maxFreq, minInterval, maxInterval);

            case 9:
                // events.EventRecord deserialization
                int end9 = ListUtil.readHeader(source);
                // Field ids start at 2, so a field 1 from the writer goes to skipField. The
                // constructor arguments follow field numbers 2 through 12 in order.
                String nameOrder = null, timestampOrder = null, nameTimestamp = null;
                // When fields are missing, the nested Measurement and the three ParamRef values
                // stay null, the longs stay 0 and the flag stays false.
                Measurement measurement = null;
                long timestamp1 = 0, timestamp2 = 0, timestamp3 = 0;
                boolean boolFlag = false;
                ParamRef param1 = null, param2 = null, param3 = null;

                while (source.dataPosition() < end9) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 2:
                            nameOrder = ListUtil.readString(source, field);
                            break;
                        case 3:
                            timestampOrder = ListUtil.readString(source, field);
                            break;
                        case 4:
                            // The nested Measurement has its own field layout, read by
                            // Measurement.CREATOR and bounded inside this object's envelope.
                            measurement = (Measurement) ListUtil.readParcelable(source, field, Measurement.CREATOR);
                            break;
                        case 5:
                            timestamp1 = ListUtil.readLong(source, field);
                            break;
                        case 6:
                            boolFlag = ListUtil.readBoolean(source, field);
                            break;
                        case 7:
                            nameTimestamp = ListUtil.readString(source, field);
                            break;
                        case 8:
                            // Fields 8, 10 and 12 each carry a ParamRef read the same way. Only
                            // their positions in the constructor tell them apart.
                            param1 = (ParamRef) ListUtil.readParcelable(source, field, ParamRef.CREATOR);
                            break;
                        case 9:
                            timestamp2 = ListUtil.readLong(source, field);
                            break;
                        case 10:
                            param2 = (ParamRef) ListUtil.readParcelable(source, field, ParamRef.CREATOR);
                            break;
                        case 11:
                            timestamp3 = ListUtil.readLong(source, field);
                            break;
                        case 12:
                            param3 = (ParamRef) ListUtil.readParcelable(source, field, ParamRef.CREATOR);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end9);
                return new events.EventRecord(nameOrder, timestampOrder, measurement, timestamp1, boolFlag, nameTimestamp, param1, timestamp2, param2, timestamp3, param3);

            case 10:
                // events.BundleHolder deserialization
                int end10 = ListUtil.readHeader(source);
                // An absent field 1 leaves the bundle null rather than empty.
                Bundle bundle = null;

                while (source.dataPosition() < end10) {
                    int field = source.readInt();
                    if ((char) field == 1) {
                        // In this branch any other field id, 2 included, is skipped.
                        bundle = ListUtil.readBundle(source, field);
                    } else {
                        ListUtil.skipField(source, field);
                    }
                }
                ListUtil.finishHeader(source, end10);
                return new events.BundleHolder(bundle);

            case 11:
                // events.ExtrasHolder deserialization
                int end11 = ListUtil.readHeader(source);
                // An absent field 2 leaves extras null.
                Bundle extras = null;

                while (source.dataPosition() < end11) {
                    int field = source.readInt();
                    // Only field 2 is read here. Field 1 is skipped like any unknown id, unlike
                    // BundleHolder, which reads field 1.
                    if ((char) field == 2) {
                        extras = ListUtil.readBundle(source, field);
                    } else {
                        ListUtil.skipField(source, field);
                    }
                }
                ListUtil.finishHeader(source, end11);
                return new events.ExtrasHolder(extras);

            case 12:
                // ParamRef deserialization
                int end12 = ListUtil.readHeader(source);
                // Absent fields leave both strings and the nested holder null and the long at 0.
                String name = null;
                events.ExtrasHolder extra1 = null;
                String extra2 = null;
                long extra3 = 0;

                // ParamRef fields start at 2, so field 1 is skipped.
                while (source.dataPosition() < end12) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 2:
                            name = ListUtil.readString(source, field);
                            break;
                        case 3:
                            // The nested holder is read through events.ExtrasHolder.CREATOR and
                            // becomes the second constructor argument.
                            extra1 = (events.ExtrasHolder) ListUtil.readParcelable(source, field, events.ExtrasHolder.CREATOR);
                            break;
                        case 4:
                            extra2 = ListUtil.readString(source, field);
                            break;
                        case 5:
                            extra3 = ListUtil.readLong(source, field);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end12);
                // Arguments follow field ids 2 through 5 in order.
                return new ParamRef(name, extra1, extra2, extra3);

            case 13:
                // TimedEvent deserialization
                int end13 = ListUtil.readHeader(source);
                // An absent field 1 leaves type null, and absent numeric fields stay 0.
                String type = null;
                long lVal = 0;
                int iVal = 0;

                while (source.dataPosition() < end13) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            type = ListUtil.readString(source, field);
                            break;
                        case 2:
                            lVal = ListUtil.readLong(source, field);
                            break;
                        case 3:
                            iVal = ListUtil.readInt(source, field);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end13);
                // The constructor takes the long (field 2) before the string (field 1), then the
                // int (field 3).
                return new TimedEvent(lVal, type, iVal);

            case 14:
                // events.Measurement deserialization
                int end14 = ListUtil.readHeader(source);
                // Every boxed value starts null. An absent field and one sent with a zero-size
                // payload give the same result.
                String s1 = null, s2 = null, s3 = null;
                Float floatVal = null;
                Double doubleVal = null;
                long lValue = 0;
                Long longVal = null;
                int idx = 0;

                while (source.dataPosition() < end14) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            idx = ListUtil.readInt(source, field);
                            break;
                        case 2:
                            s1 = ListUtil.readString(source, field);
                            break;
                        case 3:
                            lValue = ListUtil.readLong(source, field);
                            break;
                        case 4:
                            // Field 4 is a boxed Long with its own helper. Field 3 is a primitive
                            // long that defaults to 0.
                            longVal = ListUtil.readLongObject(source, field);
                            break;
                        case 5:
                            // A boxed Float is kept nullable on the wire by its payload size. A
                            // size of 0 means the writer sent no value and yields null. Any other
                            // size must be exactly 4 bytes before the float is read.
                            int size = ListUtil.readSize(source, field);
                            if (size == 0) {
                                floatVal = null;
                            } else {
                                // For example, a size of 8 on field 5 fails this check, and no
                                // float is read from the first four of those bytes.
                                ListUtil.validateSize(source, size, 4);
                                // readFloat consumes exactly the four checked bytes, leaving the
                                // position on the next field header.
                                floatVal = source.readFloat();
                            }
                            break;
                        case 6:
                            s2 = ListUtil.readString(source, field);
                            break;
                        case 7:
                            s3 = ListUtil.readString(source, field);
                            break;
                        case 8:
                            // Same scheme as field 5, but the double needs an 8-byte payload. A
                            // size of 0 gives null, not 0.0.
                            int size2 = ListUtil.readSize(source, field);
                            if (size2 == 0) {
                                doubleVal = null;
                            } else {
                                ListUtil.validateSize(source, size2, 8);
                                // readDouble consumes exactly the eight checked bytes. A size of 4
                                // here fails the check.
                                doubleVal = source.readDouble();
                            }
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end14);
                // Arguments follow field ids 1 through 8. The boxed fields 4, 5 and 8 may arrive
                // as null.
                return new Measurement(idx, s1, lValue, longVal, floatVal, s2, s3, doubleVal);

            case 15:
                // events.Metadata deserialization
                int end15 = ListUtil.readHeader(source);
                // These four strings default to "" when absent. Every other string in this branch
                // defaults to null, and the constructor receives them as such.
                String s1Meta = "";
                String s2Meta = "";
                String s3Meta = "";
                String s4Meta = "";

                // lMeta8 starts at Integer.MIN_VALUE widened to long, which is -2147483648 and not
                // Long.MIN_VALUE. It keeps that value when field 11 is absent.
                long lMeta1 = 0, lMeta2 = 0, lMeta3 = 0, lMeta4 = 0, lMeta5 = 0, lMeta6 = 0, lMeta7 = 0, lMeta8 = Integer.MIN_VALUE;
                // Unlike the other flags, this one defaults to true when field 9 is absent.
                boolean boolMeta = true;
                // This flag, boolMeta4 and boolMeta5 default to false, and the longs and ints
                // other than lMeta8 and iMeta2 default to 0.
                boolean boolMeta2 = false;
                int iMeta1 = 0;
                // Defaults to true when field 16 is absent.
                boolean boolMeta3 = true;
                boolean boolMeta4 = false;
                boolean boolMeta5 = false;
                // Defaults to 100 when field 30 is absent.
                int iMeta2 = 100;
                int iMeta3 = 0;

                // These strings stay null when their fields are absent, as do boolMeta6 and
                // listMeta below.
                String sMeta1 = null;
                String sMeta2 = null;
                String sMeta3 = null;
                String sMeta4 = null;
                String sMeta5 = null;
                String sMeta6 = null;
                String sMeta7 = null;
                Boolean boolMeta6 = null;
                ArrayList listMeta = null;
                String sMeta8 = null, sMeta9 = null, sMeta10 = null;

                while (source.dataPosition() < end15) {
                    int field = source.readInt();
                    // Ids 17, 20 and 33 have no case and go to skipField. The constructor
                    // arguments follow the field numbers in ascending order.
                    switch ((char) field) {
                        case 2:
                            // Variables are named by position, not by field. sMeta1 holds field 2,
                            // while s1Meta holds field 25.
                            sMeta1 = ListUtil.readString(source, field);
                            break;
                        case 3:
                            sMeta2 = ListUtil.readString(source, field);
                            break;
                        case 4:
                            sMeta3 = ListUtil.readString(source, field);
                            break;
                        case 5:
                            sMeta4 = ListUtil.readString(source, field);
                            break;
                        case 6:
                            lMeta1 = ListUtil.readLong(source, field);
                            break;
                        case 7:
                            lMeta2 = ListUtil.readLong(source, field);
                            break;
                        case 8:
                            sMeta5 = ListUtil.readString(source, field);
                            break;
                        case 9:
                            boolMeta = ListUtil.readBoolean(source, field);
                            break;
                        case 10:
                            boolMeta2 = ListUtil.readBoolean(source, field);
                            break;
                        case 11:
                            // Field 11 fills lMeta8, which is the tenth constructor argument,
                            // between boolMeta2 and sMeta6. Its number does not match its
                            // position.
                            lMeta8 = ListUtil.readLong(source, field);
                            break;
                        case 12:
                            sMeta6 = ListUtil.readString(source, field);
                            break;
                        case 13:
                            lMeta3 = ListUtil.readLong(source, field);
                            break;
                        case 14:
                            lMeta4 = ListUtil.readLong(source, field);
                            break;
                        case 15:
                            iMeta1 = ListUtil.readInt(source, field);
                            break;
                        case 16:
                            boolMeta3 = ListUtil.readBoolean(source, field);
                            break;
                        case 18:
                            boolMeta4 = ListUtil.readBoolean(source, field);
                            break;
                        case 19:
                            sMeta7 = ListUtil.readString(source, field);
                            break;
                        case 21:
                            // A nullable Boolean is carried as an int. A size of 0 gives null.
                            // Otherwise the payload must be 4 bytes, and any non-zero int reads as
                            // true.
                            int boolSize = ListUtil.readSize(source, field);
                            if (boolSize == 0) {
                                boolMeta6 = null;
                            } else {
                                ListUtil.validateSize(source, boolSize, 4);
                                // For example, a stored 2 gives true, and a stored 0 gives false
                                // rather than null.
                                boolMeta6 = source.readInt() != 0;
                            }
                            break;
                        case 22:
                            lMeta5 = ListUtil.readLong(source, field);
                            break;
                        case 23:
                            // The field holds a list of strings. When it is absent, listMeta stays
                            // null rather than empty.
                            listMeta = ListUtil.readStringList(source, field);
                            break;
                        case 24:
                            sMeta8 = ListUtil.readString(source, field);
                            break;
                        case 25:
                            // Fields 25, 26, 31 and 36 fill s1Meta through s4Meta, the four
                            // strings that default to an empty string instead of null.
                            s1Meta = ListUtil.readString(source, field);
                            break;
                        case 26:
                            s2Meta = ListUtil.readString(source, field);
                            break;
                        case 27:
                            sMeta9 = ListUtil.readString(source, field);
                            break;
                        case 28:
                            boolMeta5 = ListUtil.readBoolean(source, field);
                            break;
                        case 29:
                            lMeta6 = ListUtil.readLong(source, field);
                            break;
                        case 30:
                            // Field 30 overwrites the default of 100, so a writer that sends 0
                            // gets 0, not 100.
                            iMeta2 = ListUtil.readInt(source, field);
                            break;
                        case 31:
                            s3Meta = ListUtil.readString(source, field);
                            break;
                        case 32:
                            iMeta3 = ListUtil.readInt(source, field);
                            break;
                        case 34:
                            lMeta7 = ListUtil.readLong(source, field);
                            break;
                        case 35:
                            sMeta10 = ListUtil.readString(source, field);
                            break;
                        case 36:
                            s4Meta = ListUtil.readString(source, field);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end15);
                // The arguments run in field-number order, 2 through 36. A new field has to be
                // placed to match the Metadata constructor.
                return new Metadata(sMeta1, sMeta2, sMeta3, sMeta4, lMeta1, lMeta2, sMeta5, boolMeta, boolMeta2, lMeta8, sMeta6, lMeta3, lMeta4, iMeta1, boolMeta3, boolMeta4, sMeta7, boolMeta6, lMeta5, listMeta, sMeta8, s1Meta, s2Meta, sMeta9, boolMeta5, lMeta6, iMeta2, s3Meta, iMeta3, lMeta7, sMeta10, s4Meta);

            case 16:
                // IntentRequest deserialization
                int end16 = ListUtil.readHeader(source);
                // Missing fields give two zeros and a null Intent.
                int intP1 = 0, intP2 = 0;
                Intent intent = null;

                while (source.dataPosition() < end16) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            intP1 = ListUtil.readInt(source, field);
                            break;
                        case 2:
                            intP2 = ListUtil.readInt(source, field);
                            break;
                        case 3:
                            // The Intent is rebuilt through Intent.CREATOR, bounded by this
                            // envelope.
                            intent = (Intent) ListUtil.readParcelable(source, field, Intent.CREATOR);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end16);
                // Arguments follow field ids 1, 2 and 3.
                return new IntentRequest(intP1, intP2, intent);

            case 17:
                // NamedList deserialization
                int end17 = ListUtil.readHeader(source);
                // Both values stay null when their fields are absent.
                String namedString = null;
                ArrayList stringList2 = null;
                while (source.dataPosition() < end17) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            // Field 1 holds the list and field 2 the string, yet the constructor
                            // takes the string first.
                            stringList2 = ListUtil.readStringList(source, field);
                            break;
                        case 2:
                            namedString = ListUtil.readString(source, field);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end17);
                return new NamedList(namedString, stringList2);

            case 18:
                // AccountWrapper deserialization
                int end18 = ListUtil.readHeader(source);
                // An absent field 2 leaves the request null, and the int defaults to 0.
                int val1 = 0;
                AccountRequest accountRequest = null;
                while (source.dataPosition() < end18) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            val1 = ListUtil.readInt(source, field);
                            break;
                        case 2:
                            // Read through AccountRequest.CREATOR and bounded by this envelope.
                            accountRequest = (AccountRequest) ListUtil.readParcelable(source, field, AccountRequest.CREATOR);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end18);
                // Arguments follow field ids 1 and 2.
                return new AccountWrapper(val1, accountRequest);

            case 19:
                // ResponseWrapper deserialization
                int end19 = ListUtil.readHeader(source);
                int valInt = 0;
                // Fields 2 and 3 are separate nested objects. Either, both or neither may be
                // present, and absent ones stay null.
                ErrorInfo errorInfo = null;
                AccountResponse accountResponse = null;
                while (source.dataPosition() < end19) {
                    int field = source.readInt();
                    switch ((char) field) {
                        case 1:
                            valInt = ListUtil.readInt(source, field);
                            break;
                        case 2:
                            // Read through ErrorInfo.CREATOR. Its bytes must end where field 2
                            // ends so that field 3's header lines up.
                            errorInfo = (ErrorInfo) ListUtil.readParcelable(source, field, ErrorInfo.CREATOR);
                            break;
                        case 3:
                            accountResponse = (AccountResponse) ListUtil.readParcelable(source, field, AccountResponse.CREATOR);
                            break;
                        default:
                            ListUtil.skipField(source, field);
                            break;
                    }
                }
                ListUtil.finishHeader(source, end19);
                // Arguments follow field ids 1, 2 and 3.
                return new ResponseWrapper(valInt, errorInfo, accountResponse);

            case 20:
                // PendingActionRequest deserialization (simple)
                PendingIntent pending = source.readParcelable(actions.PendingAction.class.getClassLoader());
                // The flag takes a whole int, and any non-zero value, such as 1 or -1, gives true.
                boolean notifierFlag = source.readInt() != 0;
                // Arguments keep the read order: the PendingIntent, then the flag.
                return new actions.PendingActionRequest(pending, notifierFlag);

            // Reads two ints, then three optional strings. Each string is preceded by an int, and
            // only 0 means a string follows. Any other value yields null without consuming a
            // string. Java evaluates the arguments left to right, which keeps the reads in wire
            // order.
            case 21:
                // session.Session deserialization
                return new session.Session(source.readInt(),
                        source.readInt(),
                        source.readInt() == 0 ? source.readString() : null,
                        source.readInt() == 0 ? source.readString() : null,
                        source.readInt() == 0 ? source.readString() : null);

            // Items are resolved with the class loader of session.SessionItem. The list comes back
            // as read, with no envelope around it.
            case 22:
                // session.SessionList deserialization
                ArrayList sessionList = source.readArrayList(session.SessionItem.class.getClassLoader());
                // The list goes to the constructor as readArrayList returned it, and this code
                // neither copies it nor checks its items.
                return new session.SessionList(sessionList);

            // Catches every kind not listed above. Only field 2 is read, and field 1 or any other
            // id is skipped.
            default:
                // payload.Payload deserialization
                int endPayload = ListUtil.readHeader(source);
                // An absent field 2 leaves the bundle null.
                Bundle payloadBundle = null;
                while (source.dataPosition() < endPayload) {
                    int field = source.readInt();
                    if ((char) field == 2) {
                        // The bundle is read with the same helper that BundleHolder and
                        // ExtrasHolder use.
                        payloadBundle = ListUtil.readBundle(source, field);
                    } else {
                        ListUtil.skipField(source, field);
                    }
                }
                ListUtil.finishHeader(source, endPayload);
                // For example, a creator built with kind 23 or -1 ends here and returns a Payload,
                // whatever layout the parcel actually holds.
                return new payload.Payload(payloadBundle);
        }
    }

    /**
     * Returns an array whose element type is fixed by kind, mirroring the cases of
     * createFromParcel.
     */
    @Override
    public final Object[] newArray(int size) {
        // Keep these cases in step with createFromParcel. A kind added there but not here falls
        // into the default case and yields a Payload array.
        switch (this.kind) {
            // size goes straight to the allocation. A negative size throws
            // NegativeArraySizeException, and a new array holds only nulls until filled.
            case 0: return new ClientConfig[size];
            case 1: return new PhenotypeFlag[size];
            case 2: return new FlagCacheUtil[size];
            case 3: return new result.StatusResult[size];
            case 4: return new LocationAvailability[size];
            case 5: return new LocationResult[size];
            case 6: return new location.SettingsResult[size];
            case 7: return new location.SettingsFlags[size];
            case 8: return new IntervalInfo[size];
            // Each case number here names the same class as in createFromParcel, so kind 9 yields
            // EventRecord in both methods.
            case 9: return new events.EventRecord[size];
            case 10: return new events.BundleHolder[size];
            case 11: return new events.ExtrasHolder[size];
            case 12: return new ParamRef[size];
            case 13: return new TimedEvent[size];
            case 14: return new Measurement[size];
            case 15: return new Metadata[size];
            case 16: return new IntentRequest[size];
            case 17: return new NamedList[size];
            case 18: return new AccountWrapper[size];
            case 19: return new ResponseWrapper[size];
            // Kinds 20 to 22 read without an envelope, but their arrays are made the same way as
            // the rest.
            case 20: return new actions.PendingActionRequest[size];
            case 21: return new session.Session[size];
            case 22: return new session.SessionList[size];
            // Kind 23, and any kind outside 0 to 22, gets a Payload array, matching the default
            // branch of createFromParcel.
            default: return new payload.Payload[size];
        }
    }
}
