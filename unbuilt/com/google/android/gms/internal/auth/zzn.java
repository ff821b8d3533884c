/*
 * Answers only binder code 2, reading a Status and a Bundle and passing both, with the l field, to
 * a_2.e. The cast of this assumes every instance is a q2_2.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class zzn extends zzb {
    @Override
    public final boolean o(int code, Parcel data, Parcel reply) {
        if (code != 2) {
            return false;
        }
        Status status = (Status) g_2.a(data, Status.CREATOR);
        Bundle bundle = (Bundle) g_2.a(data, Bundle.CREATOR);
        g_2.b(data);
        a_2.e(status, bundle, ((q2_2) this).l);
        return true;
    }
}
