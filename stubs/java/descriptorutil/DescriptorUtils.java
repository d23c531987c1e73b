// Stand-in for kotlin-reflect's DescriptorUtils object, which the type mapper touches before naming a class.
package descriptorutil;

public final class DescriptorUtils {
    public static final DescriptorUtils marker = new DescriptorUtils();

    private DescriptorUtils() {
    }
}
