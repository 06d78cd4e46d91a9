// Stand-in for androidx.viewbinding:viewbinding (ViewBindings), which no reachable Maven
// repository serves. Only what the generated *Binding classes use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookups for the generated bindings. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with the id among the descendants of rootView, child by child; rootView
     * itself never matches. Null when rootView is no ViewGroup or no descendant has the id.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
