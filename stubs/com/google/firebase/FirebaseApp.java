/** Stand-in for Firebase's FirebaseApp (no Firebase servers here). */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() { }

    public static FirebaseApp initializeApp(Context context) { return INSTANCE; }
}
