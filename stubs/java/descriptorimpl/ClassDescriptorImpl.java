// Stand-in for kotlin-reflect's ClassDescriptorImpl: a plain class in a container, with its own type constructor (no parameters, supertypes or members).
package descriptorimpl;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.name.Name;

import builtins.BuiltIns;
import scopes.MemberScope;
import types.KotlinType;
import types.TypeConstructor;

public final class ClassDescriptorImpl implements ClassDescriptor {
    private final Object container;
    private final Name name;
    private final ClassKind kind;
    private final TypeConstructor typeConstructor;

    public ClassDescriptorImpl(Object container, Name name, ClassKind kind, BuiltIns builtIns) {
        this.container = container;
        this.name = name;
        this.kind = kind;
        this.typeConstructor = new TypeConstructor() {
            @Override
            public Object declarationDescriptor() {
                return ClassDescriptorImpl.this;
            }

            @Override
            public BuiltIns getBuiltIns() {
                return builtIns;
            }

            @Override
            public List<Object> getParameters() {
                return Collections.emptyList();
            }

            // Always empty here, unlike kotlin-reflect's ClassDescriptorImpl, which is given its
            // supertypes when it is made.
            @Override
            public Collection<KotlinType> supertypes() {
                return Collections.emptyList();
            }

            @Override
            public MemberScope memberScope() {
                return Collections::emptyList;
            }
        };
    }

    @Override
    public Object getContainingDeclaration() {
        return container;
    }

    @Override
    public Name getName() {
        return name;
    }

    @Override
    public ClassKind getKind() {
        return kind;
    }

    @Override
    public ClassDescriptor getOriginal() {
        return this;
    }

    @Override
    public TypeConstructor typeConstructor() {
        return typeConstructor;
    }

    @Override
    public boolean isValue() {
        return false;
    }

    @Override
    public KotlinType underlyingType() {
        return null;
    }
}
