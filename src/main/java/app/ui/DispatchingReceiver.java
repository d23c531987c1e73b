/*
 * Routes broadcasts to one of three actions chosen by kind, with target cast to the type that kind
 * expects. Kind 0 tells a BroadcastStateObserver its state changed, kind 1 (also set by the
 * MeasurementRoot constructor) handles measurement notifications, and any other kind reloads order
 * data. For kind 1, a null intent, a null action or an unrecognised action is logged as a warning
 * and dropped. A recognised action whose flag is off is dropped without logging.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordedor.indojekuservice.OrderOnProcess;
import com.google.android.gms.internal.measurement.zzoy;

import measurement.Flags;
import measurement.MeasurementLogger;
import measurement.MeasurementRoot;
import measurement.TaskScheduler;
import observers.BroadcastStateObserver;

public final class DispatchingReceiver extends BroadcastReceiver
{
    public final int kind;
    public final Object target;
    
    public DispatchingReceiver(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Shortcut for the measurement case, equivalent to passing kind 1.
     */
    public DispatchingReceiver(final MeasurementRoot target) {
        super();
        this.kind = 1;
        this.target = target;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.kind) {
            case 0: {
                ((BroadcastStateObserver)this.target).onStateChanged();
                return;
            }
            case 1: {
                // Each logger or scheduler use below is preceded by checkInitialized, so that
                // check must stay ahead of the first call on the object.
                final MeasurementRoot service = (MeasurementRoot)this.target;
                if (intent == null) {
                    final MeasurementLogger logger = service.logger;
                    MeasurementRoot.checkInitialized(logger);
                    logger.warn.log("App receiver called with null intent");
                    return;
                }
                final String action = intent.getAction();
                // The null check has to come before the equals calls below, which are made on
                // action itself.
                if (action == null) {
                    final MeasurementLogger logger = service.logger;
                    MeasurementRoot.checkInitialized(logger);
                    logger.warn.log("App receiver called with null action");
                    return;
                }
                if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    if (!action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                        final MeasurementLogger logger = service.logger;
                        MeasurementRoot.checkInitialized(logger);
                        logger.warn.log("App receiver called with unknown action");
                    }
                    else if (service.settings.isEnabled(null, Flags.BATCH_NOTIFICATIONS)) {
                        final MeasurementLogger logger = service.logger;
                        MeasurementRoot.checkInitialized(logger);
                        logger.verbose.log("[sgtm] App Receiver notified batches are available");
                        final TaskScheduler scheduler = service.scheduler;
                        MeasurementRoot.checkInitialized(scheduler);
                        // The task goes to the scheduler rather than running inside onReceive.
                        final androidx.lifecycle.TaskDispatcher task = new androidx.lifecycle.TaskDispatcher(19);
                        task.target = this;
                        scheduler.post(task);
                    }
                }
                else if (zzoy.zza() && service.settings.isEnabled(null, Flags.TRIGGER_NOTIFICATIONS)) {
                    final MeasurementLogger logger = service.logger;
                    MeasurementRoot.checkInitialized(logger);
                    logger.verbose.log("App receiver notified triggers are available");
                    final TaskScheduler scheduler = service.scheduler;
                    MeasurementRoot.checkInitialized(scheduler);
                    final androidx.lifecycle.TaskDispatcher task = new androidx.lifecycle.TaskDispatcher(18);
                    task.target = service;
                    scheduler.post(task);
                }
                return;
            }
            default: {
                final OrderOnProcess process = (OrderOnProcess)this.target;
                // Every broadcast for this kind reloads the order data, whatever its action or
                // extras.
                process.loadOrderData();
                return;
            }
        }
    }
}
