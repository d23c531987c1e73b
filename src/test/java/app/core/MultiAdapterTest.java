/*
 * Covers three unrelated roles that MultiAdapter plays, each chosen by the constructor or factory
 * used. createEncoder picks the ASN.1 output stream by encoding name, and every write in the first
 * test goes to the same byte stream, so the expected bytes are the writes in call order. The other
 * tests build objects through Gson's constructor role and through the content-builder role.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipData;
import android.net.Uri;
import android.view.ContentInfo;

import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import asn1.DefiniteEncoder;
import asn1.Encodable;
import asn1.PrimitiveValue;

/** L5: MultiAdapter's library roles that compute: the ASN.1 output streams, Gson's constructors and the content builder. */
@RunWith(RobolectricTestRunner.class)
public class MultiAdapterTest {
    /** An OCTET STRING (tag 4) holding the given bytes. */
    private static PrimitiveValue octets(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return new PrimitiveValue() {
            @Override
            public void encode(MultiAdapter out, boolean withTag) {
                out.writeOctets(bytes, 0, 4, withTag);
            }
        };
    }

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    @Test
    public void asn1StreamsWriteTagsLengthsAndElements() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // DER and DL both give a DefiniteEncoder, told apart by mode 0 and 1, while BER gives a
        // stream of another class.
        assertEquals(0, ((DefiniteEncoder) MultiAdapter.createEncoder("DER", out)).mode);
        assertEquals(1, ((DefiniteEncoder) MultiAdapter.createEncoder("DL", out)).mode);
        MultiAdapter stream = MultiAdapter.createEncoder("BER", out);
        assertFalse(stream instanceof DefiniteEncoder);

        // Tag number 200 is above 30, so 0x1F is added to the class bits 0x80 and 200 follows in
        // base 128 with a continuation bit: 200 = 1×128 + 72 gives 0x81 0x48.
        stream.writeTagAndLength(0x80, 200, true);
        // 100 fits in seven bits, so it takes a single byte (0x64) after 0xA0 | 0x1F = 0xBF.
        stream.writeTagAndLength(0xA0, 100, true);
        // With withTag false nothing is written, as the expected bytes show.
        stream.writeTagAndLength(0x80, 5, false);
        // 300 is over 127, so it takes the long form: 0x82 for two length bytes, then 0x01 0x2C;
        // 127 still fits the short form as 0x7F.
        stream.writeLength(300);
        stream.writeLength(127);
        stream.writeObject(octets(0x01, 0x02));
        // The BER stream writes the sequence with the indefinite length byte 0x80, then its
        // elements, then two zero bytes to end it.
        stream.writeSequence(0x30, true, new Encodable[] {octets(0xAA), octets(0xBB)});

        assertArrayEquals(bytes(
                0x9F, 0x81, 0x48,
                0xBF, 0x64,
                0x82, 0x01, 0x2C,
                0x7F,
                0x04, 0x02, 0x01, 0x02,
                0x30, 0x80, 0x04, 0x01, 0xAA, 0x04, 0x01, 0xBB, 0x00, 0x00), out.toByteArray());
    }

    static final class Fare {
        final int amount;

        Fare(int amount) {
            this.amount = amount;
        }
    }

    @Test
    public void gsonConstructorsAllocateAndBuildEnumMaps() {
        // Fare has only a constructor taking an int, yet kind 0 yields an instance whose amount is
        // 0, so that constructor is not run.
        Fare fare = (Fare) new MultiAdapter(Fare.class, 0).construct();
        assertEquals(0, fare.amount);

        // Kind 1 reads the key type from the type argument and returns an empty EnumMap that
        // accepts TimeUnit keys.
        EnumMap map = (EnumMap) new MultiAdapter(new TypeToken<EnumMap<TimeUnit, String>>() {}.getType(), 1).construct();
        assertTrue(map.isEmpty());
        map.put(TimeUnit.SECONDS, "s");
        try {
            // A raw EnumMap carries no key type, so construction fails with a JsonIOException.
            new MultiAdapter(EnumMap.class, 1).construct();
            fail();
        } catch (JsonIOException e) {
            assertEquals("Invalid EnumMap type: class java.util.EnumMap", e.getMessage());
        }
    }

    @Test
    public void contentBuilderHandsOnTheBuiltContent() {
        MultiAdapter builder = new MultiAdapter(ClipData.newPlainText("fare", "15000"), ContentInfo.SOURCE_CLIPBOARD);
        builder.setUri(Uri.parse("https://example.com/fare"));

        // build wraps the result, and the built ContentInfo keeps the source, the clip and the
        // link URI given to the builder.
        ContentInfo content = builder.build().payload.contentInfo;
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, content.getSource());
        assertEquals("15000", content.getClip().getItemAt(0).getText().toString());
        assertEquals(Uri.parse("https://example.com/fare"), content.getLinkUri());
    }
}
