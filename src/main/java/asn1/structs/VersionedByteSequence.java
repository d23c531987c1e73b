/*
 * Converts between two byte arrays and a DER SEQUENCE of INTEGER 0 followed by two OCTET STRINGs.
 * Parsing rejects any version other than 0, and both constructors clone the arrays they keep.
 * Encoding always writes version 0, so an instance parsed from a sequence re-encodes to the same
 * layout.
 */
package asn1.structs;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import app.auth.signin.ErrorThrower;

public final class VersionedByteSequence extends ASN1Object {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public VersionedByteSequence(final ASN1Sequence sequence) {
        // The version check runs before the octet strings are read, so a sequence with any other
        // version fails without its payload being touched.
        if (!ASN1Integer.getInstance(sequence.getObjectAt(0)).hasValue(0)) {
            // fail() always throws
            ErrorThrower.fail("unknown version of sequence");
            throw null;
        }
        // The octets are cloned so this object does not share arrays with the parsed sequence.
        this.firstBytes = org.bouncycastle.util.Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(1)).getOctets());
        this.secondBytes = org.bouncycastle.util.Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(2)).getOctets());
    }

    public VersionedByteSequence(final byte[] first, final byte[] second) {
        // Cloning keeps the stored bytes independent of the caller's arrays.
        this.firstBytes = org.bouncycastle.util.Arrays.clone(first);
        this.secondBytes = org.bouncycastle.util.Arrays.clone(second);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(new ASN1Integer(0L));
        vector.add(new DEROctetString(this.firstBytes));
        vector.add(new DEROctetString(this.secondBytes));
        return new DERSequence(vector);
    }
}
