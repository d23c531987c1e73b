// Stand-in for kotlin-reflect's names of generated context-receiver parameters ("_context_receiver_" and an index).
package names;

import java.util.regex.Pattern;

public final class SpecialNames {
    public static final String prefix = "_context_receiver";
    public static final Pattern pattern = Pattern.compile(prefix + "_\\d+");

    private SpecialNames() {
    }
}
