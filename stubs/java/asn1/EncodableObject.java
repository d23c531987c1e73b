// Stand-in for Bouncy Castle's ASN1Object: the base of ASN.1 structures, each giving its primitive form.
package asn1;

public abstract class EncodableObject implements Encodable {
    @Override
    public abstract PrimitiveValue toASN1Primitive();
}
