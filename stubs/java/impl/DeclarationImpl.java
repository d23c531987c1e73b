// Stand-in for kotlin-reflect's DeclarationDescriptorImpl: a declaration with its name.
package impl;

import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class DeclarationImpl {
    public abstract Name getName();
}
