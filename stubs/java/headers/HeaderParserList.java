// Stand-in for Glide's ImageHeaderParserRegistry: the header parsers, in order.
package headers;

import java.util.ArrayList;
import java.util.List;

public final class HeaderParserList {
    public final List<Object> parsers = new ArrayList<>();
}
