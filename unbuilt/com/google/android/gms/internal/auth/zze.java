/*
 * Registers the auth manager descriptor on this binder. zzb turns an IBinder into a t0_2. Null
 * stays null, and a same-process local object is returned directly. A remote binder is wrapped in
 * v_2.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zze extends zzb implements t0_2 {

    public zze() {
        super();
        attachInterface(this, "com.google.android.auth.IAuthManagerService");
    }

    public static t0_2 zzb(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
        if (queryLocalInterface instanceof t0_2) {
            return (t0_2) queryLocalInterface;
        }
        return new v_2(iBinder);
    }
}
