// Stand-in for Bouncy Castle's ASN1Encodable: anything that has an ASN.1 primitive form.
package asn1;

public interface Encodable {
    PrimitiveValue toASN1Primitive();
}
