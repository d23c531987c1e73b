// Stand-in for kotlin-reflect's FunctionDescriptor as the override checks see it: its value parameters.
package descriptors;

import java.util.List;

import descriptorimpl.ValueParameter;

public interface CallableDeclaration {
    List<ValueParameter> valueParameters();
}
