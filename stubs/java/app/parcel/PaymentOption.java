// Stand-in for play-services-fido's GoogleThirdPartyPaymentExtension, whose fields the code never reads: one safe-parcel object kept as its bytes.
package app.parcel;

import android.os.Parcelable;

public final class PaymentOption extends OpaqueSafeParcelable {
    public static final Parcelable.Creator CREATOR = creator(PaymentOption.class, PaymentOption::new);

    private PaymentOption(byte[] data) {
        super(data);
    }
}
