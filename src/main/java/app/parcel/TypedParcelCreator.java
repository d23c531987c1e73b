/*
 * Turns parcel bytes back into objects, with the final `kind` chosen at construction deciding
 * which type every call reads and creates. Kinds 0, 2, 4, 18, 22 and every kind outside 0 to 28
 * read a single raw string or int and convert it through a `fromString` or `fromCode` factory,
 * giving null when that factory throws. The other kinds read an object header that yields an end
 * position, then loop over tagged fields up to that end, dispatching on each field id and skipping
 * ids they do not know. Nested values are read through other types' `CREATOR` objects, so one call
 * can descend into several objects. `newArray` repeats the same switch, so each `kind` must name
 * the same type in both methods.
 */
package app.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.code.CodedValue;
import app.code.CodedValues;
import app.code.UnsupportedCodeException;
import app.net.ParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import app.transfer.TransferAction;
import app.transfer.TransferEntry;
import app.transfer.TransferProgress;
import app.transfer.TransferRecord;
import app.transfer.TransferStatus;

import com.google.android.gms.internal.fido.zzgx;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Shared {@link Parcelable.Creator}; {@code kind} selects which parcelable type is read and created.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Set once by the constructor and never changed; it is the only state, so one instance always
     * produces the same type. No range check is made: 0 to 28 pick a specific type and every other
     * value, negative ones included, falls to the default branch.
     */
    final int kind;

    /**
     * Consumes exactly one object from the current parcel position and returns it, or null for a
     * raw-coded kind whose code is unsupported. The object kinds keep the last value seen for a
     * field id that appears twice, and leave absent fields at null, false or 0. Fields may arrive
     * in any order because each id is matched on its own.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case labels here must stay in step with those in newArray; adding a kind means
        // adding it to both switches.
        switch (this.kind) {
            // The raw-coded kinds read one bare value with no object header and no end check, so
            // the writer must have written just that string or int.
            case 0: {
                StringCodedOption option;
                try {
                    option = StringCodedOption.fromString(parcel.readString());
                } catch (UnsupportedOptionException e) {
                    // On an unsupported string the exception goes to a_2.t and null is returned,
                    // so one unknown option becomes a null element instead of failing the whole
                    // read.
                    com.google.android.gms.internal.auth.a_2.t(e);
                    option = null;
                }
                return option;
            }
            case 1: {
                // The returned end is an absolute parcel position, compared directly with
                // dataPosition in the loop below.
                int end = ParcelReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                // The loop runs while the position is below end, so an object with no fields gives
                // a StringPairEntry whose two strings are both null.
                while (parcel.dataPosition() < end) {
                    // Each field begins with one int header, and the whole header is handed to the
                    // reader methods along with the parcel.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as an unsigned field id, so a
                    // header of 0x00100003 selects case 3 whatever its upper bits hold.
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            // Unknown ids, id 1 here among them, are skipped rather than rejected,
                            // which lets the reader get past fields it does not handle.
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                // Called only after the loop has stopped, so it sees the position left by the last
                // field that was read or skipped.
                ParcelReader.enforceNoOverread(end, parcel);
                return new StringPairEntry(first, second);
            }
            // Same single-string pattern as kind 0, with StringCodedPreference and its own
            // exception type.
            case 2: {
                StringCodedPreference preference;
                try {
                    preference = StringCodedPreference.fromString(parcel.readString());
                } catch (UnsupportedPreferenceException e) {
                    com.google.android.gms.internal.auth.a_2.t(e);
                    preference = null;
                }
                return preference;
            }
            // One boolean under id 1; if that field is missing the extension is built with false.
            case 3: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            enabled = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                return new BooleanExtension(enabled);
            }
            // Same single-string pattern as kind 0, with StringCodedRequirement.
            case 4: {
                StringCodedRequirement requirement;
                try {
                    requirement = StringCodedRequirement.fromString(parcel.readString());
                } catch (UnsupportedRequirementException e) {
                    com.google.android.gms.internal.auth.a_2.t(e);
                    requirement = null;
                }
                return requirement;
            }
            // The list under id 1 is built element by element through ShortPairEntry.CREATOR;
            // without that field null is passed, not an empty list.
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            entries = ParcelReader.readTypedList(parcel, header, ShortPairEntry.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                return new ShortPairEntryList(entries);
            }
            // Field id 1 is an int, and ids 2 and 3 are shorts that travel as ints; a field that
            // is absent leaves 0.
            case 6: {
                int end = ParcelReader.readObjectHeader(parcel);
                int number = 0;
                short first = 0;
                short second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // readInt takes the header so it can deal with the field's declared
                            // size; ids 2 and 3 validate their size by hand.
                            number = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            // The short travels as a full 4-byte int, and validateFieldSize is
                            // given 4 so a field of another width fails here instead of shifting
                            // every later read. The cast keeps only the low 16 bits, so 65537
                            // (0x10001) becomes 1 and 40000 becomes -25536.
                            ParcelReader.validateFieldSize(parcel, header, 4);
                            first = (short) parcel.readInt();
                            break;
                        case 3:
                            // Same width check and 16-bit narrowing as id 2 above.
                            ParcelReader.validateFieldSize(parcel, header, 4);
                            second = (short) parcel.readInt();
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                // Arguments follow field ids 1, 2 and 3 in order.
                return new ShortPairEntry(number, first, second);
            }
            // Combines four nested parcelables and a string under ids 1 to 5; each nested object
            // carries its own header and end, read by the matching CREATOR.
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                ShortPairEntryList entryList = null;
                BytePairResult bytePair = null;
                BooleanResult booleanResult = null;
                FlaggedBytesResult flaggedBytes = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // A nested object consumes its own bytes, so the outer loop resumes
                            // right after it at the next field header.
                            entryList = (ShortPairEntryList) ParcelReader.readParcelable(parcel, header, ShortPairEntryList.CREATOR);
                            break;
                        case 2:
                            bytePair = (BytePairResult) ParcelReader.readParcelable(parcel, header, BytePairResult.CREATOR);
                            break;
                        case 3:
                            booleanResult = (BooleanResult) ParcelReader.readParcelable(parcel, header, BooleanResult.CREATOR);
                            break;
                        case 4:
                            flaggedBytes = (FlaggedBytesResult) ParcelReader.readParcelable(parcel, header, FlaggedBytesResult.CREATOR);
                            break;
                        case 5:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                // Any of the five parts may be null when its field was absent.
                return new ResultBundle(entryList, bytePair, booleanResult, flaggedBytes, text);
            }
            // Twelve optional nested parts under ids 2 to 13; id 1 is not matched and goes to
            // skipField.
            case 8: {
                int end = ParcelReader.readObjectHeader(parcel);
                StringExtension stringExtension = null;
                VersionedDataListExtension dataListExtension = null;
                BooleanExtension booleanExtension = null;
                MultiAssertionOption multiAssertion = null;
                SessionOption session = null;
                ExclusionOption exclusion = null;
                EmptyExtension emptyExtension = null;
                PublicKeyOption publicKey = null;
                PaymentOption payment = null;
                CredentialPropsOption credentialProps = null;
                HmacSecretOption hmacSecret = null;
                PrfOption prf = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Each id maps to exactly one part; the twelve constructor arguments follow
                    // ids 2 to 13 in order.
                    switch ((char) header) {
                        case 2:
                            stringExtension = (StringExtension) ParcelReader.readParcelable(parcel, header, StringExtension.CREATOR);
                            break;
                        case 3:
                            dataListExtension = (VersionedDataListExtension) ParcelReader.readParcelable(parcel, header, VersionedDataListExtension.CREATOR);
                            break;
                        case 4:
                            booleanExtension = (BooleanExtension) ParcelReader.readParcelable(parcel, header, BooleanExtension.CREATOR);
                            break;
                        case 5:
                            multiAssertion = (MultiAssertionOption) ParcelReader.readParcelable(parcel, header, MultiAssertionOption.CREATOR);
                            break;
                        case 6:
                            session = (SessionOption) ParcelReader.readParcelable(parcel, header, SessionOption.CREATOR);
                            break;
                        case 7:
                            exclusion = (ExclusionOption) ParcelReader.readParcelable(parcel, header, ExclusionOption.CREATOR);
                            break;
                        case 8:
                            emptyExtension = (EmptyExtension) ParcelReader.readParcelable(parcel, header, EmptyExtension.CREATOR);
                            break;
                        case 9:
                            publicKey = (PublicKeyOption) ParcelReader.readParcelable(parcel, header, PublicKeyOption.CREATOR);
                            break;
                        case 10:
                            payment = (PaymentOption) ParcelReader.readParcelable(parcel, header, PaymentOption.CREATOR);
                            break;
                        case 11:
                            credentialProps = (CredentialPropsOption) ParcelReader.readParcelable(parcel, header, CredentialPropsOption.CREATOR);
                            break;
                        case 12:
                            hmacSecret = (HmacSecretOption) ParcelReader.readParcelable(parcel, header, HmacSecretOption.CREATOR);
                            break;
                        case 13:
                            prf = (PrfOption) ParcelReader.readParcelable(parcel, header, PrfOption.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                // Parts whose fields were absent stay null, so the bundle can carry any subset of
                // the twelve.
                return new ExtensionBundle(stringExtension, dataListExtension, booleanExtension, multiAssertion, session, exclusion, emptyExtension, publicKey, payment, credentialProps, hmacSecret, prf);
            }
            // Same single-boolean layout as kind 3, producing a BooleanResult instead of a
            // BooleanExtension.
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                return new BooleanResult(value);
            }
            // Two byte arrays under ids 1 and 2, each passed through zzgx.zzl before construction.
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstBytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 2:
                            secondBytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                // Only non-null arrays go to zzgx.zzl, with offset 0 and the full length, so an
                // absent field reaches the constructor as null.
                return new BytePairResult(firstBytes == null ? null : zzgx.zzl(firstBytes, 0, firstBytes.length), secondBytes != null ? zzgx.zzl(secondBytes, 0, secondBytes.length) : null);
            }
            // The boolean comes from id 1 and the bytes from id 2; the constructor takes them in
            // that order.
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                // The bytes go through zzgx.zzl as in kind 10, and an absent byte field stays
                // null.
                return new FlaggedBytesResult(flag, bytes != null ? zzgx.zzl(bytes, 0, bytes.length) : null);
            }
            // Five byte arrays under ids 2 to 6; id 1 is skipped, and any missing array stays
            // null.
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                byte[] fourth = null;
                byte[] fifth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            third = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 5:
                            fourth = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 6:
                            fifth = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                // Arrays are passed as they were read, with no zzgx.zzl step as in kinds 10 and
                // 11.
                return new AssertionPayload(first, second, third, fourth, fifth);
            }
            // Three byte arrays under ids 2 to 4 and a string array under id 5, which is read by
            // hand below.
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            third = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 5:
                            // The size comes from the header and counts the bytes of the field's
                            // data that follow it.
                            int size = ParcelReader.readFieldSize(header, parcel);
                            // The start is saved so the position can be set from the declared size
                            // instead of from what createStringArray consumed.
                            int dataPosition = parcel.dataPosition();
                            // A size of 0 means the field holds no array, so null is kept and
                            // nothing more is read.
                            if (size != 0) {
                                strings = parcel.createStringArray();
                                // Jumping to start plus size leaves the position at the field's
                                // end: starting at 100 with size 24 it becomes 124, even if the
                                // array itself used fewer bytes.
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            } else {
                                strings = null;
                                break;
                            }
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                // The string array is null both when id 5 is absent and when its size is 0.
                return new AttestationPayload(first, second, third, strings);
            }
            // Two ints and a string under ids 2 to 4; each absent int stays 0 and an absent
            // message stays null.
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                int code = 0;
                String message = null;
                int detailCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            code = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            message = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            detailCode = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                return new CodedMessage(code, message, detailCode);
            }
            // Three strings and a nullable boolean under ids 2 to 5; id 1 is skipped.
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                String first = null;
                Boolean flag = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            // readBooleanOrNull yields a Boolean object, so the flag has three
                            // states and stays null when id 3 is absent, unlike the plain booleans
                            // elsewhere that default to false.
                            flag = ParcelReader.readBooleanOrNull(header, parcel);
                            break;
                        case 4:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            third = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                // Arguments follow ids 2 to 5, so the flag comes second.
                return new CriteriaEntry(first, flag, second, third);
            }
            // Nested CreationOptions under id 2, a Uri under id 3 and bytes under id 4.
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                CreationOptions options = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            options = (CreationOptions) ParcelReader.readParcelable(parcel, header, CreationOptions.CREATOR);
                            break;
                        case 3:
                            // The Uri is rebuilt through the platform's own Uri.CREATOR.
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                return new OriginCreationOptions(options, uri, bytes);
            }
            // Same layout as kind 16, with RequestOptions under id 2.
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                RequestOptions options = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            options = (RequestOptions) ParcelReader.readParcelable(parcel, header, RequestOptions.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                return new OriginRequestOptions(options, uri, bytes);
            }
            // Reads one bare int and converts it with IntCodedKind.fromCode; an unsupported code
            // returns null after a_2.t.
            case 18: {
                IntCodedKind kindValue;
                try {
                    kindValue = IntCodedKind.fromCode(parcel.readInt());
                } catch (UnsupportedKindException e) {
                    com.google.android.gms.internal.auth.a_2.t(e);
                    kindValue = null;
                }
                return kindValue;
            }
            // The long under id 1 is read with readLong; the three byte arrays come from ids 2 to
            // 4.
            case 19: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                long version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            first = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            third = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                // The version goes first, matching field id 1, and the arrays follow in id order.
                return new VersionedData(version, first, second, third);
            }
            // A list of VersionedData read through its CREATOR under id 1; null when absent.
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList dataList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            dataList = ParcelReader.readTypedList(parcel, header, VersionedData.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                return new VersionedDataListExtension(dataList);
            }
            // Only id 1 is recognised, and the object is built without arguments, so any content
            // under this kind yields the same empty extension.
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The value is read but not kept.
                            ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                return new EmptyExtension();
            }
            // Same bare-int pattern as kind 18, with IntCodedIdentifier.
            case 22: {
                IntCodedIdentifier identifier;
                try {
                    identifier = IntCodedIdentifier.fromCode(parcel.readInt());
                } catch (UnsupportedIdentifierException e) {
                    // This case passes the exception to a_2.n, not the a_2.t used by the other
                    // coded cases; null is returned either way.
                    com.google.android.gms.internal.auth.a_2.n(e);
                    identifier = null;
                }
                return identifier;
            }
            // A single string under id 2; id 1 is skipped.
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                return new StringExtension(text);
            }
            // Ids 1 to 4 are an int, a typed list of TransferEntry, an int and a nested
            // TransferProgress.
            case 24: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Records which field ids were present in the parcel.
                HashSet fields = new HashSet();
                int version = 0;
                ArrayList entries = null;
                int type = 0;
                TransferProgress progress = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            // Adding the id after a successful read means the set names only
                            // fields that were actually present; a repeated id adds nothing new.
                            fields.add(1);
                            break;
                        case 2:
                            entries = ParcelReader.readTypedList(parcel, header, TransferEntry.CREATOR);
                            fields.add(2);
                            break;
                        case 3:
                            type = ParcelReader.readInt(header, parcel);
                            fields.add(3);
                            break;
                        case 4:
                            progress = (TransferProgress) ParcelReader.readParcelable(parcel, header, TransferProgress.CREATOR);
                            fields.add(4);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                // This case checks the end itself instead of calling enforceNoOverread. Any final
                // position other than end throws ParseException with end in the message and
                // the parcel attached, including one past end after a field read too far.
                if (parcel.dataPosition() == end) {
                    // The id set goes first, followed by the values in id order 1 to 4.
                    return new TransferRecord(fields, version, entries, type, progress);
                }
                throw new ParseException(com.google.common.util.concurrent.k0_2.i(end, "Overread allowed size end="), parcel);
            }
            // Unlike kinds 24, 26 and 27, no set of present ids is kept here, and the end is
            // checked through enforceNoOverread.
            case 25: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList firstList = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                ArrayList fourthList = null;
                ArrayList fifthList = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The five lists are read from ids 2 to 6 through readStringList. Any
                            // list whose field is absent is passed on as null.
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            firstList = ParcelReader.readStringList(header, parcel);
                            break;
                        case 3:
                            secondList = ParcelReader.readStringList(header, parcel);
                            break;
                        case 4:
                            thirdList = ParcelReader.readStringList(header, parcel);
                            break;
                        case 5:
                            fourthList = ParcelReader.readStringList(header, parcel);
                            break;
                        case 6:
                            fifthList = ParcelReader.readStringList(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                // Lists whose fields were absent reach the constructor as null.
                return new TransferProgress(version, firstList, secondList, thirdList, fourthList, fifthList);
            }
            // Five fields under ids 1 to 5, each recorded in the id set when read, with a nested
            // TransferAction under id 2.
            case 26: {
                int end = ParcelReader.readObjectHeader(parcel);
                HashSet fields = new HashSet();
                int version = 0;
                TransferAction action = null;
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            fields.add(1);
                            break;
                        case 2:
                            action = (TransferAction) ParcelReader.readParcelable(parcel, header, TransferAction.CREATOR);
                            fields.add(2);
                            break;
                        case 3:
                            first = ParcelReader.readString(header, parcel);
                            fields.add(3);
                            break;
                        case 4:
                            second = ParcelReader.readString(header, parcel);
                            fields.add(4);
                            break;
                        case 5:
                            third = ParcelReader.readString(header, parcel);
                            fields.add(5);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                // Checks the final position against end directly, as kind 24 does, and throws
                // ParseException for any other position.
                if (parcel.dataPosition() == end) {
                    // The id set comes first, then the values in id order.
                    return new TransferEntry(fields, version, action, first, second, third);
                }
                throw new ParseException(com.google.common.util.concurrent.k0_2.i(end, "Overread allowed size end="), parcel);
            }
            // Six fields under ids 1 to 6, each recorded in the id set when read, including a
            // platform PendingIntent and a nested TransferStatus.
            case 27: {
                int end = ParcelReader.readObjectHeader(parcel);
                HashSet fields = new HashSet();
                int version = 0;
                String text = null;
                byte[] bytes = null;
                PendingIntent pendingIntent = null;
                TransferStatus status = null;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            fields.add(1);
                            break;
                        case 2:
                            text = ParcelReader.readString(header, parcel);
                            fields.add(2);
                            break;
                        case 3:
                            type = ParcelReader.readInt(header, parcel);
                            fields.add(3);
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            fields.add(4);
                            break;
                        case 5:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            fields.add(5);
                            break;
                        case 6:
                            status = (TransferStatus) ParcelReader.readParcelable(parcel, header, TransferStatus.CREATOR);
                            fields.add(6);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                if (parcel.dataPosition() == end) {
                    // Argument order differs from id order: type has id 3 and bytes id 4, yet the
                    // constructor takes text, then type, then bytes.
                    return new TransferAction(fields, version, text, type, bytes, pendingIntent, status);
                }
                // Thrown whenever the loop stops anywhere but exactly at end, so no TransferAction
                // is built from a misaligned object.
                throw new ParseException(com.google.common.util.concurrent.k0_2.i(end, "Overread allowed size end="), parcel);
            }
            // Ids 1 to 4 are an int, a boolean, a long and a boolean; the constructor takes them
            // in that id order.
            case 28: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                long time = 0;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            time = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceNoOverread(end, parcel);
                return new TransferStatus(version, firstFlag, time, secondFlag);
            }
            // Every kind not matched above lands here and reads one bare int code through
            // CodedValues.fromCode.
            default: {
                CodedValue value;
                try {
                    // An unsupported code goes to a_2.t and null is returned, as in the other
                    // coded cases.
                    value = CodedValues.fromCode(parcel.readInt());
                } catch (UnsupportedCodeException e) {
                    com.google.android.gms.internal.auth.a_2.t(e);
                    value = null;
                }
                return value;
            }
        }
    }

    /**
     * Gives an empty array of the concrete element type for the same kind, so each element type
     * matches what createFromParcel returns.
     */
    @Override
    public final Object[] newArray(int size) {
        // Cases here must mirror createFromParcel: for example kind 6 gives ShortPairEntry
        // elements in both methods.
        switch (this.kind) {
            case 0:
                return new StringCodedOption[size];
            case 1:
                return new StringPairEntry[size];
            case 2:
                return new StringCodedPreference[size];
            case 3:
                return new BooleanExtension[size];
            case 4:
                return new StringCodedRequirement[size];
            case 5:
                return new ShortPairEntryList[size];
            case 6:
                return new ShortPairEntry[size];
            case 7:
                return new ResultBundle[size];
            case 8:
                return new ExtensionBundle[size];
            case 9:
                return new BooleanResult[size];
            case 10:
                return new BytePairResult[size];
            case 11:
                return new FlaggedBytesResult[size];
            case 12:
                return new AssertionPayload[size];
            case 13:
                return new AttestationPayload[size];
            case 14:
                return new CodedMessage[size];
            case 15:
                return new CriteriaEntry[size];
            case 16:
                return new OriginCreationOptions[size];
            case 17:
                return new OriginRequestOptions[size];
            case 18:
                return new IntCodedKind[size];
            case 19:
                return new VersionedData[size];
            case 20:
                return new VersionedDataListExtension[size];
            case 21:
                return new EmptyExtension[size];
            case 22:
                return new IntCodedIdentifier[size];
            case 23:
                return new StringExtension[size];
            case 24:
                return new TransferRecord[size];
            case 25:
                return new TransferProgress[size];
            case 26:
                return new TransferEntry[size];
            case 27:
                return new TransferAction[size];
            case 28:
                return new TransferStatus[size];
            // Kinds outside 0 to 28 give CodedValue arrays, matching the default branch of
            // createFromParcel.
            default:
                return new CodedValue[size];
        }
    }

    /**
     * The kind is stored without a check; a value outside 0 to 28 silently picks the coded-value
     * default in both methods.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }
}
