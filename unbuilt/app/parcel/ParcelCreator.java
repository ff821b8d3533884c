/*
 * Decodes Android Parcels into one of a fixed set of request, response and record objects, and has
 * writeRequest for the write side of one of them, GetServiceRequest. Each ParcelCreator instance
 * is bound to one type number, and both createFromParcel and newArray switch on that number, so a
 * number must name the same class in both switches. For every type except 5, createFromParcel asks
 * ListUtil for the end of the object's data, then repeatedly reads a field header int, dispatches
 * on its low 16 bits, passes the whole header to a ListUtil reader or to skipField, and finally
 * hands the collected values to the class constructor. writeRequest passes the field ids that the
 * type 16 branch reads, so the two must change together.
 */
package app.parcel;

import service.AccountRequest;
import service.AccountResponse;
import service.AuthorizationList;
import service.AuthorizationResult;
import service.ClientSettings;
import service.ConnectionConfig;
import service.ConsentRecord;
import service.GetServiceRequest;
import service.ValidationRequest;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.i3_2;

import records.FlagRequest;
import records.FlagResponse;
import records.IntentRequest;
import records.TimeRangeRecord;

import payload.ListHolder;
import payload.NamedPayload;
import payload.PayloadHolder;

import items.ItemEntry;
import items.ItemGroup;
import items.ItemInfo;
import items.ItemList;
import items.ParcelHolder;

import util.ListUtil;

import signin.SignInRecord;
import signin.SignInResponse;

import parcelable.ErrorInfo;
import parcelable.ScopeInfo;

import java.util.ArrayList;

import callback.IntentResponse;
import callback.ServiceCallbackProxy;

/**
 * Parcelable.Creator shared by several parcelable types; {@code type} selects which one is read or allocated.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Public and final: code outside the class can read which type an instance handles, but
     * nothing can reassign it after the constructor, so one instance keeps decoding one class for
     * its whole life.
     */
    public final int type;

    /**
     * type is fixed at construction and selects the branch in both createFromParcel and newArray.
     * Values 0 to 28 pick a specific class; any other value falls to ScopeInfo.
     */
    public ParcelCreator(int type) {
        // Stored with no range check; an out-of-range number is accepted here and is not rejected
        // anywhere in this class.
        this.type = type;
    }

    /**
     * Writes the same field ids that case 16 of createFromParcel reads (1 to 8 and 10 to 15), so
     * adding or renumbering a field means changing both places. Every field write sits between the
     * first call and the final call that receives its result.
     */
    public static void writeRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        // start is the only local this method keeps; every field is passed straight from
        // getServiceRequest, with no checks or conversion on the way.
        int start = i3_2.a0(parcel, 20293);
        // Ids 1, 2 and 3 carry version, serviceId and clientVersion, the three ints that case 16
        // reads with readInt into locals of the same names.
        i3_2.S(parcel, 1, getServiceRequest.version);
        i3_2.S(parcel, 2, getServiceRequest.serviceId);
        i3_2.S(parcel, 3, getServiceRequest.clientVersion);
        // packageName goes under id 4, which case 16 reads back with readString; the trailing
        // false is passed the same way for tag at id 15.
        i3_2.W(parcel, 4, getServiceRequest.packageName, false);
        // The binder is id 5, matched by readBinder on the read side.
        i3_2.R(parcel, 5, getServiceRequest.binder);
        // scopes at id 6 is the first of three array fields, each passed the caller's flags; case
        // 16 reads it as a Scope array through Scope.CREATOR.
        i3_2.Y(parcel, 6, getServiceRequest.scopes, flags);
        // extras at id 7 pairs with readBundle in case 16.
        i3_2.P(parcel, 7, getServiceRequest.extras);
        // account at id 8 is the only field here given both flags and a false argument; case 16
        // reads it through Account.CREATOR.
        i3_2.V(parcel, 8, getServiceRequest.account, flags, false);
        // Ids 10 and 11 carry defaultScopeInfos and apiScopeInfos, which case 16 reads back as two
        // separate ScopeInfo arrays through ScopeInfo.CREATOR.
        i3_2.Y(parcel, 10, getServiceRequest.defaultScopeInfos, flags);
        i3_2.Y(parcel, 11, getServiceRequest.apiScopeInfos, flags);
        // Ids 12 and 14 are the two booleans, connectionInfoRequested and flag, with the int mode
        // between them at 13; case 16 reads them with readBoolean and readInt in that same id
        // order.
        i3_2.O(parcel, 12, getServiceRequest.connectionInfoRequested);
        i3_2.S(parcel, 13, getServiceRequest.mode);
        i3_2.O(parcel, 14, getServiceRequest.flag);
        // tag at id 15 is the highest id written; case 16 reads it with readString.
        i3_2.W(parcel, 15, getServiceRequest.tag, false);
        i3_2.e0(parcel, start);
    }

    /**
     * Every branch except type 5 follows one pattern: get the end position, loop reading a field
     * header and dispatching on its id, skip unrecognized ids, call ensureAtEnd, then build the
     * object from locals that keep their defaults for absent fields. Fields are taken in whatever
     * order they appear in the parcel, but each constructor always receives them in its own fixed
     * parameter order.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Cases with six or more fields dispatch on the id through a nested switch, smaller ones
        // through an if-chain; both compare the same 16-bit id, and every case block ends in a
        // return, so no case continues into the next.
        switch (this.type) {
            case 0: {
                // The field loop right after this treats the next int as a field header, so this
                // must be the first read of the object; end is the position where the object's
                // fields stop.
                int end = ListUtil.readHeader(parcel);
                // Both strings start as "" rather than null, so a missing field 4 or 8 gives an
                // empty string, unlike the null defaults in the other cases.
                String name = "";
                String id = "";
                // googleSignInAccount keeps null when field 7 is absent, so the three fields of
                // this case have two different kinds of default.
                GoogleSignInAccount googleSignInAccount = null;
                // Fields may arrive in any order, and a repeated id simply overwrites the earlier
                // value. The loop stops once the position reaches or passes end.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header int as the field id, so a
                    // header of 0x00100004 dispatches as id 4. The full int, not just the id, is
                    // still passed to the read helper.
                    char c = (char) readInt;
                    // The chain reaches id 8 by exclusion: for a header whose id is 8, the tests
                    // for 4 and 7 fail, c != 8 is false, and only the final else reads it; every
                    // other id lands in the skip branch.
                    if (c == 4) {
                        name = ListUtil.readString(parcel, readInt);
                    } else if (c == 7) {
                        // The nested account is built by GoogleSignInAccount.CREATOR, and the cast
                        // narrows the returned value to that type.
                        googleSignInAccount = (GoogleSignInAccount) ListUtil.readParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
                    } else if (c != 8) {
                        // skipField gets the full header, not just the id; if an unknown field
                        // were left unread, the next pass would take its payload bytes for a
                        // header.
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        id = ListUtil.readString(parcel, readInt);
                    }
                }
                // Receives the same end bound the loop used, after the loop has stopped.
                ListUtil.ensureAtEnd(parcel, end);
                // The ids are 4, 7 and 8 rather than starting at 1; ids 1 to 3, 5 and 6 are
                // skipped.
                return new SignInAccount(name, googleSignInAccount, id);
            }
            // Six fields, read through a switch; every value keeps its zero or null default when
            // its id is absent.
            case 1: {
                int end = ListUtil.readHeader(parcel);
                String name = null;
                String detail = null;
                int version = 0;
                int code = 0;
                int count = 0;
                // time is a primitive long, so a missing field 2 gives 0, which can't be told
                // apart from a written 0, unlike the Long fields of cases 3 and 20.
                long time = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = ListUtil.readInt(parcel, readInt);
                            break;
                        case 2:
                            time = ListUtil.readLong(parcel, readInt);
                            break;
                        case 3:
                            name = ListUtil.readString(parcel, readInt);
                            break;
                        case 4:
                            code = ListUtil.readInt(parcel, readInt);
                            break;
                        case 5:
                            count = ListUtil.readInt(parcel, readInt);
                            break;
                        case 6:
                            detail = ListUtil.readString(parcel, readInt);
                            break;
                        default:
                            ListUtil.skipField(parcel, readInt);
                            break;
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6 in order: version, time, name, code, count, detail.
                return new SignInRecord(version, time, name, code, count, detail);
            }
            case 2: {
                int end = ListUtil.readHeader(parcel);
                // records stays null when field 2 is absent, so an empty list and a missing list
                // differ.
                ArrayList records = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c != 2) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // readTypedList builds each element with SignInRecord.CREATOR; a repeated
                        // field 2 replaces the whole list rather than adding to it, since the
                        // result is assigned, not merged.
                        records = ListUtil.readTypedList(parcel, readInt, SignInRecord.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // SignInResponse gets version from id 1 and the list from id 2, in id order.
                return new SignInResponse(version, records);
            }
            case 3: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                String token = null;
                Long expiration = null;
                // grantedScopes stays null when field 6 is absent; readStringList gives plain
                // strings, not objects built by a creator.
                ArrayList grantedScopes = null;
                String data = null;
                // cached and flagged both default to false when ids 4 and 5 are absent.
                boolean cached = false;
                boolean flagged = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = ListUtil.readInt(parcel, readInt);
                            break;
                        case 2:
                            token = ListUtil.readString(parcel, readInt);
                            break;
                        case 3:
                            // expiration is a Long and stays null when field 3 is absent, so
                            // absence is distinct from 0.
                            expiration = ListUtil.readLongObject(parcel, readInt);
                            break;
                        case 4:
                            cached = ListUtil.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            flagged = ListUtil.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            grantedScopes = ListUtil.readStringList(parcel, readInt);
                            break;
                        case 7:
                            data = ListUtil.readString(parcel, readInt);
                            break;
                        default:
                            ListUtil.skipField(parcel, readInt);
                            break;
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 7: version, token, expiration, cached, flagged,
                // grantedScopes, data, although the locals are declared in a different order.
                return new TokenData(version, token, expiration, cached, flagged, grantedScopes, data);
            }
            case 4: {
                int end = ListUtil.readHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // With one known id the test is inverted: id 1 is read and every other id is
                    // skipped.
                    if (((char) readInt) != 1) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        intent = (Intent) ListUtil.readParcelable(parcel, readInt, Intent.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // An absent field 1 leaves intent null, and the IntentResponse is built with null.
                return new IntentResponse(intent);
            }
            // Unlike every other branch, this one calls the platform readStrongBinder directly
            // instead of a ListUtil helper, and no ensureAtEnd call follows it.
            case 5:
                // Type 5 has no header, no end bound and no field ids: it reads exactly one strong
                // binder, so its data layout differs from every other type here.
                return new ServiceCallbackProxy(parcel.readStrongBinder());
            case 6: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                // name is null when field 2 is absent, so a Scope can be built with no name at
                // all.
                String name = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c != 2) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        name = ListUtil.readString(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Scope takes version then name, the same order as ids 1 and 2.
                return new Scope(version, name);
            }
            case 7: {
                int end = ListUtil.readHeader(parcel);
                // statusCode defaults to 0 when field 1 is absent.
                int statusCode = 0;
                ErrorInfo errorInfo = null;
                String message = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        statusCode = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        message = ListUtil.readString(parcel, readInt);
                    } else if (c == 3) {
                        pendingIntent = (PendingIntent) ListUtil.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (c != 4) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // Field 4 holds an ErrorInfo, the class that case 28 constructs, read
                        // through ErrorInfo.CREATOR.
                        errorInfo = (ErrorInfo) ListUtil.readParcelable(parcel, readInt, ErrorInfo.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Status takes code, message, pendingIntent and errorInfo, matching ids 1 to 4,
                // though errorInfo is declared second among the locals.
                return new Status(statusCode, message, pendingIntent, errorInfo);
            }
            case 8: {
                int end = ListUtil.readHeader(parcel);
                // records stays null when field 2 is absent.
                ArrayList records = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c != 2) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // Each element comes from ConsentRecord.CREATOR; ConsentRecord is the
                        // class case 9 constructs, with its own nine field ids.
                        records = ListUtil.readTypedList(parcel, readInt, ConsentRecord.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // AuthorizationList has the same two-field shape as SignInResponse in case 2 and
                // ListHolder in case 22: version at id 1 and a typed list at id 2.
                return new AuthorizationList(version, records);
            }
            case 9: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                int code = 0;
                int status = 0;
                String name = null;
                String detail = null;
                int reason = 0;
                // extra defaults to -1 when field 9 is absent, while the other ints default to 0.
                int extra = -1;
                // startTime and endTime are primitive longs, so absent ids 4 and 5 give 0; in case
                // 20 the times are Long and stay null instead.
                long startTime = 0;
                long endTime = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = ListUtil.readInt(parcel, readInt);
                            break;
                        case 2:
                            code = ListUtil.readInt(parcel, readInt);
                            break;
                        case 3:
                            status = ListUtil.readInt(parcel, readInt);
                            break;
                        case 4:
                            startTime = ListUtil.readLong(parcel, readInt);
                            break;
                        case 5:
                            endTime = ListUtil.readLong(parcel, readInt);
                            break;
                        case 6:
                            name = ListUtil.readString(parcel, readInt);
                            break;
                        case 7:
                            detail = ListUtil.readString(parcel, readInt);
                            break;
                        case 8:
                            reason = ListUtil.readInt(parcel, readInt);
                            break;
                        case 9:
                            extra = ListUtil.readInt(parcel, readInt);
                            break;
                        default:
                            ListUtil.skipField(parcel, readInt);
                            break;
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 9, not the declaration order of the locals, where the
                // two longs come last.
                return new ConsentRecord(version, code, status, startTime, endTime, name, detail, reason, extra);
            }
            case 10: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                // account and googleSignInAccount stay null when ids 2 and 4 are absent; sessionId
                // defaults to 0.
                Account account = null;
                GoogleSignInAccount googleSignInAccount = null;
                int sessionId = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        // Uses the platform Account.CREATOR, so the nested account's bytes follow
                        // the platform's own layout rather than the id-and-header scheme of this
                        // class.
                        account = (Account) ListUtil.readParcelable(parcel, readInt, Account.CREATOR);
                    } else if (c == 3) {
                        sessionId = ListUtil.readInt(parcel, readInt);
                    } else if (c != 4) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ListUtil.readParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // AccountRequest takes version, account, sessionId and googleSignInAccount,
                // matching ids 1 to 4.
                return new AccountRequest(version, account, sessionId, googleSignInAccount);
            }
            case 11: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                boolean enabled = false;
                boolean required = false;
                ErrorInfo errorInfo = null;
                // binder stays null when field 2 is absent.
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        // readBinder returns the raw IBinder; this branch wraps it in no
                        // interface.
                        binder = ListUtil.readBinder(parcel, readInt);
                    } else if (c == 3) {
                        errorInfo = (ErrorInfo) ListUtil.readParcelable(parcel, readInt, ErrorInfo.CREATOR);
                    } else if (c == 4) {
                        enabled = ListUtil.readBoolean(parcel, readInt);
                    } else if (c != 5) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        required = ListUtil.readBoolean(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Arguments match ids 1 to 5: version, binder, errorInfo, enabled, required.
                return new AccountResponse(version, binder, errorInfo, enabled, required);
            }
            case 12: {
                int end = ListUtil.readHeader(parcel);
                boolean supported = false;
                boolean required = false;
                // interval and limit both default to 0, so an absent id 4 or 5 can't be told apart
                // from a written 0.
                int interval = 0;
                int limit = 0;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        supported = ListUtil.readBoolean(parcel, readInt);
                    } else if (c == 3) {
                        required = ListUtil.readBoolean(parcel, readInt);
                    } else if (c == 4) {
                        limit = ListUtil.readInt(parcel, readInt);
                    } else if (c != 5) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        interval = ListUtil.readInt(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // limit (id 4) comes before interval (id 5) in the constructor, matching the id
                // order, not the order the locals are declared in.
                return new ConnectionConfig(version, supported, required, limit, interval);
            }
            case 13: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        version = ListUtil.readInt(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Every id other than 1 is skipped, so a parcel carrying extra fields still
                // decodes to a ClientSettings with only version set.
                return new ClientSettings(version);
            }
            case 14: {
                int end = ListUtil.readHeader(parcel);
                int count = 0;
                // scopeInfos stays null when field 2 is absent; unlike case 16, there is no
                // empty-array default.
                ScopeInfo[] scopeInfos = null;
                ValidationRequest validationRequest = null;
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // The Bundle sits at id 1 here, while GetServiceRequest in case 16 keeps
                        // its Bundle at id 7 and defaults it to an empty one.
                        extras = ListUtil.readBundle(parcel, readInt);
                    } else if (c == 2) {
                        scopeInfos = (ScopeInfo[]) ListUtil.readTypedArray(parcel, readInt, ScopeInfo.CREATOR);
                    } else if (c == 3) {
                        count = ListUtil.readInt(parcel, readInt);
                    } else if (c != 4) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // Field 4 holds a ValidationRequest, the class case 15 constructs, which
                        // in turn carries a ConnectionConfig from case 12, so one
                        // AuthorizationResult can hold objects three levels deep.
                        validationRequest = (ValidationRequest) ListUtil.readParcelable(parcel, readInt, ValidationRequest.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Arguments match ids 1 to 4: extras, scopeInfos, count, validationRequest.
                return new AuthorizationResult(extras, scopeInfos, count, validationRequest);
            }
            case 15: {
                int end = ListUtil.readHeader(parcel);
                // connectionConfig stays null when id 1 is absent; enabled, required and count
                // fall back to false, false and 0.
                ConnectionConfig connectionConfig = null;
                boolean enabled = false;
                boolean required = false;
                int count = 0;
                // includedIds and excludedIds stay null when absent, and each is read
                // independently of count (id 5).
                int[] includedIds = null;
                int[] excludedIds = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            // Nested values are read through the nested type's own CREATOR, so
                            // they follow that type's field ids, not this case's.
                            connectionConfig = (ConnectionConfig) ListUtil.readParcelable(parcel, readInt, ConnectionConfig.CREATOR);
                            break;
                        case 2:
                            enabled = ListUtil.readBoolean(parcel, readInt);
                            break;
                        case 3:
                            required = ListUtil.readBoolean(parcel, readInt);
                            break;
                        case 4:
                            // A repeated id 4 or 6 replaces the earlier array instead of joining
                            // the two.
                            includedIds = ListUtil.readIntArray(parcel, readInt);
                            break;
                        case 5:
                            count = ListUtil.readInt(parcel, readInt);
                            break;
                        case 6:
                            excludedIds = ListUtil.readIntArray(parcel, readInt);
                            break;
                        default:
                            ListUtil.skipField(parcel, readInt);
                            break;
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6: connectionConfig, enabled, required, includedIds,
                // count, excludedIds.
                return new ValidationRequest(connectionConfig, enabled, required, includedIds, count, excludedIds);
            }
            case 16: {
                int end = ListUtil.readHeader(parcel);
                // extras starts as a fresh Bundle, so an absent field 7 still yields a non-null
                // Bundle.
                Bundle extras = new Bundle();
                Account account = null;
                // defaultScopeInfos and apiScopeInfos begin as the same EMPTY_SCOPE_INFOS array
                // and diverge only when field 10 or 11 is present. An absent scope field therefore
                // gives a shared empty array, never null.
                ScopeInfo[] defaultScopeInfos = GetServiceRequest.EMPTY_SCOPE_INFOS;
                ScopeInfo[] apiScopeInfos = defaultScopeInfos;
                IBinder binder = null;
                // scopes likewise starts as the shared EMPTY_SCOPES array, so an absent field 6
                // never gives null; a present one replaces it with the array read.
                Scope[] scopes = GetServiceRequest.EMPTY_SCOPES;
                String tag = null;
                // packageName and tag have no default beyond null, while the four ints and two
                // booleans fall back to 0 or false.
                String packageName = null;
                int version = 0;
                boolean connectionInfoRequested = false;
                boolean flag = false;
                int serviceId = 0;
                int clientVersion = 0;
                int mode = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = ListUtil.readInt(parcel, readInt);
                            break;
                        case 2:
                            serviceId = ListUtil.readInt(parcel, readInt);
                            break;
                        case 3:
                            clientVersion = ListUtil.readInt(parcel, readInt);
                            break;
                        case 4:
                            packageName = ListUtil.readString(parcel, readInt);
                            break;
                        case 5:
                            binder = ListUtil.readBinder(parcel, readInt);
                            break;
                        case 6:
                            scopes = (Scope[]) ListUtil.readTypedArray(parcel, readInt, Scope.CREATOR);
                            break;
                        case 7:
                            // A present field 7 replaces the fresh Bundle with the one read, so
                            // the Bundle created above is kept only when id 7 is absent.
                            extras = ListUtil.readBundle(parcel, readInt);
                            break;
                        case 8:
                            account = (Account) ListUtil.readParcelable(parcel, readInt, Account.CREATOR);
                            break;
                        // Id 9 has its own label but falls through to default, so it is skipped
                        // like any unknown id; writeRequest never writes id 9 either.
                        case 9:
                        default:
                            ListUtil.skipField(parcel, readInt);
                            break;
                        // Labels placed after default still match their ids; a switch picks the
                        // label by value, not by position, so ids 10 to 15 are read normally.
                        case 10:
                            defaultScopeInfos = (ScopeInfo[]) ListUtil.readTypedArray(parcel, readInt, ScopeInfo.CREATOR);
                            break;
                        case 11:
                            apiScopeInfos = (ScopeInfo[]) ListUtil.readTypedArray(parcel, readInt, ScopeInfo.CREATOR);
                            break;
                        case 12:
                            connectionInfoRequested = ListUtil.readBoolean(parcel, readInt);
                            break;
                        case 13:
                            mode = ListUtil.readInt(parcel, readInt);
                            break;
                        case 14:
                            flag = ListUtil.readBoolean(parcel, readInt);
                            break;
                        case 15:
                            tag = ListUtil.readString(parcel, readInt);
                            break;
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // The argument order follows the field ids in ascending order, skipping 9.
                return new GetServiceRequest(version, serviceId, clientVersion, packageName, binder, scopes, extras, account, defaultScopeInfos, apiScopeInfos, connectionInfoRequested, mode, flag, tag);
            }
            case 17: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    // FlagRequest uses id 1 for enabled and id 2 for version, the reverse of
                    // FlagResponse in case 19, so the two types do not share a field layout.
                    if (c == 1) {
                        enabled = ListUtil.readBoolean(parcel, readInt);
                    } else if (c != 2) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        version = ListUtil.readInt(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // FlagRequest takes version first although its id is 2, so this constructor call
                // does not follow the id order.
                return new FlagRequest(version, enabled);
            }
            case 18: {
                int end = ListUtil.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // The PendingIntent is read with the platform PendingIntent.CREATOR; the
                        // shape matches case 4, which reads an Intent at the same id instead.
                        pendingIntent = (PendingIntent) ListUtil.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // An absent field 1 gives an IntentRequest holding null.
                return new IntentRequest(pendingIntent);
            }
            case 19: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c != 2) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        enabled = ListUtil.readBoolean(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Here ids and constructor order agree: version at id 1, enabled at id 2.
                return new FlagResponse(version, enabled);
            }
            case 20: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                // kind and count default to 0 when ids 2 and 5 are absent.
                int kind = 0;
                int count = 0;
                // Both times are Longs that stay null when fields 3 and 4 are absent, so an unset
                // time is distinct from 0.
                Long startTime = null;
                Long endTime = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        kind = ListUtil.readInt(parcel, readInt);
                    } else if (c == 3) {
                        startTime = ListUtil.readLongObject(parcel, readInt);
                    } else if (c == 4) {
                        endTime = ListUtil.readLongObject(parcel, readInt);
                    } else if (c != 5) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        count = ListUtil.readInt(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 5: version, kind, startTime, endTime, count.
                return new TimeRangeRecord(version, kind, startTime, endTime, count);
            }
            case 21: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                ListHolder listHolder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c != 2) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // Field 2 holds a ListHolder, the class case 22 builds, read through
                        // ListHolder.CREATOR; it stays null when absent.
                        listHolder = (ListHolder) ListUtil.readParcelable(parcel, readInt, ListHolder.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                return new PayloadHolder(version, listHolder);
            }
            case 22: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                // payloads stays null when field 2 is absent.
                ArrayList payloads = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c != 2) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // Elements are NamedPayload objects, the class case 23 builds, each read
                        // through NamedPayload.CREATOR.
                        payloads = ListUtil.readTypedList(parcel, readInt, NamedPayload.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                return new ListHolder(version, payloads);
            }
            case 23: {
                int end = ListUtil.readHeader(parcel);
                // name stays null and code stays 0 when ids 2 and 3 are absent.
                String name = null;
                int version = 0;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        name = ListUtil.readString(parcel, readInt);
                    } else if (c != 3) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        code = ListUtil.readInt(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Id 2 is name and id 3 is code, but the constructor takes code before name.
                return new NamedPayload(version, code, name);
            }
            case 24: {
                int end = ListUtil.readHeader(parcel);
                String name = null;
                ItemInfo itemInfo = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        name = ListUtil.readString(parcel, readInt);
                    } else if (c != 3) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // Field 3 holds an ItemInfo, a class that no case of this creator
                        // constructs, read through ItemInfo.CREATOR.
                        itemInfo = (ItemInfo) ListUtil.readParcelable(parcel, readInt, ItemInfo.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // ItemEntry takes version, name and itemInfo in id order.
                return new ItemEntry(version, name, itemInfo);
            }
            case 25: {
                int end = ListUtil.readHeader(parcel);
                String name = null;
                int version = 0;
                ArrayList lists = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    // ItemGroup puts its lists at id 2 and its name at id 3, while ItemList in
                    // case 26 puts its name at id 2 and its entries at id 3.
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        // Elements are ItemList objects, the class case 26 builds, so an ItemGroup
                        // nests lists that in turn nest ItemEntry elements from case 24.
                        lists = ListUtil.readTypedList(parcel, readInt, ItemList.CREATOR);
                    } else if (c != 3) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        name = ListUtil.readString(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // The constructor takes name before lists, reversing ids 2 and 3.
                return new ItemGroup(version, name, lists);
            }
            case 26: {
                int end = ListUtil.readHeader(parcel);
                String name = null;
                int version = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        name = ListUtil.readString(parcel, readInt);
                    } else if (c != 3) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // Elements are ItemEntry objects, built by ItemEntry.CREATOR.
                        entries = ListUtil.readTypedList(parcel, readInt, ItemEntry.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // ItemList takes version, name and entries, in id order.
                return new ItemList(version, name, entries);
            }
            case 27: {
                int end = ListUtil.readHeader(parcel);
                // data stays null unless a nonempty field 2 is present.
                Parcel data = null;
                int version = 0;
                ItemGroup itemGroup = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        // Copy the raw field bytes into a separate parcel
                        int size = ListUtil.readSize(parcel, readInt);
                        // The start position is taken after readSize has consumed the header data,
                        // so the copy begins at the first payload byte and covers exactly size
                        // bytes.
                        int dataPosition = parcel.dataPosition();
                        // A zero-length field gives null, the same as an absent field 2, and no
                        // Parcel is obtained for it.
                        if (size == 0) {
                            // Setting null here also drops the reference to any copy made by an
                            // earlier field 2 in the same loop, so a later empty field 2 wins.
                            data = null;
                        } else {
                            // The obtained Parcel becomes the ParcelHolder's data; this method
                            // never recycles it.
                            Parcel copy = Parcel.obtain();
                            // appendFrom is given the source parcel, the start offset and the byte
                            // count, and the copy holds its own data apart from the source parcel.
                            copy.appendFrom(parcel, dataPosition, size);
                            // Sets the read position to just after the copied bytes, so the next
                            // loop pass reads the following field header instead of treating
                            // payload bytes as one. Example: the bytes start at 40 with size 12,
                            // so bytes 40 to 51 are copied and reading resumes at 52.
                            parcel.setDataPosition(dataPosition + size);
                            data = copy;
                        }
                    } else if (c != 3) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // Field 3 holds an ItemGroup, the class case 25 builds.
                        itemGroup = (ItemGroup) ListUtil.readParcelable(parcel, readInt, ItemGroup.CREATOR);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // ParcelHolder takes version, the copied parcel or null, and itemGroup, in id
                // order.
                return new ParcelHolder(version, data, itemGroup);
            }
            case 28: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                PendingIntent pendingIntent = null;
                int code = 0;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c == 2) {
                        code = ListUtil.readInt(parcel, readInt);
                    } else if (c == 3) {
                        // ErrorInfo puts the PendingIntent at id 3 as Status in case 7 does, but
                        // its message moves to id 4 and id 2 becomes an int code.
                        pendingIntent = (PendingIntent) ListUtil.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (c != 4) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        message = ListUtil.readString(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 4: version, code, pendingIntent, message.
                return new ErrorInfo(version, code, pendingIntent, message);
            }
            // Every type outside 0 to 28, negatives included, lands here and reads ScopeInfo.
            default: {
                int end = ListUtil.readHeader(parcel);
                int version = 0;
                // name stays null when field 1 is absent.
                String name = null;
                // value stays -1 when field 3 is absent.
                long value = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    // Id 1 holds name and id 2 holds version, the reverse of most other cases. The
                    // constructor then takes value, name and version in that order, which does not
                    // follow the ids.
                    if (c == 1) {
                        name = ListUtil.readString(parcel, readInt);
                    } else if (c == 2) {
                        version = ListUtil.readInt(parcel, readInt);
                    } else if (c != 3) {
                        ListUtil.skipField(parcel, readInt);
                    } else {
                        // readLong fills a primitive long, unlike the Long reads of cases 3 and
                        // 20, so the -1 default is the only sign that field 3 was absent; a
                        // written -1 looks the same.
                        value = ListUtil.readLong(parcel, readInt);
                    }
                }
                ListUtil.ensureAtEnd(parcel, end);
                return new ScopeInfo(value, name, version);
            }
        }
    }

    /**
     * A negative size throws NegativeArraySizeException from the array allocation.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Each returned array has every slot null; no element is built and no parcel is read.
        switch (this.type) {
            case 0:
                // Each case must return the array type of the same-numbered case in
                // createFromParcel.
                return new SignInAccount[size];
            case 1:
                return new SignInRecord[size];
            case 2:
                return new SignInResponse[size];
            case 3:
                return new TokenData[size];
            case 4:
                return new IntentResponse[size];
            case 5:
                // Type 5 gets its array like any other type, although its createFromParcel branch
                // reads no header.
                return new ServiceCallbackProxy[size];
            case 6:
                return new Scope[size];
            case 7:
                return new Status[size];
            case 8:
                return new AuthorizationList[size];
            case 9:
                return new ConsentRecord[size];
            case 10:
                return new AccountRequest[size];
            case 11:
                return new AccountResponse[size];
            case 12:
                return new ConnectionConfig[size];
            case 13:
                return new ClientSettings[size];
            case 14:
                return new AuthorizationResult[size];
            case 15:
                return new ValidationRequest[size];
            case 16:
                return new GetServiceRequest[size];
            case 17:
                return new FlagRequest[size];
            case 18:
                return new IntentRequest[size];
            case 19:
                return new FlagResponse[size];
            case 20:
                return new TimeRangeRecord[size];
            case 21:
                return new PayloadHolder[size];
            case 22:
                return new ListHolder[size];
            case 23:
                return new NamedPayload[size];
            case 24:
                return new ItemEntry[size];
            case 25:
                return new ItemGroup[size];
            case 26:
                return new ItemList[size];
            case 27:
                return new ParcelHolder[size];
            case 28:
                return new ErrorInfo[size];
            // This fallback must stay in step with the default case of createFromParcel, which
            // also reads ScopeInfo for any unlisted type.
            default:
                return new ScopeInfo[size];
        }
    }
}
