// Stand-in for the Identity Credentials service interface (AIDL), as the client hands it out.
package identity;

import android.os.IInterface;

public interface IdentityService extends IInterface {
}
