package asn1.structs;

import asn1.DerOctetString;
import asn1.DerSequence;
import asn1.EncodableObject;
import asn1.EncodableVector;
import asn1.IntegerValue;
import asn1.PrimitiveValue;

/**
 * Encodes as version 0 followed by the two arrays as octet strings. This is the same layout
 * VersionedByteSequence parses.
 */
public final class ByteSequence extends EncodableObject {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public ByteSequence(final byte[] first, final byte[] second) {
        this.firstBytes = com.bumptech.glide.d_2.e(first);
        this.secondBytes = com.bumptech.glide.d_2.e(second);
    }

    @Override
    public final PrimitiveValue toASN1Primitive() {
        final EncodableVector vector = new EncodableVector();
        vector.add(new IntegerValue(0L));
        vector.add(new DerOctetString(this.firstBytes));
        vector.add(new DerOctetString(this.secondBytes));
        final DerSequence sequence = new DerSequence(vector, 0);
        sequence.cachedLength = -1;
        return sequence;
    }
}
