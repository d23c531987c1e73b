// Stand-in for kotlin-reflect's DeclarationDescriptorImpl: a declaration with its name.
package descriptorimpl;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface DeclarationBase {
    Name getName();
}
