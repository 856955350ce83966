/*
 * Stand-in for AboutLibraries' com.mikepenz.aboutlibraries.LibsBuilder (the served AAR's
 * resources can't be linked by Debian's aapt2): the members the settings screen calls. start()
 * opens LibsActivity with the builder as its "data" extra.
 */
package com.mikepenz.aboutlibraries;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mikepenz.aboutlibraries.ui.LibsActivity;

import java.io.Serializable;
import java.lang.reflect.Field;

public final class LibsBuilder implements Serializable {
    public String[] fields = new String[0];
    public boolean aboutShowIcon;
    public boolean aboutShowVersion;
    public boolean aboutShowVersionName;
    public boolean aboutShowVersionCode;
    public String aboutDescription;
    public String activityTitle;

    // Keeps the names of the string resources; the screen lists the "define_" ones.
    public LibsBuilder withFields(Field[] fields) {
        this.fields = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            this.fields[i] = fields[i].getName();
        }
        return this;
    }

    public LibsBuilder withAboutIconShown(boolean aboutShowIcon) {
        this.aboutShowIcon = aboutShowIcon;
        return this;
    }

    public LibsBuilder withAboutVersionShown(boolean aboutShowVersion) {
        this.aboutShowVersion = aboutShowVersion;
        this.aboutShowVersionName = aboutShowVersion;
        this.aboutShowVersionCode = aboutShowVersion;
        return this;
    }

    public LibsBuilder withAboutDescription(String aboutDescription) {
        this.aboutDescription = aboutDescription;
        return this;
    }

    public LibsBuilder withActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
        return this;
    }

    // Opens the screen from any Context, as a new task.
    public void start(Context context) {
        if (fields.length == 0) {
            Log.w("AboutLibraries", "No fields given: withFields(R.string.class.getFields()) lists the define_ strings");
        }
        Intent intent = new Intent(context, LibsActivity.class);
        intent.putExtra("data", this);
        if (activityTitle != null) {
            intent.putExtra(LibsActivity.TITLE, activityTitle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
