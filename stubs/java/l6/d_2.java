// Stand-in for play-services-maps' SupportMapFragment delegate holder (DeferredLifecycleHelper): the created delegate, and the map callbacks waiting for it.
package l6;

import java.util.ArrayList;

import android.support.v4.media.session.a_2;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.maps.SupportMapFragment;
import com.lordedor.indojekuservice.ChooseLocation;

import messenger.MessengerClient;

public final class d_2 {
    public final SupportMapFragment fragment;
    /** The fragment's map delegate, a MessengerClient of type 14, once the fragment is created. */
    public Object a;
    /** Callbacks given to getMapAsync before the delegate existed. */
    public final ArrayList<Object> h = new ArrayList<>();
    public SupportMapFragment.MapFragmentBinder service;

    public d_2(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    /** Creates the map delegate (and, once, the camera-update factory), then serves the waiting callbacks. */
    public void createDelegate() {
        if (a != null) {
            return;
        }
        if (a_2.a == null) {
            a_2.a = new zza(new a_2.FactoryBinder(), a_2.DESCRIPTOR);
        }
        service = new SupportMapFragment.MapFragmentBinder();
        MessengerClient delegate = new MessengerClient(fragment, new m6.g_2(service));
        a = delegate;
        for (Object callback : h) {
            delegate.sendLocation((ChooseLocation) callback);
        }
        h.clear();
    }
}
