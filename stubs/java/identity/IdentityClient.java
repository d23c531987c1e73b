// Stand-in for the Identity Credentials GmsClient: the Play services client whose service is the identity credential service.
package identity;

import com.google.android.gms.common.internal.f_2;

public abstract class IdentityClient extends f_2 {
}
