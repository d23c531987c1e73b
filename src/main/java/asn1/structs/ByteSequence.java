/*
 * Encodes two byte arrays as a DER SEQUENCE of INTEGER 0 followed by two OCTET STRINGs, in
 * constructor order. It only encodes; VersionedByteSequence writes the same layout and can also
 * parse it.
 */
package asn1.structs;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;

public final class ByteSequence extends ASN1Object {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public ByteSequence(final byte[] first, final byte[] second) {
        // Both arrays are cloned, so later changes to the caller's arrays do not alter the
        // encoding.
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
