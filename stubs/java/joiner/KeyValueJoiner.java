// Stand-in for Guava's Joiner.MapJoiner: joins map entries as key=value pairs with a separator between them.
package joiner;

import java.util.Objects;

public final class KeyValueJoiner {
    public String separator;

    public static CharSequence toText(Object part) {
        Objects.requireNonNull(part);
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
