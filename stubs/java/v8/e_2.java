// Stand-in for Firebase Auth's FirebaseUser implementation: the user and its profile (b.f is the e-mail).
package v8;

import u8.q_2;

public final class e_2 extends q_2 {
    public final Profile b;

    public e_2(String uid, String email) {
        super(uid);
        this.b = new Profile(email);
    }

    public static final class Profile {
        public final String f;

        public Profile(String email) {
            this.f = email;
        }
    }
}
