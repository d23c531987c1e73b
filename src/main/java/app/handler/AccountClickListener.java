/*
 * Routes taps on the account screen to one action each, picked by the mode fixed at construction.
 * Each mode either starts another screen, hands off to a dialog or helper method on the Account
 * activity, or opens an external view. Some branches finish Account after starting the next screen
 * and others leave it on the back stack. Most branches wrap their work in try/catch and drop any
 * exception, so a failed launch leaves the user on the current screen with no message.
 */
package app.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.EditAccount;
import com.lordedor.indojekuservice.History;
import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.Inbox;
import com.lordedor.indojekuservice.InfoKinerja;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SaldoDriverMutasi;
import com.lordedor.indojekuservice.SaldopayMutasi;

/**
 * A listener is tied to one Account instance and one mode, so each clickable view gets its own
 * instance rather than sharing one that checks the view id.
 */
public final class AccountClickListener implements View.OnClickListener {
    /**
     * Modes 0 to 21 each have a case. Every other value, negatives included, falls to the default
     * branch and opens the delete-account dialog.
     */
    private final int mode;
    private final Account account;

    public AccountClickListener(Account activity, int type) {
        this.mode = type;
        this.account = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 only hides the loading overlay and stays on this screen.
                this.account.loadingLayout.setVisibility(View.GONE);
                return;

            case 1: {
                this.account.startActivity(new Intent(this.account, SaldoDriverMutasi.class));
                // Finishing Account drops it from the back stack, so pressing back on the opened
                // screen does not return here.
                this.account.finish();
                return;
            }

            case 2: {
                Intent historyIntent = new Intent(this.account, History.class);
                this.account.startActivity(historyIntent);
                // Passing 0 for both animations right after startActivity turns off the
                // transition. Modes 2, 5 and 10 do this, and each of them also finishes Account.
                this.account.overridePendingTransition(0, 0);
                this.account.finish();
                return;
            }

            case 3: {
                Intent saldoPayIntent = new Intent(this.account, SaldopayMutasi.class);
                this.account.startActivity(saldoPayIntent);
                this.account.finish();
                return;
            }

            case 4: {
                // Unlike most navigation modes this one does not finish Account, so back returns
                // to it. There is no try/catch, so a launch failure reaches the click dispatcher.
                Intent infoKinerjaIntent = new Intent(this.account, InfoKinerja.class);
                this.account.startActivity(infoKinerjaIntent);
                return;
            }

            case 5: {
                Intent inboxIntent = new Intent(this.account, Inbox.class);
                this.account.startActivity(inboxIntent);
                this.account.overridePendingTransition(0, 0);
                this.account.finish();
                return;
            }

            case 6: {
                try {
                    // Opens the same screen as mode 4, but any launch exception is caught and
                    // dropped.
                    Intent infoKinerjaIntent2 = new Intent(this.account, InfoKinerja.class);
                    this.account.startActivity(infoKinerjaIntent2);
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 7: {
                try {
                    String packageName = this.account.getPackageName();
                    PowerManager powerManager = (PowerManager) this.account.getSystemService(Context.POWER_SERVICE);

                    // If the app is still under battery optimization the user is first shown the
                    // optimization dialog; only once it is exempt does the auto-start permission
                    // check run.
                    if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        this.account.showOptimizationDialog();
                    } else {
                        this.account.checkAutoStartPermission();
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 8: {
                try {
                    // Modes 8, 9, 11, 13, 19, 21 and the default only delegate to an Account
                    // method; any exception that escapes it is dropped here.
                    this.account.checkPlayServices();
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 9: {
                try {
                    this.account.showClearCacheDialog();
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 10: {
                Intent homeIntent = new Intent(this.account, Home.class);
                this.account.startActivity(homeIntent);
                this.account.overridePendingTransition(0, 0);
                this.account.finish();
                return;
            }

            case 11: {
                try {
                    this.account.showLanguageDialog();
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 12: {
                try {
                    Intent editAccountIntent = new Intent(this.account, EditAccount.class);
                    this.account.startActivity(editAccountIntent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 13: {
                try {
                    this.account.showSignOutDialog();
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 14: {
                try {
                    // The market: scheme needs an installed store app. If nothing handles it,
                    // startActivity throws, and the catch retries with the same listing as an
                    // https URL. If that also fails, the second exception is dropped too.
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, 
                        Uri.parse("market://details?id=com.lordedor.indojekuservice"));
                    this.account.startActivity(marketIntent);
                    return;
                } catch (Exception e) {
                    try {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, 
                            Uri.parse("https://play.google.com/store/apps/details?id=com.lordedor.indojekuservice"));
                        this.account.startActivity(webIntent);
                    } catch (Exception e2) {
                    }
                    return;
                }
            }

            case 15: {
                try {
                    Intent batteryIntent = new Intent();
                    // Opens the system list of battery optimization settings rather than a prompt
                    // for this app alone, and finishes Account.
                    batteryIntent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    this.account.startActivity(batteryIntent);
                    this.account.finish();
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 16: {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    
                    // Subject, body and chooser title all come from string resources, so they
                    // follow the app's current locale.
                    String shareBody = this.account.getResources().getString(R.string.AccountShareBody);
                    String shareSubject = this.account.getResources().getString(R.string.AccountShareSubject);
                    String shareTitle = this.account.getResources().getString(R.string.AccountShareTitle);
                    
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    
                    // Wrapping the send intent in a chooser shows the app picker on every share
                    // instead of reusing a default target.
                    this.account.startActivity(Intent.createChooser(shareIntent, shareTitle));
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 17: {
                try {
                    // Modes 17, 18 and 20 open a fixed web address with ACTION_VIEW. If no app can
                    // show it, the exception is caught and nothing happens.
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW);
                    instagramIntent.setData(Uri.parse("https://Instagram.com/"));
                    this.account.startActivity(instagramIntent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 18: {
                try {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                    facebookIntent.setData(Uri.parse("https://www.facebook.com/profile.php?id=000000000000000"));
                    this.account.startActivity(facebookIntent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 19: {
                try {
                    this.account.showContactOptions();
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 20: {
                try {
                    Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
                    websiteIntent.setData(Uri.parse("https://www.company.example"));
                    this.account.startActivity(websiteIntent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 21: {
                try {
                    this.account.showEmergencyDialog();
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            // The default branch also catches a mode that was never meant to reach it, so a wrong
            // mode value opens the delete-account dialog.
            default: {
                try {
                    this.account.showDeleteAccountDialog();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
