// Stand-in for kotlin-reflect's protobuf InvalidProtocolBufferException: a parse failure with the message parsed so far.
package protobuf;

public class ProtoParseException extends RuntimeException {
    public Object unfinished;

    public ProtoParseException(String message) {
        super(message);
    }
}
