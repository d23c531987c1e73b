// Stand-in for FirebaseUI's AuthMethodPickerActivity: the screen listing the sign-in providers.
package com.firebase.ui.auth.ui.idp;

public class AuthMethodPickerActivity extends x3.a_2 {
}
