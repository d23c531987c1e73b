// Stand-in for kotlin-stdlib's Reflection: the ReflectionFactory that makes KClass objects for Java classes.
package kotlin.jvm.internal;

public final class t_2 {
    /**
     * This is always the plain factory, while kotlin-stdlib's Reflection uses kotlin-reflect's
     * factory when that library is present.
     */
    public static final ReflectionFactory a = new ReflectionFactory();

    private t_2() {
    }
}
