/*
 * Declares a List subtype with two extra accessors, i and c.
 */
package com.google.android.gms.internal.auth;

import java.util.List;

public interface x0_2 extends List {
    List i();

    x0_2 c();
}
