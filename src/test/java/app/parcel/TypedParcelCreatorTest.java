/*
 * Exercises TypedParcelCreator, which is built with an integer kind and turns one parcel's
 * contents into the matching object. Each test writes bytes into a shared Parcel, mostly through
 * SafeParcelWriter's object header and numbered fields. readBack then rewinds and decodes them
 * with a given kind, and the test checks the fields, the ids seen or the ParseException raised.
 * Tests reuse the parcel several times by rewinding and truncating it between cases, and it is
 * recycled after every test.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import app.transfer.TransferRecord;
import app.transfer.TransferStatus;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own parcel, which
     * recycle hands back once the test ends.
     */
    private final Parcel parcel = Parcel.obtain();

    @After
    public void recycle() {
        parcel.recycle();
    }

    private Object readBack(int kind) {
        // Writes leave the position at the end of the data, so reading must start from zero or the
        // creator would see nothing.
        parcel.setDataPosition(0);
        // The kind picks the type to build: 15 gives CriteriaEntry, 1 StringPairEntry, 14
        // CodedMessage, 24 TransferRecord, 5 and 6 the ShortPairEntry list and entry, 28
        // TransferStatus, 10 BytePairResult, 0 StringCodedOption and 99 a CodedValue.
        return new TypedParcelCreator(kind).createFromParcel(parcel);
    }

    private void expectParseError(int kind, String message) {
        try {
            readBack(kind);
            // fail throws an AssertionError, which the catch below does not take, so a read that
            // succeeds fails the test.
            fail("no ParseException");
        } catch (SafeParcelReader.ParseException e) {
            // Only the start of the message is compared, so any detail the reader appends after it
            // does not matter; the message itself is the assertion text.
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
    }

    @Test
    public void readsAnObjectWrittenInTheSafeParcelFormat() {
        // beginObjectHeader returns the header's position so that finishObjectHeader can fill in
        // the object's size once all fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "platform", false);
        SafeParcelWriter.writeBooleanObject(parcel, 3, Boolean.TRUE, false);
        SafeParcelWriter.writeString(parcel, 4, "required", false);
        SafeParcelWriter.writeString(parcel, 5, "preferred", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Recorded before readBack rewinds, to check later that the creator stops exactly at the
        // object's end.
        int end = parcel.dataPosition();

        CriteriaEntry criteria = (CriteriaEntry) readBack(15);

        assertEquals("platform", criteria.attachment);
        assertEquals(Boolean.TRUE, criteria.requireResidentKey);
        assertEquals("required", criteria.userVerification);
        assertEquals("preferred", criteria.residentKey);
        // The creator must consume the whole object and no more, so that a value following it in
        // the same parcel starts at the right place.
        assertEquals(end, parcel.dataPosition());

        // Rewinding and truncating to zero makes the next object start at offset 0, with no bytes
        // of the earlier one left after it.
        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "present", false);
        SafeParcelWriter.writeString(parcel, 3, "tb-id-42", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        StringPairEntry binding = (StringPairEntry) readBack(1);
        assertEquals("present", binding.status);
        assertEquals("tb-id-42", binding.tokenBindingId);
    }

    @Test
    public void skipsUnknownIdsAndKeepsAbsentFieldsUnset() {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // For kind 14, none of the asserted fields comes from id 1 or id 9, so these are skipped
        // by their declared sizes while id 4, written between them, is still read.
        SafeParcelWriter.writeLong(parcel, 1, 99L);
        SafeParcelWriter.writeString(parcel, 9, "from a newer writer", false);
        SafeParcelWriter.writeInt(parcel, 4, 7);
        SafeParcelWriter.finishObjectHeader(parcel, header);

        CodedMessage message = (CodedMessage) readBack(14);
        // Fields that are never written keep their defaults: 0 for the int and null for the
        // string.
        assertEquals(0, message.errorCode);
        assertNull(message.errorMessage);
        assertEquals(7, message.internalErrorCode);

        // An absent Boolean stays null, a written false is false.
        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "cross-platform", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Only id 2 is written, so the Boolean at id 3 is never touched.
        assertNull(((CriteriaEntry) readBack(15)).requireResidentKey);
        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBooleanObject(parcel, 3, Boolean.FALSE, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        assertEquals(Boolean.FALSE, ((CriteriaEntry) readBack(15)).requireResidentKey);
    }

    @Test
    public void readsNestedObjectsThroughTheirCreators() {
        // Built here but only written near the end of the test, through its own writeToParcel.
        TransferStatus status = new TransferStatus(1, true, 5000L, false);
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeInt(parcel, 3, 2);
        // The nested object goes in as one field, and kind 24 reads it through TransferProgress's
        // creator; its null lists stay null after the round trip.
        SafeParcelWriter.writeParcelable(parcel, 4, new app.transfer.TransferProgress(1, Arrays.asList("com.example"), null, null, null, null), 0, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);

        TransferRecord record = (TransferRecord) readBack(24);
        // The record collects the ids it read: 1, 3 and 4 were written and id 2 was not, which is
        // why entries stays null.
        assertEquals(new HashSet<>(Arrays.asList(1, 3, 4)), record.indicatorSet);
        assertEquals(3, record.versionCode);
        assertEquals(2, record.type);
        assertNull(record.entries);
        assertEquals(Arrays.asList("com.example"), record.progress.registeredAccountTypes);
        assertNull(record.progress.inProgressAccountTypes);

        // A list of objects, and shorts that travel as ints keep only their low 16 bits.
        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        header = SafeParcelWriter.beginObjectHeader(parcel);
        // One entry with the values 2, 4 and 8 goes inside a typed list at id 1 of the outer
        // object.
        SafeParcelWriter.writeTypedList(parcel, 1, Arrays.asList(new ShortPairEntry(2, (short) 4, (short) 8)), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        ShortPairEntry entry = (ShortPairEntry) ((ShortPairEntryList) readBack(5)).entries.get(0);
        assertEquals(2, entry.userVerificationMethod);
        assertEquals(8, entry.matcherProtectionType);

        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, 40000);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // 40000 does not fit in a short; its low 16 bits read as signed give 40000 - 65536 =
        // -25536.
        assertEquals(-25536, ((ShortPairEntry) readBack(6)).keyProtectionType);

        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        // TransferStatus writes itself, so this checks that kind 28 reads back what the class's
        // own writer produces.
        status.writeToParcel(parcel, 0);
        TransferStatus read = (TransferStatus) readBack(28);
        assertTrue(read.lockScreenSolved);
        assertEquals(5000L, read.minAgeOfLockScreen);
        assertFalse(read.challengeAllowed);
    }

    @Test
    public void bytesAndCodedValues() {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 1, new byte[] {1, 2, 3}, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Only the first byte field is written, so the second result stays null.
        BytePairResult pair = (BytePairResult) readBack(10);
        assertArrayEquals(new byte[] {1, 2, 3}, pair.first.bytes);
        assertNull(pair.second);

        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        // Kind 0 reads a bare string with no object header and maps it to an option constant.
        parcel.writeString("cross-platform");
        assertEquals(StringCodedOption.CROSS_PLATFORM, readBack(0));

        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        // Kind 99 reads a bare int, and -7 maps to ES256.
        parcel.writeInt(-7);
        assertEquals(IntCodedIdentifier.ES256, ((app.code.CodedValue) readBack(99)).algorithm);

        // An unknown code is not turned into null: the wrapped exception is thrown.
        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        parcel.writeString("bluetooth");
        try {
            readBack(0);
            fail("no exception");
        } catch (RuntimeException e) {
            // The reader does not hand back the UnsupportedOptionException itself; it arrives as
            // the cause of an unchecked exception.
            assertTrue(e.getCause() instanceof UnsupportedOptionException);
        }
    }

    @Test
    public void rejectsBadHeadersSizesAndOverreads() {
        // Not an object header.
        parcel.writeInt(0x00041234);
        // A header word that is not an object header, then a zero size; the message quotes the
        // word as it was read.
        parcel.writeInt(0);
        expectParseError(1, "Expected object header. Got 0x41234");

        // A declared size past the end of the data.
        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        // A header word the reader accepts, followed by a size of 400 bytes when the parcel holds
        // only 8.
        parcel.writeInt(0xffff4f45);
        parcel.writeInt(400);
        expectParseError(1, "Size read is invalid");

        // An int field whose size is not 4.
        parcel.setDataPosition(0);
        parcel.setDataSize(0);
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Kind 14 reads id 2 as an int, so an 8-byte long under that id fails the size check
        // instead of being skipped like an unknown id.
        SafeParcelWriter.writeLong(parcel, 2, 1L);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        expectParseError(14, "Expected size 4 got 8");

        // A field that runs past the object's end: the general check and the transfer kinds' own.
        for (int kind : new int[] {1, 24}) {
            parcel.setDataPosition(0);
            parcel.setDataSize(0);
            // An object size of 8 puts the object's end at 16: 8 bytes of header word and size,
            // then 8 bytes of content. The field header at offset 8 declares content reaching past
            // 16, and the message reports that end.
            parcel.writeInt(0xffff4f45);
            parcel.writeInt(8);
            parcel.writeInt(0x00080009);
            parcel.writeInt(0);
            parcel.writeInt(0);
            parcel.writeInt(0);
            expectParseError(kind, "Overread allowed size end=16");
        }
    }
}
