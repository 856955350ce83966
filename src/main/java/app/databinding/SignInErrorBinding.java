/*
 * Holds the root view and its message TextView; inflate builds both from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.ixnolor.patos.ks.R;

/**
 * Views of fragment_sign_in_error.
 */
public final class SignInErrorBinding implements ViewBinding {
    public final View rootView;
    public final TextView messageText;

    public SignInErrorBinding(View rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SignInErrorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params, and the caller must add
        // getRoot() to a container.
        View root = inflater.inflate(R.layout.fragment_sign_in_error, parent, false);
        // If the layout has no messageText view, findViewById returns null and that null is stored
        // in the field.
        return new SignInErrorBinding(root, (TextView) root.findViewById(R.id.messageText));
    }
}
