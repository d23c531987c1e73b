/*
 * Round-trips the ASN.1 record types through Bouncy Castle's DER encoding. Each test builds a
 * structure, compares getEncoded output with hand-written hex, then parses the bytes back with
 * getInstance or the sequence constructor. The expected hex is joined from one piece per field in
 * order after the sequence header, so a change in one field shows in its own piece.
 */
package asn1.structs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

/** L8: the ASN.1 key structures encode to DER and parse back from it. */
public class KeyStructuresTest {
    private static final AlgorithmIdentifier SHA256 = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
    private static final String SHA256_DER = "300b0609608648016503040201";

    @Test
    public void recordsEncodeAsDerAndParseBack() throws Exception {
        byte[] der = new IndexedRecord(10, SHA256).getEncoded(ASN1Encoding.DER);
        // The first piece after the header is the version that the constructor writes; the next
        // test changes only that piece to 5, and the versioned test changes it to 1.
        assertEquals("3013" + "020100" + "02010a" + SHA256_DER, Hex.toHexString(der));
        IndexedRecord parsed = IndexedRecord.getInstance(der);
        assertEquals(10, parsed.index);
        assertEquals(SHA256, parsed.payload);

        byte[] dual = new DualIndexRecord(20, 4, SHA256).getEncoded(ASN1Encoding.DER);
        assertEquals("3016" + "020100" + "020114" + "020104" + SHA256_DER, Hex.toHexString(dual));
        DualIndexRecord parsedDual = DualIndexRecord.getInstance(dual);
        assertEquals(20, parsedDual.firstIndex);
        assertEquals(4, parsedDual.secondIndex);
        assertEquals(SHA256, parsedDual.payload);
    }

    @Test
    public void recordVersionIsKeptAsFound() {
        // Parsing keeps the version it finds and does not reset it, so 5 stays 5.
        DualIndexRecord parsed = DualIndexRecord.getInstance(Hex.decode("3016" + "020105" + "020114" + "020104" + SHA256_DER));
        assertEquals(5, parsed.version.intValueExact());
    }

    @Test
    public void byteSequencesShareOneLayoutAndTheVersionedOneParsesBack() throws Exception {
        byte[] first = {1, 2};
        byte[] der = new ByteSequence(first, new byte[] {3}).getEncoded(ASN1Encoding.DER);
        assertEquals("300a" + "020100" + "04020102" + "040103", Hex.toHexString(der));
        // VersionedByteSequence writes the same bytes as ByteSequence, so one expected encoding
        // serves both.
        assertArrayEquals(der, new VersionedByteSequence(first, new byte[] {3}).getEncoded(ASN1Encoding.DER));

        VersionedByteSequence parsed = new VersionedByteSequence(ASN1Sequence.getInstance(der));
        assertArrayEquals(first, parsed.firstBytes);
        assertArrayEquals(new byte[] {3}, parsed.secondBytes);
    }

    @Test
    public void versionedSequenceRefusesVersionOne() {
        ASN1Sequence versionOne = ASN1Sequence.getInstance(Hex.decode("300a" + "020101" + "04020102" + "040103"));
        // Only the version piece differs from the accepted encoding above, so the refusal comes
        // from the version check alone.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new VersionedByteSequence(versionOne));
        assertEquals("unknown version of sequence", e.getMessage());
    }

    @Test
    public void byteSequencesKeepTheirOwnCopy() throws Exception {
        byte[] first = {1, 2};
        ByteSequence sequence = new ByteSequence(first, new byte[] {3});
        // Changing the caller's array after construction leaves the encoding unchanged, which
        // shows ByteSequence does not share that array.
        first[0] = 9;
        assertEquals("300a" + "020100" + "04020102" + "040103", Hex.toHexString(sequence.getEncoded(ASN1Encoding.DER)));
    }
}
