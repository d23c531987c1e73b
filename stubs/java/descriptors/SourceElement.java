// Stand-in for kotlin-reflect's FunctionDescriptor with its original and overridden functions.
package descriptors;

import java.util.Collection;

public interface SourceElement extends CallableDeclaration, Declaration {
    SourceElement originalFunction();

    Collection<SourceElement> overriddenFunctions();
}
