// Stand-in for FirebaseUI's WelcomeBackIdpPrompt: asks a returning user to sign in again with their provider.
package com.firebase.ui.auth.ui.idp;

public class WelcomeBackIdpPrompt extends x3.a_2 {
    /** The handler of the user's provider. */
    public g4.c_2 b;
}
