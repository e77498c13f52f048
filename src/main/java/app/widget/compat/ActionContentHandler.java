/*
 * Routes two kinds of callback to the object held in `target`. Content committed by a keyboard is
 * wrapped as a ClipData and offered to a View through ViewCompat. A selected popup-menu item acts
 * on one row of a list held by the target screen. For a menu item, the first tag is parsed as the
 * row index and the row is read from the screen's list. The handler then starts another activity
 * with the row's fields as extras, emits an event on the shared SocketClient.socket, or opens the
 * dialer or a messaging app.
 */
package app.widget.compat;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import app.socket.AmvatItem;
import app.socket.SocketClient;
import app.socket.WorshipRecord;
import app.socket.WorshipStep;
import app.ui.widget.MenuView;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c3_amvat.AddAmvatActivity;
import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;
import com.tornevo.somos.activity.c_admins.c3_amvat.WorshipCreator;
import com.tornevo.somos.activity.c_admins.c4_worships.WorshipRequested;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoingSubItems;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 3 expects a WorshipRequested target and kind 2 an AmvatActivity. Any other kind expects
 * WorshipDoingSubItems. onCommitContent ignores `kind` and always treats `target` as a View.
 */
public final class ActionContentHandler implements InputConnectionCompat.OnCommitContentListener, MenuView.ItemSelectListener {

    /**
     * Selects the branch in onSelect: 3 and 2 have their own blocks, and any other value, for
     * example 0 or 1, takes the default block.
     */
    public final int kind;
    /**
     * Cast to the type the kind needs on every call, so a kind and target that don't match fail
     * with ClassCastException only when a callback fires, not at construction.
     */
    public final Object target;

    public ActionContentHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This passes content committed by an input method on to the view. It returns true only when
     * the view consumes all of it, and false when the permission request fails.
     */
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        // The cast comes before any check, so a target that is not a View throws here even when
        // the content would be refused.
        View view = (View) this.target;
        // Flag 1: permission for the content has to be requested before it is passed on.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Returning false tells the input method the content was not taken, and nothing
                // reaches the view.
                return false;
            }
            // The caller's bundle is copied rather than written to, so the extra added next stays
            // out of the input method's bundle; a null bundle gets a fresh empty one.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            // The platform content-info object goes under this key, so a receiver can get at it
            // from the extras.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) contentInfo.unwrap());
        }
        // The clip holds exactly one item, the content URI, labelled with the content's
        // ClipDescription.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // The content's source is 2, the input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part the view did not consume, so comparing with
        // null turns "nothing left over" into true.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public final void onSelect(String tagItemMenu, ArrayList tags) {
        // Case 2 comes after default in the source, but Java matches labels by value, so kind 2
        // still reaches its own block; every path in each block ends in return, so no block falls
        // into the next.
        switch (this.kind) {
            case 3: {
                WorshipRequested requested = (WorshipRequested) this.target;
                Intrinsics.checkNotNullParameter(requested, "this$0");
                Intrinsics.checkNotNullParameter(tagItemMenu, "tagItemMenu");
                // The menu passes the row index as a decimal string in the first tag; for example
                // tags ["4"] selects worships.get(4). An empty tag list, a non-numeric tag or an
                // index past the list each throws.
                String firstTag = (String) tags.get(0);
                Intrinsics.checkNotNullExpressionValue(firstTag, "tags[0]");
                int position = Integer.parseInt(firstTag);
                // Both of these items open an activity for the selected worship with Mode 2 and
                // the row's code, jens, full name and amvat code: "pu" opens WorshipDoingSubItems
                // and "report" opens WorshipDoing.
                if (tagItemMenu.equals("pu") || tagItemMenu.equals("report")) { // the shares of its parts; the deceased's worships
                    WorshipStep w = requested.worships.get(position);
                    requested.startActivity(new Intent(requested, tagItemMenu.equals("pu") ? WorshipDoingSubItems.class : WorshipDoing.class)
                            .putExtra("worshipCode", w.code).putExtra("amvatJens", w.jens).putExtra("amvatFullName", w.fullName)
                            .putExtra("Mode", 2).putExtra("amvatCode", w.amvatCode));
                    return;
                }
                // The hash picks a candidate case and the equals check inside confirms it, so a
                // different string with a colliding hash does nothing. Each item sends one socket
                // event named like the item with the row's code; all but cancelPayAccept also send
                // the signed-in user's mobile.
                switch (tagItemMenu.hashCode()) {
                    case -1335458389:
                        if (tagItemMenu.equals("delete")) {
                            Socket apiClient = SocketClient.socket;
                            ArrayList<WorshipStep> worships = requested.worships;
                            // Throws NullPointerException before anything is emitted if the list
                            // holds null at that index.
                            Objects.requireNonNull(worships.get(position));
                            apiClient.emit("deleteWorship", worships.get(position).code, MainBaseActivity.userMobile);
                            return;
                        }
                        return;
                    case -1087582602:
                        if (tagItemMenu.equals("cancelPayAccept")) {
                            Socket apiClient = SocketClient.socket;
                            ArrayList<WorshipStep> worships = requested.worships;
                            Objects.requireNonNull(worships.get(position));
                            apiClient.emit("cancelPayAccept", worships.get(position).code);
                            return;
                        }
                        return;
                    case 221643778:
                        if (tagItemMenu.equals("publishCancelForce")) {
                            Socket apiClient = SocketClient.socket;
                            ArrayList<WorshipStep> worships = requested.worships;
                            Objects.requireNonNull(worships.get(position));
                            apiClient.emit("publishCancelForce", worships.get(position).code, MainBaseActivity.userMobile);
                            return;
                        }
                        return;
                    case 1537962089:
                        if (tagItemMenu.equals("publishCancel")) {
                            Socket apiClient = SocketClient.socket;
                            ArrayList<WorshipStep> worships = requested.worships;
                            Objects.requireNonNull(worships.get(position));
                            apiClient.emit("publishCancel", worships.get(position).code, MainBaseActivity.userMobile);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
            default: {
                // Reached for every kind other than 2 and 3; the target must be a
                // WorshipDoingSubItems or this cast throws.
                WorshipDoingSubItems subItems = (WorshipDoingSubItems) this.target;
                Intrinsics.checkNotNullParameter(subItems, "this$0");
                Intrinsics.checkNotNullParameter(tagItemMenu, "tagItemMenu");
                ArrayList<WorshipRecord> array = subItems.items;
                String firstTag = (String) tags.get(0);
                Intrinsics.checkNotNullExpressionValue(firstTag, "tags[0]");
                // The row is read once from the screen's items and reused by every item below; a
                // bad index throws here before any item is matched.
                WorshipRecord worshipRecord = array.get(Integer.parseInt(firstTag));
                Intrinsics.checkNotNullExpressionValue(worshipRecord, "array[tags[0].toInt()]");
                switch (tagItemMenu.hashCode()) {
                    case -1367724422:
                        if (tagItemMenu.equals("cancel")) {
                            // The cancel event carries the screen's worshipCode, then the selected
                            // row's type, part number and operator.
                            SocketClient.socket.emit("WorshipCancelFromSideAdmin", subItems.worshipCode, worshipRecord.worshipType, worshipRecord.part, worshipRecord.acceptorMobile);
                            return;
                        }
                        return;
                    case 3045982:
                        if (tagItemMenu.equals("call")) {
                            // A null acceptor mobile throws before the intent is built. DIAL only
                            // opens the dialer with the number filled in, and the SENDTO intent
                            // below with smsto opens a messaging app; neither places a call nor
                            // sends a message by itself.
                            Intrinsics.checkNotNullParameter(worshipRecord.acceptorMobile, "mobile");
                            subItems.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + worshipRecord.acceptorMobile)));
                        }
                        return;
                    case 114009:
                        if (tagItemMenu.equals("sms")) {
                            Intrinsics.checkNotNullParameter(worshipRecord.acceptorMobile, "mobile");
                            subItems.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + worshipRecord.acceptorMobile)));
                        }
                        return;
                    default:
                        return;
                }
            }
            case 2: {
                // Rows here come from the AmvatActivity's items list, and each item below reads
                // the row afresh through items.get(position).
                AmvatActivity amvatActivity = (AmvatActivity) this.target;
                Intrinsics.checkNotNullParameter(amvatActivity, "this$0");
                Intrinsics.checkNotNullParameter(tagItemMenu, "tagItemMenu");
                String firstTag = (String) tags.get(0);
                Intrinsics.checkNotNullExpressionValue(firstTag, "tags[0]");
                int position = Integer.parseInt(firstTag);
                switch (tagItemMenu.hashCode()) {
                    case -1335458389:
                        if (tagItemMenu.equals("delete")) {
                            Socket apiClient = SocketClient.socket;
                            ArrayList<AmvatItem> arrayList = amvatActivity.items;
                            Objects.requireNonNull(arrayList.get(position));
                            // Only the row's code goes with deleteAmvat; unlike deleteWorship, no
                            // user mobile is sent.
                            apiClient.emit("deleteAmvat", arrayList.get(position).code);
                            return;
                        }
                        return;
                    case -934521548:
                        if (tagItemMenu.equals("report")) {
                            // Unlike the kind-3 report item, which also passes code, jens and full
                            // name, this opens WorshipDoing with only Mode 2 and the row's
                            // amvatCode.
                            Intent intent = new Intent(amvatActivity, WorshipDoing.class);
                            intent.putExtra("Mode", 2);
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            intent.putExtra("amvatCode", amvatActivity.items.get(position).code);
                            amvatActivity.startActivity(intent);
                            return;
                        }
                        return;
                    case -861330955:
                        if (tagItemMenu.equals("addWorship")) {
                            // WorshipCreator gets the row's code, fullName and jens as extras
                            // under those same names.
                            Intent intent = new Intent(amvatActivity, WorshipCreator.class);
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            intent.putExtra("code", amvatActivity.items.get(position).code);
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            intent.putExtra("fullName", amvatActivity.items.get(position).fullName);
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            intent.putExtra("jens", amvatActivity.items.get(position).jens);
                            amvatActivity.startActivity(intent);
                            return;
                        }
                        return;
                    case 3045982:
                        if (tagItemMenu.equals("call")) {
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            Intrinsics.checkNotNullParameter(amvatActivity.items.get(position).relationsMobile, "mobile");
                            // Here the dialled number is the row's relationsMobile, checked for
                            // null just above, so concat never sees null.
                            amvatActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(amvatActivity.items.get(position).relationsMobile))));
                        }
                        return;
                    case 3108362:
                        if (tagItemMenu.equals("edit")) {
                            // The form is AddAmvatActivity with tag "Edit". The code is sent as a
                            // String through String.valueOf, while the other fields are passed as
                            // they are.
                            Intent intent = new Intent(amvatActivity, AddAmvatActivity.class);
                            intent.putExtra("tag", "Edit");
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            intent.putExtra("code", String.valueOf(amvatActivity.items.get(position).code));
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            intent.putExtra("fullName", amvatActivity.items.get(position).fullName);
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            intent.putExtra("fatherName", amvatActivity.items.get(position).fatherName);
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            intent.putExtra("jens", amvatActivity.items.get(position).jens);
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            intent.putExtra("address", amvatActivity.items.get(position).address);
                            Objects.requireNonNull(amvatActivity.items.get(position));
                            intent.putExtra("relationsMobile", amvatActivity.items.get(position).relationsMobile);
                            amvatActivity.startActivity(intent);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
