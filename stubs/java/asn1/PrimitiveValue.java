// Stand-in for Bouncy Castle's ASN1Primitive: an ASN.1 value that writes its own encoding to an output stream.
package asn1;

import app.core.MultiAdapter;

public abstract class PrimitiveValue extends EncodableObject {
    @Override
    public PrimitiveValue toASN1Primitive() {
        return this;
    }

    /** Writes this value to out, with its tag when withTag is true. */
    public abstract void encode(MultiAdapter out, boolean withTag);
}
