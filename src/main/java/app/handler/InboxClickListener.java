package app.handler;

import android.content.Intent;
import android.view.View;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.History;
import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.Inbox;

/**
 * Unified click-listener for all view clicks in
 * {@link com.lordedor.indojekuservice.Inbox}.
 *
 * <p>The {@code action} constructor parameter selects the handler branch in onClick().
 */
public final class InboxClickListener implements View.OnClickListener {

    public final Inbox inbox;

    /**
     * Action 0 goes back and 1 toggles the list and detail views. Actions 2 to 4 switch tabs, and
     * any other value hides the overlay.
     */
    public final int action;

    public InboxClickListener(Inbox inbox, int action) {
        this.action = action;
        this.inbox = inbox;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                inbox.handleBackPress();
                break;
            }

            case 1: {
                // Toggle between detail view and list view
                if (inbox.viewMode == 1) inbox.showInboxList();
                else inbox.showInboxDetail();
                break;
            }

            case 2: {
                // Navigate to Home tab
                inbox.startActivity(new Intent(inbox, Home.class));
                // Passing 0, 0 turns off the transition animation. finish() keeps a single tab
                // activity on the back stack.
                inbox.overridePendingTransition(0, 0);
                inbox.finish();
                break;
            }

            case 3: {
                // Navigate to History tab
                inbox.startActivity(new Intent(inbox, History.class));
                inbox.overridePendingTransition(0, 0);
                inbox.finish();
                break;
            }

            case 4: {
                // Navigate to Account tab
                inbox.startActivity(new Intent(inbox, Account.class));
                inbox.overridePendingTransition(0, 0);
                inbox.finish();
                break;
            }

            default:
                // Hide loading overlay
                inbox.loadingLayout.setVisibility(View.GONE);
                break;
        }
    }
}
