// Stand-in for play-services-fido's AuthenticationExtensions: the extension inputs, each null when absent; read by TypedParcelCreator kind 8.
package app.parcel;

import android.os.Parcelable;

/**
 * Not Parcelable, unlike play-services-fido's AuthenticationExtensions: CREATOR reads one, but the
 * bundle itself cannot be written to a Parcel, although several of its members can.
 */
public final class ExtensionBundle {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(8);

    public final StringExtension fidoAppIdExtension;
    public final VersionedDataListExtension cableAuthenticationExtension;
    public final BooleanExtension userVerificationMethodExtension;
    public final MultiAssertionOption multiAssertion;
    public final SessionOption session;
    public final ExclusionOption exclusion;
    public final EmptyExtension emptyExtension;
    public final PublicKeyOption publicKey;
    public final PaymentOption payment;
    public final CredentialPropsOption credProps;
    public final HmacSecretOption hmacSecret;
    public final PrfOption prf;

    public ExtensionBundle(StringExtension fidoAppIdExtension, VersionedDataListExtension cableAuthenticationExtension, BooleanExtension userVerificationMethodExtension, MultiAssertionOption multiAssertion, SessionOption session, ExclusionOption exclusion, EmptyExtension emptyExtension, PublicKeyOption publicKey, PaymentOption payment, CredentialPropsOption credProps, HmacSecretOption hmacSecret, PrfOption prf) {
        this.fidoAppIdExtension = fidoAppIdExtension;
        this.cableAuthenticationExtension = cableAuthenticationExtension;
        this.userVerificationMethodExtension = userVerificationMethodExtension;
        this.multiAssertion = multiAssertion;
        this.session = session;
        this.exclusion = exclusion;
        this.emptyExtension = emptyExtension;
        this.publicKey = publicKey;
        this.payment = payment;
        this.credProps = credProps;
        this.hmacSecret = hmacSecret;
        this.prf = prf;
    }
}
