// Stand-in for Dokka base's OutputWriter: the type of the extension that writes the rendered output (its write calls are not made here).
package dokka.plugin;

/**
 * Declares no methods, unlike Dokka's OutputWriter, which has write and writeResources.
 */
public interface TemplateRegistry {
}
