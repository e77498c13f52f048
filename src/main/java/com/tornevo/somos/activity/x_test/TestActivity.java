/*
 * Test screen that inflates its layout, checks that two buttons exist, shows the layout and logs
 * the app's version name. A missing view or an unknown package name ends in an exception.
 */
package com.tornevo.somos.activity.x_test;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.tornevo.somos.R;

import androidx.appcompat.app.AppCompatActivity;

public final class TestActivity extends AppCompatActivity {

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_x_test, null, false);
        // id names the view being checked, so the exception at the end reports the missing one.
        int id = R.id.button;
        if (ViewBindings.findChildViewById(view, R.id.button) != null) {
            id = R.id.button2;
            if (ViewBindings.findChildViewById(view, R.id.button2) != null) {
                setContentView((ConstraintLayout) view);

                try {
                    PackageInfo packageInfo;
                    PackageManager packageManager = getPackageManager();
                    // Flag 0 asks for no extra package details; versionName is still filled in.
                    packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    Log.i("ssssss", "ver: " + packageInfo.versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    // rethrow never returns, and the throw in front marks this branch as ending,
                    // so the original NameNotFoundException propagates unwrapped.
                    throw rethrow(e);
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed, and
        // the cast does nothing at run time because of erasure.
        throw (T) thrown;
    }
}
