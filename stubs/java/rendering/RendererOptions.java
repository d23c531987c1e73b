// Stand-in for kotlin-reflect's DescriptorRendererOptionsImpl: renderer options held as OptionProperty fields, locked once built.
package rendering;

import java.util.Collections;
import java.util.Set;

public final class RendererOptions {
    private OptionProperty excludedAnnotations = new OptionProperty(Collections.emptySet(), this);
    public boolean locked;

    public Set getExcludedAnnotations() {
        return (Set) excludedAnnotations.value;
    }

    public void setExcludedAnnotations(Set names) {
        if (locked) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        excludedAnnotations.value = names;
    }
}
