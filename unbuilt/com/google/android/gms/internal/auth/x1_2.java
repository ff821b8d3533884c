/*
 * Presents an x0_2 as a read-only random-access view. get and size delegate to the wrapped list,
 * and iterators come from separate classes given this view. Mutators are inherited from
 * AbstractList, which throws UnsupportedOperationException.
 */
package com.google.android.gms.internal.auth;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class x1_2 extends AbstractList implements RandomAccess, x0_2 {
    public final x0_2 G;

    public x1_2(x0_2 lazyStringList) {
        this.G = lazyStringList;
    }

    @Override
    public final Object get(int i) {
        return ((w0_2) this.G).get(i);
    }

    @Override
    public final Iterator iterator() {
        return new androidx.datastore.preferences.protobuf.t1_2(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new androidx.datastore.preferences.protobuf.s1_2(this, i);
    }

    @Override
    public final int size() {
        return this.G.size();
    }

    @Override
    public final x0_2 c() {
        // Returning this means asking the view for c never wraps it a second time.
        return this;
    }

    @Override
    public final List i() {
        return this.G.i();
    }
}
