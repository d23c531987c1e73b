// Stand-in for the FIDO passkey request options; the code reads none of its fields.
package passkeydata;

public final class PasskeyRequest {
}
