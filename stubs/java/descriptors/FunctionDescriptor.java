// Stand-in for kotlin-reflect's FunctionDescriptor/ClassConstructorDescriptor: a function, its parts and its substitution.
package descriptors;

import java.util.List;

import annotations.Annotations;
import impl.ReceiverParameter;
import types.KotlinType;
import types.TypeSubstitutor;

public interface FunctionDescriptor extends CallableDescriptor {
    /** The function with its types substituted, or null when that fails. */
    FunctionDescriptor substitute(TypeSubstitutor substitutor);

    /** The function this one was substituted from (itself if none). */
    FunctionDescriptor getCallable();

    KotlinType returnType();

    Annotations getAnnotations();

    Object kind();

    List<Object> valueParameters();

    ReceiverParameter getExtensionReceiver();

    List<ReceiverParameter> contextReceivers();
}
