// Stand-in for androidx.databinding:viewbinding, which no registry here serves: the one interface
// that the binding classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
