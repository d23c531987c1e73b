// Stand-in for kotlin-reflect's protobuf MessageLite: a parsed message and whether its required fields are set.
package protobuf;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public class ProtoMessage {
    public final MessageLite message;

    public ProtoMessage(MessageLite message) {
        this.message = message;
    }

    public boolean isInitialized() {
        return message.isInitialized();
    }
}
