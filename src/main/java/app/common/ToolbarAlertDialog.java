/*
 * AlertDialog with a custom toolbar view holding a title label and a close button. It can also
 * wrap its content in a scroll view, size itself to a share of the screen width, and draws a
 * rounded background. Flags only take effect if set before the calls that read them: setScrollView
 * before setView, hasTitle before the dialog is created, and the width before show. onCreate
 * inflates the toolbar before the platform setup runs, and show resizes and styles the window only
 * after the platform has shown it.
 */
package app.common;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolor.patos.ks.R;

public class ToolbarAlertDialog extends AlertDialog {
    /**
     * Read once in initialize; changing it after the dialog is created does not alter the toolbar.
     */
    private boolean hasTitle;
    private final Context mContext;
    private ImageButton mBtnCloseDialog;
    private TextView lblTitle;
    /**
     * Fraction of the screen width. It stays -1 until setAlertDialogWidth gets a positive
     * percentage, and show resizes the window only when it is above 0.
     */
    private double mAlertDialogWidth;
    private final double mAlertDialogHeight;
    private boolean isScrollView;
    /**
     * Built in the constructor from this dialog and the value 2, and attached to the close button
     * in initialize.
     */
    private final View.OnClickListener btnClick;

    public final boolean getHasTitle() {
        return hasTitle;
    }

    public final void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public final boolean isScrollView() {
        return isScrollView;
    }

    public final void setScrollView(boolean scrollView) {
        isScrollView = scrollView;
    }

    @Override
    public void setView(View view) {
        // Only views passed after setScrollView(true) are wrapped, and each call creates a new
        // ScrollView.
        if(isScrollView) {
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.addView(view);
            super.setView(scrollView);
        } else {
            super.setView(view);
        }
    }

    public ToolbarAlertDialog(Context context, boolean hasTitle) {
        super(context);
        this.mContext = context;
        this.mAlertDialogWidth = -1;
        this.mAlertDialogHeight = -1;
        this.btnClick = new app.home.handlers.NotificationsClickListener(this, 2);
        this.hasTitle = hasTitle;
    }

    /**
     * Dismisses only when the clicked view is the close button; clicks on any other view are
     * ignored.
     */
    public static final void onButtonClick(ToolbarAlertDialog dialog, View view) {
        int id = view.getId();
        int isCloseButton;
        if (id == R.id.btnCloseDialog) {
            isCloseButton = 1;
        } else {
            isCloseButton = 0;
        }

        if (isCloseButton != 0) {
            dialog.dismiss();
        }

    }

    private final void initialize() {
        // Inflated with a null parent, so the layout parameters of the layout's root are not
        // applied.
        View v = LayoutInflater.from(this.mContext).inflate(R.layout.alert_dialog_custom_toolbar_view, (ViewGroup)null);
        this.mBtnCloseDialog = (ImageButton)v.findViewById(R.id.btnCloseDialog);
        this.lblTitle = (TextView)v.findViewById(R.id.lblTitle);
        View closeButton = this.mBtnCloseDialog;
        if (closeButton != null) {
            closeButton.setOnClickListener(this.btnClick);
        }

        // Without a title, the toolbar and its close button are never shown, so setTitleDialog has
        // no visible effect.
        if (hasTitle) {
            setCustomTitle(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initialize runs before super.onCreate because AlertDialog builds its layout, including
        // the custom title, during onCreate; a title set later would not appear.
        initialize();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // super.show runs first so the window and its attributes exist before they are copied and
        // overridden.
        super.show();
        if (getWindow() == null) {
            return;
        }
        if (this.mAlertDialogWidth > 0.0) {
            // If the display cannot be read, size stays 0 by 0 and the computed width becomes 0.
            Point size = new Point();
            Window window = this.getWindow();
            if (window != null) {
                WindowManager windowManager = window.getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        display.getSize(size);
                    }
                }
            }

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window currentWindow = this.getWindow();
            // Copying keeps the window's other attributes, so only width and height change.
            params.copyFrom(currentWindow != null ? currentWindow.getAttributes() : null);
            // A 1080 px wide screen at 90 percent gives 0.9 * 1080 = 972 px.
            params.width = (int)((double)size.x * this.mAlertDialogWidth);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            currentWindow = this.getWindow();
            if (currentWindow != null) {
                currentWindow.setAttributes(params);
            }
        }

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // The rounded background is applied on every show, whether or not a width was set.
            Drawable background = androidx.core.content.ContextCompat.getDrawable(this.mContext, R.drawable.shape_corners);
            dialogWindow.setBackgroundDrawable(background);
        }

    }

    // The width is a percentage of the screen width
    public final void setAlertDialogWidth(double percentWidth) {
        // Zero or negative values are ignored and the previous width is kept; 90 stores 0.9.
        if (percentWidth > (double)0) {
            this.mAlertDialogWidth = percentWidth / (double)100;
        }

    }

    /**
     * Does nothing before onCreate, while lblTitle is still null.
     */
    public final void setTitleDialog(CharSequence title) {
        TextView titleView = this.lblTitle;
        if (titleView != null) {
            titleView.setText(title);
        }

    }
}
