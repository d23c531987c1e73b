// Stand-in for lifecycle's SavedStateHandleSupport (2.5 and later; this build has 2.3.1): `getSavedStateHandlesVM` gets the owner's SavedStateHandlesVM.
package androidx.lifecycle;

public final class SavedStateHandleSupport {
    private SavedStateHandleSupport() {
    }

    public static SavedStateHandlesVM getSavedStateHandlesVM(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
    }
}
