// Stand-in for Bouncy Castle's ASN1ObjectIdentifier: a dotted object identifier such as "2.5.4.3".
package ve;

public final class m_2 {
    public String identifier;

    @Override
    public String toString() {
        return identifier;
    }
}
