// Stand-in for Firebase Auth's FirebaseUser: a signed-in user and its Firebase ID token.
package u8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public abstract class q_2 {
    /** The user id: the e-mail of a Google user, or the custom token's subject. */
    public final String uid;

    protected q_2(String uid) {
        this.uid = uid;
    }

    /**
     * isAnonymous(): whether the user signed in anonymously. Users here sign in with a Google ID
     * token or a custom token, never anonymously.
     */
    public boolean isVerified() {
        return false;
    }

    /**
     * getIdToken(false): the user's Firebase ID token, "fid-", the first word of the id, "-" and
     * the first six hex digits of the id's SHA-1.
     */
    public Task<r_2> f() {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(uid.getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder("fid-").append(uid.split("[^A-Za-z0-9]")[0].toLowerCase()).append('-');
            for (int i = 0; i < 3; i++) {
                token.append(String.format("%02x", hash[i]));
            }
            return Tasks.forResult(new r_2(token.toString()));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
