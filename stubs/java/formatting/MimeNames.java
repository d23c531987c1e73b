// Stand-in for the MIME-type rendering of the library whose kind-13 toString prints "mimeType=": the type, or "null".
package formatting;

public final class MimeNames {
    private MimeNames() {
    }

    public static String describe(String mimeType) {
        return String.valueOf(mimeType);
    }
}
