// Stand-in for kotlin-reflect's FunctionDescriptorImpl: a function built in steps, then initialised with its receivers, parameters and return type.
package impl;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import types.KotlinType;
import types.TypeSubstitutor;

public abstract class FunctionDescriptorImpl {
    /**
     * Stores nothing and returns this, unlike FunctionDescriptorImpl, which records every argument
     * for its getters.
     */
    public FunctionDescriptorImpl initialize(ReceiverParameter extensionReceiverParameter, Object dispatchReceiverParameter,
            List<ReceiverParameter> contextReceiverParameters, List<?> typeParameters, List<?> valueParameters, KotlinType returnType,
            Modality modality, Object visibility) {
        return this;
    }

    /** The value parameters for the new owner; with no type-changing substitution they are kept as they are. */
    public static List<Object> substituteValueParameters(FunctionDescriptorImpl owner, List<Object> parameters, TypeSubstitutor substitutor,
            boolean dropOriginal, boolean preserveSource, boolean[] wereChanged) {
        return parameters;
    }
}
