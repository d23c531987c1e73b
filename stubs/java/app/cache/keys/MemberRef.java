// Stand-in for kotlin-reflect's Name: the simple name of a member, class or annotation argument.
package app.cache.keys;

public final class MemberRef {
    private final String name;

    private MemberRef(String name) {
        this.name = name;
    }

    public static MemberRef identifier(String name) {
        return new MemberRef(name);
    }

    public String identifier() {
        return name;
    }

    public String asString() {
        return name;
    }
}
