/*
 * Answers only binder code 2, reading a Status and an nb.b_2 from the parcel in that order, then
 * calling s1. Other codes return false.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class zzl extends zzb implements o2_2 {
    @Override
    public final boolean o(int code, Parcel data, Parcel reply) {
        if (code != 2) {
            return false;
        }
        Status status = (Status) g_2.a(data, Status.CREATOR);
        nb.b_2 payload = (nb.b_2) g_2.a(data, nb.b_2.CREATOR);
        g_2.b(data);
        s1();
        return true;
    }
}
