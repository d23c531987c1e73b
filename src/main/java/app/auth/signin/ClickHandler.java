/*
 * Handles clicks for two screens: kind chooses the branch, and the three references hold the
 * objects that branch casts them to. Kind 0, on the sign-in method picker, checks the network
 * first. When offline it builds and queues a short no-internet bar at the bottom of the screen by
 * hand; when online it passes the activity and authUiCallback.a on to progressCallback.e. Any
 * other kind reads the chosen order note from a spinner. If anything is left after filtering, it
 * closes the dialog and starts an order status task on a new thread.
 */
package app.auth.signin;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.lordedor.indojekuservice.OrderOnProcess;
import com.lordedor.indojekuservice.R;
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.handler.OrderStatusTask;

import x7.j_2;
import x7.k_2;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 selects the connectivity check and sign-in branch, and any other value selects the
     * order-note branch. The references must match the chosen kind or a ClassCastException
     * follows.
     */
    public final int kind;
    public final AppCompatActivity activityRef;
    public final Object firstRef;
    public final Object secondRef;

    public ClickHandler(final AppCompatActivity activityRef, final Object firstRef, final Object secondRef, final int kind) {
        this.kind = kind;
        this.activityRef = activityRef;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity)this.activityRef;
                final g4.c_2 progressCallback = (g4.c_2)this.firstRef;
                final u3.c_2 authUiCallback = (u3.c_2)this.secondRef;
                final ConnectivityManager connectivityManager = (ConnectivityManager)authMethodPickerActivity.getApplicationContext().getSystemService("connectivity");
                // A missing connectivity service, no active network, or a network that is neither
                // connected nor connecting all count as offline.
                if (connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    View contentView = authMethodPickerActivity.findViewById(android.R.id.content);
                    final String message = authMethodPickerActivity.getString(R.string.fui_no_internet);
                    // Walk up to the content frame, or else the outermost FrameLayout, to host the message
                    ViewGroup parentGroup = null;
                    // The loop keeps the latest FrameLayout met on the way up and stops early at
                    // the content frame. It ends once a parent is not a View, which is the top of
                    // the hierarchy.
                    do {
                        if (contentView instanceof FrameLayout) {
                            if (contentView.getId() == android.R.id.content) {
                                parentGroup = (ViewGroup)contentView;
                                break;
                            }
                            parentGroup = (ViewGroup)contentView;
                        }
                        if (contentView != null) {
                            final ViewParent parent = contentView.getParent();
                            if (parent instanceof View) {
                                contentView = (View)parent;
                            }
                            else {
                                contentView = null;
                            }
                        }
                    } while (contentView != null);
                    if (parentGroup != null) {
                        final Context context = parentGroup.getContext();
                        final LayoutInflater inflater = LayoutInflater.from(context);
                        final TypedArray attributes = context.obtainStyledAttributes(x7.i.A);
                        // If both styled attributes resolve, the Material layout is picked. If
                        // either is missing (-1), the older design layout is inflated instead.
                        final int resourceId = attributes.getResourceId(0, -1);
                        final int resourceId2 = attributes.getResourceId(1, -1);
                        attributes.recycle();
                        final SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout)inflater.inflate(((resourceId != -1 && resourceId2 != -1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include), parentGroup, false);
                        final x7.i snackbar = new x7.i(context, parentGroup, snackbarContentLayout, snackbarContentLayout);
                        ((SnackbarContentLayout)snackbar.i_2.getChildAt(0)).getMessageView().setText(message);
                        snackbar.k = BaseTransientBottomBar.LENGTH_SHORT;
                        final k_2 manager = k_2.d();
                        final int requested = snackbar.k;
                        int duration;
                        // An indefinite bar keeps that setting. On API 29 and later, a timed bar's
                        // length is replaced by the accessibility service's recommended timeout
                        // for content with text and icons, which may be longer than requested.
                        // Older versions use the requested value as is.
                        if (requested == BaseTransientBottomBar.LENGTH_INDEFINITE) {
                            duration = BaseTransientBottomBar.LENGTH_INDEFINITE;
                        }
                        else if (Build.VERSION.SDK_INT >= 29) {
                            duration = snackbar.z.getRecommendedTimeoutMillis(requested, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
                        }
                        else {
                            duration = requested;
                        }
                        final x7.e_2 callback = snackbar.s;
                        // All queue changes happen under the manager's lock. If this bar's
                        // callback is already the current record, its duration is updated and its
                        // pending handler messages are removed before manager.g runs on it again.
                        // Otherwise it becomes the next record.
                        synchronized (manager.a_3) {
                            if (manager.e(callback)) {
                                final j_2 current = (j_2) manager.c;
                                current.b = duration;
                                ((Handler)manager.b).removeCallbacksAndMessages(current);
                                manager.g((j_2) manager.c);
                            }
                            else {
                                final j_2 next = (j_2) manager.d;
                                // A queued record for the same callback is reused with the new
                                // duration, so one bar is never queued twice.
                                if (next != null && next.a.get() == callback) {
                                    ((j_2) manager.d).b = duration;
                                }
                                else {
                                    manager.d = new j_2(duration, callback);
                                }
                                final j_2 current = (j_2) manager.c;
                                // When there is no current record, or manager.b returns false for
                                // it with the consecutive-dismiss event, the current slot is
                                // cleared and manager.h runs at once.
                                if (current == null || !manager.b(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                                    manager.c = null;
                                    manager.h();
                                }
                            }
                            return;
                        }
                    }
                    // Reached only when no FrameLayout exists anywhere above the content view, so
                    // there is nowhere to attach the bar.
                    ErrorThrower.fail("No suitable parent found from the given view. Please provide a valid view.");
                    return;
                }
                // Online path: no message is shown and the sign-in carries on with the activity's
                // m().b.
                progressCallback.e(authMethodPickerActivity.m().b, authMethodPickerActivity, authUiCallback.a);
                return;
            }
            default: {
                final OrderOnProcess orderOnProcess = (OrderOnProcess)this.activityRef;
                final Spinner spinner = (Spinner)this.firstRef;
                final Dialog dialog = (Dialog)this.secondRef;
                // Strips apostrophes and every character other than letters, digits, space, period
                // and comma. For example, "Driver's late!" becomes "Drivers late". The spinner
                // must have a selected item, since a null selection throws on toString.
                orderOnProcess.orderNote = spinner.getSelectedItem().toString().replaceAll("'", "").replaceAll("[^A-Za-z0-9 .,]", "");
                // A note that filters down to nothing leaves the dialog open and starts no task.
                if (!orderOnProcess.orderNote.isEmpty()) {
                    dialog.cancel();
                    try {
                        // A failure while showing the loading layout is ignored, so the status
                        // task still starts.
                        orderOnProcess.loadingLayout.setVisibility(View.VISIBLE);
                    }
                    catch (Exception ex) {}
                    // The task runs off the UI thread with the activity and the value 2.
                    new Thread(new OrderStatusTask(orderOnProcess, 2)).start();
                }
            }
        }
    }
}
