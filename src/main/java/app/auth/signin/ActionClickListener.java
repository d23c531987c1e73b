/*
 * Routes one click to one of three actions chosen by kind, casting the two references to what that
 * action needs. Kind 0 passes the welcome-back prompt and a provider id on to the prompt's b.e.
 * Kind 1 writes a flag to the local session table and closes the dialog. Any other kind opens the
 * trouble-signing-in screen for an email.
 */
package app.auth.signin;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.lordedor.indojekuservice.Home;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;

import app.handler.SessionDatabase;

import z3.j_2;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 falls to the default branch, so the references must match the
     * kind or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object firstRef;
    public final Object secondRef;

    public ActionClickListener(final int kind, final Object firstRef, final Object secondRef) {
        this.kind = kind;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final WelcomeBackIdpPrompt welcomeBackIdpPrompt = (WelcomeBackIdpPrompt)this.firstRef;
                final String providerId = (String)this.secondRef;
                welcomeBackIdpPrompt.b.e(welcomeBackIdpPrompt.m().b, welcomeBackIdpPrompt, providerId);
                return;
            }
            case 1: {
                final Home home = (Home)this.firstRef;
                final Dialog dialog = (Dialog)this.secondRef;
                final SessionDatabase dbHelper = home.dbHelper;
                // If openDatabase throws, the outer catch skips close. If the update throws, the
                // inner catch still lets close run. Either way the dialog is cancelled, because no
                // failure escapes.
                try {
                    dbHelper.openDatabase();
                    try {
                        final SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        final ContentValues contentValues = new ContentValues();
                        contentValues.put("j", "1");
                        // Sets column j to "1" in the row whose id is '1'. If that row is missing,
                        // the update changes nothing and no error is raised.
                        writableDatabase.update("tb_a", contentValues, "id='1'", null);
                    }
                    catch (Exception ex) {}
                    dbHelper.close();
                }
                catch (Exception ex2) {}
                dialog.cancel();
                return;
            }
            default: {
                final z3.f_2 authFragment = (z3.f_2)this.firstRef;
                final String email = (String)this.secondRef;
                final x3.a_2 host = authFragment.o;
                final j_2 fragment = new j_2();
                final Bundle arguments = new Bundle();
                // The email travels to the new fragment in its arguments under the key
                // extra_email.
                arguments.putString("extra_email", email);
                fragment.setArguments(arguments);
                host.p(fragment, "TroubleSigningInFragment", true, true);
            }
        }
    }
}
