/*
 * Holds the permission list for the main activity and builds two alert dialogs around requesting
 * it. From API 33 the list is media images, phone state and network state; below that it is
 * external storage write and read plus the same two. The first dialog explains the need, and its
 * only button requests the list. The second offers to request again or to exit. The class never
 * shows a dialog itself: callers use the public fields, and isPermissionMissing tells them whether
 * any permission is still missing.
 */
package app.ui;

import android.os.Build;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ui.widget.AlertView;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.activity.a_main.MainActivity;

import java.util.ArrayList;

public final class PermissionChecker {
    public final MainActivity activity;
    public final String[] permissions;
    public final AlertView deniedDialog;
    public final AlertView permissionDialog;

    public PermissionChecker(MainActivity activityMain) {
        Intrinsics.checkNotNullParameter(activityMain, "activityMain");
        this.activity = activityMain;
        // From API 33, READ_MEDIA_IMAGES takes over image access from the storage permissions, so
        // the storage pair is only requested below that level.
        if (Build.VERSION.SDK_INT >= 33) {
            this.permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE"};
        } else {
            this.permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE"};
        }
        // Both dialogs attach to the activity's root layout, so the activity's binding must
        // already exist when this constructor runs.
        ConstraintLayout constraintLayout = activityMain.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "activityMain.bi.root");
        AlertView.AlertBuilder alertBuilder = new AlertView.AlertBuilder(constraintLayout, activityMain);
        alertBuilder.dimPercent = 40;
        alertBuilder.blurMode = 1;
        alertBuilder.setWidthPercent(75);
        alertBuilder.setPosition(40);
        alertBuilder.setTitle("خوش آمدید...");
        alertBuilder.dismissible = false;
        alertBuilder.message = "نرم افزار +صوم و صلاة+ به برخی از دسترسی ها نیازمند است. در ادامه با انتخاب دکمه /+اجازه دادن+/ و یا /+مجاز کردن+/ و یا /+Allow+/ این دسترسی ها را اعطاء فرمائید";
        alertBuilder.setNegativeButton("متوجه شدم", new AlertView.ResultListener() {
            @Override
            public final void onResult(ArrayList<String> list) {
                // Both dialogs request with code 1, so the activity's result callback cannot tell
                // which dialog asked.
                ActivityCompat.requestPermissions(PermissionChecker.this.activity, PermissionChecker.this.permissions, 1);
            }
        });
        this.permissionDialog = alertBuilder.build();
        ConstraintLayout constraintLayout2 = activityMain.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "activityMain.bi.root");
        AlertView.AlertBuilder alertBuilder2 = new AlertView.AlertBuilder(constraintLayout2, activityMain);
        alertBuilder2.dimPercent = 40;
        alertBuilder2.blurMode = 1;
        alertBuilder2.setWidthPercent(85);
        alertBuilder2.setPosition(40);
        alertBuilder2.setTitle("خـــطا");
        alertBuilder2.dismissible = false;
        alertBuilder2.message = "در صورت تمایل به استفاده از نرم افزار، بایستی +/تمام/+ دسترسی های مورد نیاز تایید گردند. +در غیر این صورت امکان استفاده از نرم افزار وجود /ندارد/.+";
        alertBuilder2.setNegativeButton("صدور دسترسی ها", new AlertView.ResultListener() {
            @Override
            public final void onResult(ArrayList<String> list) {
                ActivityCompat.requestPermissions(PermissionChecker.this.activity, PermissionChecker.this.permissions, 1);
            }
        });
        alertBuilder2.setPositiveButton("خروج", new AlertView.ConfirmListener() {
            @Override
            public final void onConfirm() {
                PermissionChecker.this.activity.finish();
                // System.exit ends the process, so the throw after it is reached only if exit
                // returns.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        });
        this.deniedDialog = alertBuilder2.build();
    }

    // Returns true while at least one requested permission is not granted yet.
    public final boolean isPermissionMissing() {
        String[] requested = this.permissions;
        // Below API 23 permissions are granted at install time, so none is reported missing.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        for (String permission : requested) {
            // 0 is PackageManager.PERMISSION_GRANTED; the loop returns at the first permission
            // that is not granted and skips the rest.
            if (ContextCompat.checkSelfPermission(this.activity.getBinding().getRoot().getContext(), permission) != 0) {
                return true;
            }
        }
        return false;
    }
}
