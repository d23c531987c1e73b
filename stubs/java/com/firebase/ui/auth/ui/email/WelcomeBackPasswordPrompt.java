// Stand-in for FirebaseUI's WelcomeBackPasswordPrompt: asks a returning email user for their password.
package com.firebase.ui.auth.ui.email;

public class WelcomeBackPasswordPrompt extends x3.a_2 {
}
