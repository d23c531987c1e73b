// Stand-in for play-services-fido's AuthenticationExtensions: the extension inputs, each null when absent; read by TypedParcelCreator kind 8.
package app.parcel;

import android.os.Parcelable;

public final class ExtensionBundle {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(8);

    public ExtensionBundle(StringExtension fidoAppIdExtension, VersionedDataListExtension cableAuthenticationExtension, BooleanExtension userVerificationMethodExtension, MultiAssertionOption multiAssertion, SessionOption session, ExclusionOption exclusion, EmptyExtension emptyExtension, PublicKeyOption publicKey, PaymentOption payment, CredentialPropsOption credProps, HmacSecretOption hmacSecret, PrfOption prf) {
    }
}
