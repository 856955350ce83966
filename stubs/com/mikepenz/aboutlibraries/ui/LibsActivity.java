/*
 * Stand-in for AboutLibraries' com.mikepenz.aboutlibraries.ui.LibsActivity: a plain screen with
 * the title, the app's icon, name and version as the LibsBuilder in the "data" extra asks, its
 * description, then one line per "define_" string name it was given (the library's id).
 */
package com.mikepenz.aboutlibraries.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mikepenz.aboutlibraries.LibsBuilder;

public class LibsActivity extends Activity {
    public static final String TITLE = "ABOUT_LIBRARIES_TITLE";
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibsBuilder builder = (LibsBuilder) getIntent().getSerializableExtra("data");
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        String title = getIntent().getStringExtra(TITLE);
        if (title != null) {
            setTitle(title);
            addLine(title);
        }
        if (builder.aboutShowIcon) {
            ImageView icon = new ImageView(this);
            icon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
            list.addView(icon);
        }
        if (builder.aboutShowVersion) {
            addLine(getApplicationInfo().loadLabel(getPackageManager()) + " " + version(builder));
        }
        if (builder.aboutDescription != null) {
            addLine(builder.aboutDescription);
        }
        // Only each library's id from its resource name is listed here; AboutLibraries itself
        // shows each library's name, author, version and licence from its definition strings.
        for (String field : builder.fields) {
            if (field.startsWith("define_") && !field.startsWith("define_license_")) {
                addLine(field.replaceFirst("^define_(int_|plu_)?", ""));
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    // "name (code)", each part as the builder asks.
    private String version(LibsBuilder builder) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String name = builder.aboutShowVersionName && info.versionName != null ? info.versionName : "";
            String code = builder.aboutShowVersionCode ? " (" + info.getLongVersionCode() + ")" : "";
            return (name + code).trim();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void addLine(CharSequence text) {
        TextView line = new TextView(this);
        line.setText(text);
        list.addView(line);
    }
}
