/*
 * Builds the Dokka-facing pieces, FooterRenderer, SourceLanguageParserLoader and
 * PluginConfigLoader, against a DokkaContext holding only the plugins and plugin settings each
 * test passes in. Each piece looks up what it needs as it is constructed. The tests check what a
 * piece picks up and the IllegalStateException it throws when a required plugin is absent. They
 * also check how the configuration loader parses or rejects a JSON or XML block keyed by the
 * rendering plugin's class name.
 */
package app.plugin.footer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.plugin.rendering.RenderingPlugin;
import app.plugin.templates.ExtensionFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import dokka.plugin.DefaultPageTransformer;
import dokka.plugin.DokkaSetup;
import dokka.plugin.PackageListTransformer;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.dokka.DokkaConfiguration;
import org.jetbrains.dokka.DokkaConfiguration.PluginConfiguration;
import org.jetbrains.dokka.DokkaConfiguration.SerializationFormat;
import org.jetbrains.dokka.analysis.kotlin.internal.DocumentableSourceLanguageParser;
import org.jetbrains.dokka.analysis.kotlin.internal.InternalKotlinAnalysisPlugin;
import org.jetbrains.dokka.plugability.DokkaContext;
import org.jetbrains.dokka.plugability.DokkaPlugin;
import org.jetbrains.dokka.plugability.ExtensionPoint;
import org.junit.Test;

/** L9: the Dokka pieces, each built from a context. */
public class DokkaPiecesTest {
    /**
     * Plugin configurations are matched by this class name, so blocks keyed by it are the ones the
     * configuration loader reads.
     */
    private static final String BASE = RenderingPlugin.class.getName();

    /**
     * Sets up two source sets, with jvm depending on common. Only the plugins passed here are
     * present in the context, so leaving one out simulates its absence.
     */
    private static DokkaContext context(List<PluginConfiguration> settings, DokkaPlugin... plugins) {
        DokkaConfiguration configuration = new DokkaConfiguration(new File("build/dokka"),
                Arrays.asList(new DokkaConfiguration.DokkaSourceSet("common", Collections.<String>emptySet()),
                        new DokkaConfiguration.DokkaSourceSet("jvm", Set.of("common"))),
                settings, false);
        return new DokkaContext(configuration, Arrays.asList(plugins));
    }

    @Test
    public void footerRendererTakesTheBasePluginsFactoryAndPreprocessors() {
        // The empty body makes an anonymous subclass, so construction runs with this context and
        // the test can read the fields it filled in.
        FooterRenderer renderer = new FooterRenderer(context(List.of(), new RenderingPlugin())) {
        };

        // From the rendering plugin, the renderer takes a single extension, an ExtensionFactory,
        // and two template providers in order: the shared DefaultPageTransformer instance, then a
        // PackageListTransformer whose list holds only package-list.
        assertEquals(1, renderer._extensions.size());
        assertTrue(renderer._extensions.get(0) instanceof ExtensionFactory);
        List<?> preprocessors = renderer._templateProviders;
        assertEquals(2, preprocessors.size());
        assertSame(DefaultPageTransformer.INSTANCE, preprocessors.get(0));
        assertEquals(List.of("package-list"), ((PackageListTransformer) preprocessors.get(1)).packageList);
    }

    @Test
    public void piecesAreRefusedWithoutTheirPluginOrContext() {
        DokkaContext empty = context(List.of());
        // The lookup fails inside the constructor, and the message names the missing plugin's
        // class.
        IllegalStateException footer = assertThrows(IllegalStateException.class, () -> new FooterRenderer(empty) {
        });
        assertEquals("Plugin app.plugin.rendering.RenderingPlugin is not present in context.", footer.getMessage());
        IllegalStateException parser = assertThrows(IllegalStateException.class, () -> new SourceLanguageParserLoader(empty) {
        });
        assertEquals("Plugin " + InternalKotlinAnalysisPlugin.class.getName() + " is not present in context.", parser.getMessage());

        // Both constructors refuse a null argument outright with NullPointerException.
        assertThrows(NullPointerException.class, () -> new DokkaSetup(null));
        assertThrows(NullPointerException.class, () -> new PackageListTransformer(null));
    }

    @Test
    public void sourceLanguageParserLoaderFindsTheAnalysisPluginsParser() {
        InternalKotlinAnalysisPlugin analysis = new InternalKotlinAnalysisPlugin();
        // Registers one parser under the analysis plugin's extension point, so the loader's lookup
        // has exactly one candidate; the test passes as long as construction does not throw.
        DokkaPlugin descriptors = new DokkaPlugin() {
            @Override
            public Map<ExtensionPoint<?>, List<Object>> extensions(DokkaContext context) {
                return Map.of(analysis.getDocumentableSourceLanguageParser(), List.of(new DocumentableSourceLanguageParser() {
                }));
            }
        };
        new SourceLanguageParserLoader(context(List.of(), analysis, descriptors)) {
        };
    }

    @Test
    public void pluginConfigLoaderParsesJsonAndXmlThenItsGuardRejectsTheBlock() {
        // A block for another plugin name is ignored, so construction succeeds.
        new PluginConfigLoader(context(List.of(new PluginConfiguration("other.Plugin", SerializationFormat.JSON, "{}")))) {
        };

        String json = "{\"footerMessage\": \"Made by the drivers\", \"homepageLink\": \"https://example.org\"}";
        // A well-formed block for the rendering plugin still ends in ClassCastException, in JSON
        // and in XML alike: the parse succeeds, and the guard after it refuses the result.
        assertThrows(ClassCastException.class, () -> new PluginConfigLoader(
                context(List.of(new PluginConfiguration(BASE, SerializationFormat.JSON, json)))) {
        });
        String xml = "<config><footerMessage>Made by the drivers</footerMessage></config>";
        assertThrows(ClassCastException.class, () -> new PluginConfigLoader(
                context(List.of(new PluginConfiguration(BASE, SerializationFormat.XML, xml)))) {
        });

        // A truncated JSON document fails during parsing, before the guard, with Jackson's
        // JsonProcessingException.
        assertThrows(JsonProcessingException.class, () -> new PluginConfigLoader(
                context(List.of(new PluginConfiguration(BASE, SerializationFormat.JSON, "{\"footerMessage\": ")))) {
        });
        // An XML element with no matching value is refused during parsing as well, so it never
        // reaches the guard.
        assertThrows("XML values the block lacks are refused", JsonProcessingException.class, () -> new PluginConfigLoader(
                context(List.of(new PluginConfiguration(BASE, SerializationFormat.XML, "<config><colour>red</colour></config>")))) {
        });
    }
}
