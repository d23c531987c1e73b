// Stand-in for FirebaseUI's EmailProviderResponseHandler (a ProviderResponseHandlerBase view model): its flow parameters `b` and the result it publishes (`c`).
package i4;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class d_2 extends AndroidViewModel {
    /** The flow parameters (authflow.FlowParams). */
    public Object b;
    /** The published results (v3.g_2). */
    public final MutableLiveData<Object> operation = new MutableLiveData<>();

    public d_2(Application application) {
        super(application);
    }

    public void c(Object resource) {
        operation.setValue(resource);
    }
}
