// Stand-in for FirebaseUI's WelcomeBackEmailLinkPrompt: asks a returning user to sign in with an email link.
package com.firebase.ui.auth.ui.email;

public class WelcomeBackEmailLinkPrompt extends x3.a_2 {
}
