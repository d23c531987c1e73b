// Stand-in for lifecycle's SavedStateHandleSupport (2.5 and later; this build has 2.3.1): `f` gets the owner's SavedStateHandlesVM.
package androidx.lifecycle;

public final class t0_2 {
    private t0_2() {
    }

    public static w0_2 f(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get("androidx.lifecycle.internal.SavedStateHandlesVM", w0_2.class);
    }
}
