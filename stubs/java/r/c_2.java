// Stand-in for FirebaseUI's IdpResponse.Builder: builds (`b`) the response for one user.
package r;

import u3.h_2;

public final class c_2 {
    public final v3.h_2 user;

    public c_2(v3.h_2 user) {
        this.user = user;
    }

    public h_2 b() {
        return new h_2(user);
    }
}
