package asn1.structs;

import asn1.DerOctetString;
import asn1.DerSequence;
import asn1.EncodableObject;
import asn1.EncodableVector;
import asn1.IntegerValue;
import asn1.OctetString;
import asn1.PrimitiveValue;
import asn1.Sequence;
import app.auth.signin.ErrorThrower;

/**
 * Same encoded layout as ByteSequence, but it can also be read back from a sequence.
 */
public final class VersionedByteSequence extends EncodableObject {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public VersionedByteSequence(final Sequence sequence) {
        // Only version 0 is accepted. Any other version fails before either byte field is read.
        if (!IntegerValue.getInstance(sequence.getObjectAt(0)).hasValue(0)) {
            // fail() always throws
            ErrorThrower.fail("unknown version of sequence");
            throw null;
        }
        // Elements 1 and 2 must be octet strings.
        this.firstBytes = com.bumptech.glide.d_2.e(OctetString.getInstance(sequence.getObjectAt(1)).octets);
        this.secondBytes = com.bumptech.glide.d_2.e(OctetString.getInstance(sequence.getObjectAt(2)).octets);
    }

    public VersionedByteSequence(final byte[] first, final byte[] second) {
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
