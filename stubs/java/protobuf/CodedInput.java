// Stand-in for kotlin-reflect's protobuf CodedInputStream; the served class reads the stream.
package protobuf;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class CodedInput {
    public final CodedInputStream stream;

    public CodedInput(InputStream input) {
        this.stream = CodedInputStream.newInstance(input);
    }

    /** Fails unless the last tag read was the given one (0: the input ended on a message boundary). */
    public void checkLastTag(int tag) {
        try {
            stream.checkLastTagWas(tag);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e.getMessage());
        }
    }
}
