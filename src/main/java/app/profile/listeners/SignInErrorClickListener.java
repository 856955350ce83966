/*
 * Provides one shared click listener whose onClick has no effect, for views that need a listener
 * but no action.
 */
package app.profile.listeners;

import android.view.View;

public final class SignInErrorClickListener implements View.OnClickListener {
    public static final SignInErrorClickListener instance = new SignInErrorClickListener();

    public final void onClick(View view) {
        // Intentionally does nothing
    }
}
