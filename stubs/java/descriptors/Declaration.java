// Stand-in for kotlin-reflect's CallableMemberDescriptor: receivers, parameters, return type and container.
package descriptors;

import java.util.List;

import descriptorimpl.ValueParameter;
import types.KotlinType;

public interface Declaration {
    ValueParameter extensionReceiverParameter();

    ValueParameter dispatchReceiverParameter();

    Object containingDeclaration();

    List<ValueParameter> contextReceiverParameters();

    List<ValueParameter> valueParameters();

    KotlinType getReturnType();
}
