// Stand-in for FirebaseUI's AuthUI.IdpConfig: one sign-in provider's settings.
package u3;

public final class c_2 {
    /** The provider id, e.g. "google.com". */
    public final String a;

    public c_2(String providerId) {
        this.a = providerId;
    }
}
