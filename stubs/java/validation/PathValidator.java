// Stand-in for Firebase Realtime Database's Validation: child path strings may not hold '.', '#', '$', '[' or ']'.
package validation;

import java.util.regex.Pattern;

public final class PathValidator {
    private static final Pattern INVALID_PATH = Pattern.compile("[\\[\\]\\.#$]");

    private PathValidator() {
    }

    public static void validatePath(String pathString) {
        if (INVALID_PATH.matcher(pathString).find()) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + pathString + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /** From the root, the path may start with the ".info" node. */
    public static void validateRootPath(String pathString) {
        String rest = pathString.startsWith(".info") ? pathString.substring(5) : pathString.startsWith("/.info") ? pathString.substring(6) : pathString;
        validatePath(rest);
    }
}
