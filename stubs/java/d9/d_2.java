// Stand-in for Firebase Realtime Database's Context: its event target (`d`) and a logger per component (`c`).
package d9;

import java.util.logging.Logger;

public final class d_2 {
    public n6.a_2 d;

    public Logger c(String component) {
        return Logger.getLogger("RepoManager." + component);
    }
}
