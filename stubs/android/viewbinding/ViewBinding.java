// Stand-in for android.viewbinding.ViewBinding (viewbinding library, not served), written for this project.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
