// Stand-in for kotlin-reflect's ProtoBuf.PackageFragment as a .kotlin_builtins file holds it; the served parser reads it.
package proto;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

import protobuf.CodedInput;
import protobuf.ExtensionRegistry;
import protobuf.ProtoMessage;
import protobuf.ProtoParseException;

public final class BuiltinsProto extends ProtoMessage {
    public static final Parser parser = (input, registry) -> {
        try {
            return new BuiltinsProto(ProtoBuf.PackageFragment.PARSER.parsePartialFrom(input.stream, registry.registry));
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e.getMessage());
        }
    };

    public BuiltinsProto(ProtoBuf.PackageFragment fragment) {
        super(fragment);
    }

    public interface Parser {
        ProtoMessage parse(CodedInput input, ExtensionRegistry registry);
    }
}
