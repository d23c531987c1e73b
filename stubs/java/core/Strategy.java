// Stand-in for the library base class that ParcelReader's createStrategy returns, with Guava's checkArgument message and listOf.
package core;

import java.util.Collections;
import java.util.List;

import app.net.ParcelReader;

public abstract class Strategy {
    public static String formatMessage(String template, Object argument) {
        return ParcelReader.lenientFormat(template, argument);
    }

    public static List listOfOne(Object element) {
        return Collections.singletonList(element);
    }
}
