// Stand-in for androidx.viewbinding's ViewBinding, which no registry serves: only the member that
// the app's generated bindings use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; its root is the layout's top view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
