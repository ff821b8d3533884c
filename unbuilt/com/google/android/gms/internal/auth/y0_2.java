/*
 * Handles list-valued fields addressed by offset j on an object, reading and writing them through
 * c2_2.d and c2_2.n. a makes a field read-only: an x0_2 list is swapped for its c view, and other
 * plain lists are wrapped unmodifiable. Lists that are both o1_2 and s0_2 instead have their G
 * flag cleared in place. b merges obj2's list into the same field of obj.
 */
package com.google.android.gms.internal.auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class y0_2 extends a1_2 {
    /**
     * Runtime class of Collections' unmodifiable list, used to spot lists that are already
     * read-only.
     */
    public static final Class c = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void a(long j, Object obj) {
        List list = (List) c2_2.d(j, obj);
        if (list instanceof x0_2) {
            list = ((x0_2) list).c();
        } else if (!c.isAssignableFrom(list.getClass())) {
            List list2;
            // These lists are not wrapped; clearing G in place is enough, and the field keeps the
            // same object.
            if ((list instanceof o1_2) && (list instanceof s0_2)) {
                g0_2 protobufList = (g0_2) ((s0_2) list);
                if (protobufList.G) {
                    protobufList.G = false;
                    return;
                }
                return;
            }
            list2 = Collections.unmodifiableList(list);
            list = list2;
        } else {
            return;
        }
        c2_2.n(j, obj, list);
    }

    @Override
    public final void b(long j, Object obj, Object obj2) {
        List list = (List) c2_2.d(j, obj2);
        int size = list.size();
        List list2 = (List) c2_2.d(j, obj);
        // An empty target is replaced by a fresh list of a matching kind, sized to the source.
        if (list2.isEmpty()) {
            if (list2 instanceof x0_2) {
                list2 = new w0_2(size);
            } else if (!(list2 instanceof o1_2) || !(list2 instanceof s0_2)) {
                list2 = new ArrayList(size);
            } else {
                list2 = ((s0_2) list2).f(size);
            }
            c2_2.n(j, obj, list2);
        } else {
            // A read-only target is copied into an ArrayList with room for both lists.
            if (c.isAssignableFrom(list2.getClass())) {
                ArrayList arrayList = new ArrayList(list2.size() + size);
                arrayList.addAll(list2);
                list2 = arrayList;
                c2_2.n(j, obj, list2);
            } else if (list2 instanceof x1_2) {
                w0_2 lazyList = new w0_2(list2.size() + size);
                final x1_2 unmodifiableList = (x1_2) list2;
                lazyList.addAll(lazyList.size(), unmodifiableList);
                list2 = lazyList;
                c2_2.n(j, obj, list2);
            } else {
                if ((list2 instanceof o1_2) && (list2 instanceof s0_2)) {
                    s0_2 protobufList = (s0_2) list2;
                    // A target whose G is false is replaced through f with combined capacity
                    // before adding.
                    if (!((g0_2) protobufList).G) {
                        list2 = protobufList.f(list2.size() + size);
                        c2_2.n(j, obj, list2);
                    }
                }
            }
        }
        size = list2.size();
        int size2 = list.size();
        // Adds only when both lists are nonempty. With an empty target, obj2's list object itself
        // ends up in obj's field, so both share it. Example: target size 0 and source size 3
        // leaves obj pointing at obj2's list.
        if (size > 0 && size2 > 0) {
            list2.addAll(list);
        }
        if (size > 0) {
            list = list2;
        }
        c2_2.n(j, obj, list);
    }
}
