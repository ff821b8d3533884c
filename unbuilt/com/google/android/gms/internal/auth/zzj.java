/*
 * Answers only binder code 2, reading a Status and then a Bundle from the parcel before calling
 * N0. Any other code returns false.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class zzj extends zzb implements n2_2 {
    @Override
    public final boolean o(int code, Parcel data, Parcel reply) {
        if (code != 2) {
            return false;
        }
        Status status = (Status) g_2.a(data, Status.CREATOR);
        Bundle bundle = (Bundle) g_2.a(data, Bundle.CREATOR);
        g_2.b(data);
        N0();
        return true;
    }
}
