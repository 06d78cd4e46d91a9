// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which no reachable Maven
// repository serves. Only what the generated *Binding classes use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; getRoot() is the layout's outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
