// Stand-in for lifecycle's SavedStateHandlesVM (2.5 and later; this build has 2.3.1): the view model keeping a screen's SavedStateHandles by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class SavedStateHandlesVM extends ViewModel {
    public final LinkedHashMap<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
