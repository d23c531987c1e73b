// Stand-in for kotlin-reflect's DescriptorRendererOptionsImpl property delegate: one option's value and the options that own it.
package rendering;

public final class OptionProperty {
    public Object value;

    public OptionProperty(Object value, RendererOptions owner) {
        this.value = value;
    }
}
