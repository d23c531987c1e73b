// Stand-in for kotlin-reflect protobuf's GeneratedMessageLite.ExtendableMessage (its extensions are private there): the message's extension field set `a`.
package id;

public class m_2 {
    public final j_2 a = new j_2();
}
