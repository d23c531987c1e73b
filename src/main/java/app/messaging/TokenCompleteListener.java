/*
 * Connects an asynchronous push-token fetch to a screen's server request. On success the token is
 * first stored on the target screen, and then a background thread is started whose runnable reads
 * it.
 */
package app.messaging;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.Home;

import app.handler.AccountRunnable;
import app.handler.HomeRequestTask;

/**
 * Receives the push token. Kind 2 (Account's notification fix) keeps it and sends it with the
 * settings request; kind 3 (Home's first start) keeps it and uploads it. A failed fetch sends
 * nothing.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final Object target;
    public final int kind;

    public TokenCompleteListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // A failed task has no result to read, so nothing is stored or started.
        if (!task.isSuccessful()) return;
        switch (kind) {
            case 2: {
                Account account = (Account) target;
                account.fcmToken = task.getResult();
                try {
                    // Any exception from showing the loading layout is swallowed, so the request
                    // still starts.
                    account.loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) { }
                new Thread(new AccountRunnable(account, 4)).start();
                break;
            }
            // Every kind other than 2 treats target as Home; if target is not a Home, the cast
            // throws ClassCastException.
            default: {
                Home home = (Home) target;
                home.fcmToken = task.getResult();
                new Thread(new HomeRequestTask(home, 4)).start();
                break;
            }
        }
    }
}
