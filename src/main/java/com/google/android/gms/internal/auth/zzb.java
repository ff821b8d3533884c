/*
 * Ties a Binder to a fixed interface descriptor and sends incoming transactions to the overridable
 * o method, which subclasses replace. onTransact passes codes above LAST_CALL_TRANSACTION to the
 * base Binder first. For user codes it checks the caller's descriptor with enforceInterface, then
 * hands the call to o.
 */
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
    public zzb() {
        attachInterface(this, "com.google.android.gms.auth.account.data.IGetTokenWithDetailsCallback");
    }

    public boolean o(int code, Parcel data, Parcel reply) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // A system code that the base Binder does not handle still falls through to o.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return o(code, data, reply);
    }
}
