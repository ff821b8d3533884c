/*
 * Handles s0_2 list fields at offset j: a clears the list's G flag in place. b appends obj2's list
 * to obj's, copying the target through f first when its G is false.
 */
package com.google.android.gms.internal.auth;

import java.util.List;

public final class z0_2 extends a1_2 {
    @Override
    public final void a(long j, Object obj) {
        g0_2 protobufList = (g0_2) ((s0_2) c2_2.d(j, obj));
        if (protobufList.G) {
            protobufList.G = false;
        }
    }

    @Override
    public final void b(long j, Object obj, Object obj2) {
        s0_2 target = (s0_2) c2_2.d(j, obj);
        List source = (s0_2) c2_2.d(j, obj2);
        int size = target.size();
        int size2 = source.size();
        if (size > 0 && size2 > 0) {
            if (!((g0_2) target).G) {
                target = target.f(size2 + size);
            }
            target.addAll(source);
        }
        // An empty target is not filled; obj's field receives obj2's list object itself.
        if (size > 0) {
            source = target;
        }
        c2_2.n(j, obj, source);
    }
}
