// Stand-in for the FIDO module's GmsClient: the Play services client whose service is the FIDO service.
package com.google.android.gms.internal.fido;

import com.google.android.gms.common.internal.f_2;

public abstract class zzp extends f_2 {
}
