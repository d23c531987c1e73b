// Stand-in for Firebase Analytics' consent sources: where a consent setting came from, each with its one-character code.
package analytics;

public enum ConsentSource {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
