/*
 * Long-press handler shared by several admin screens. The kind fixed at construction selects the
 * action, and target is cast to that screen. Kind 0 emits rePassword for the user's mobile and
 * clears edtPin. Kind 1 re-enables a member. Kind 2 sends a publish request with the parts map as
 * JSON. Kind 4 counts presses before emitting deleteAllMembers. All other kinds send four
 * percentages. Every branch returns true, so the long press is always consumed.
 */
package app.ui;

import android.view.View;

import app.socket.ContactItem;
import app.socket.SocketClient;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.a_main.MainScreenFragment;
import com.tornevo.somos.activity.c_admins.c2_member.MembersDisable;
import com.tornevo.somos.activity.c_admins.c4_worships.WorshipPublisher;
import com.tornevo.somos.activity.e_com.e3_senior_setting.SeniorSetting;
import com.tornevo.somos.activity.f_mali.f8_percent_setter.PercentSetter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import databinding.ActivityE3SeniorSettingBinding;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final boolean onLongClick(View v) {
        ContactItem contactItem;
        switch (this.kind) {
            case 0: {
                MainScreenFragment fragment = (MainScreenFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SocketClient.socket.emit("rePassword", MainBaseActivity.userMobile);
                fragment.bi.edtPin.setText("");
                return true;
            }
            case 1: {
                MembersDisable membersDisable = (MembersDisable) this.target;
                Intrinsics.checkNotNullParameter(membersDisable, "this$0");
                // An inactive screen still consumes the press but emits nothing.
                if (!membersDisable.active) {
                    return true;
                }
                // The view's tag must hold the member's mobile; a view with no tag throws
                // NullPointerException here.
                String tag = v.getTag().toString();
                // Linear search for the first item whose mobile equals the tag. If mobiles repeat,
                // only the first match's name is sent.
                Iterator<ContactItem> iterator = membersDisable.items.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        contactItem = null;
                        break;
                    }
                    ContactItem item = iterator.next();
                    if (Intrinsics.areEqual(item.mobile, tag)) {
                        contactItem = item;
                        break;
                    }
                }
                // When no member matches, nothing is emitted.
                if (contactItem != null) {
                    SocketClient.socket.emit("enableActiveState", tag, contactItem.firstName + " " + contactItem.lastName, MainBaseActivity.userMobile, MainBaseActivity.userFullName);
                }
                return true;
            }
            case 2: {
                WorshipPublisher publisher = (WorshipPublisher) this.target;
                Intrinsics.checkNotNullParameter(publisher, "this$0");
                int partCount = 0;
                Iterator<WorshipPublisher.PublishData> iterator = publisher.publishes.iterator();
                while (iterator.hasNext()) {
                    WorshipPublisher.PublishData data = iterator.next();
                    // partCount is the sum of selectedPart over all publishes; for example, 2, 0
                    // and 3 give 5, and an empty list gives 0.
                    partCount += data.selectedPart;
                }
                Gson gson = SocketClient.gson;
                HashMap<String, ArrayList<WorshipPublisher.PartData>> partsMap = publisher.partsMap;
                String json;
                // A null map is still sent, as the JSON text null, so publishRequest always gets
                // three arguments.
                if (partsMap == null) {
                    StringWriter writer = new StringWriter();
                    try {
                        gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                    json = writer.toString();
                } else {
                    StringWriter writer = new StringWriter();
                    try {
                        // Serialized as a JSON object keyed by the map's keys, each value an array
                        // of PartData.
                        gson.toJson(partsMap, partsMap.getClass(), gson.newJsonWriter(writer));
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                    json = writer.toString();
                }
                SocketClient.socket.emit("publishRequest", publisher.worshipCode, json, Integer.valueOf(partCount));
                return true;
            }
            // This branch also catches kind 3 and any unlisted kind, so target must be a
            // PercentSetter for all of them.
            default: {
                PercentSetter percentSetter = (PercentSetter) this.target;
                Intrinsics.checkNotNullParameter(percentSetter, "this$0");
                // Each stored percentage is divided by 100 before sending, so 25 goes out as
                // 0.25f.
                SocketClient.socket.emit("editInfoPercent", Float.valueOf(percentSetter.percentOne / 100.0f), Float.valueOf(percentSetter.percentTwo / 100.0f), Float.valueOf(percentSetter.percentThree / 100.0f), Float.valueOf(percentSetter.percentFour / 100.0f));
                return true;
            }
            case 4: {
                // Repeated long presses confirm deleting all members; the label shows the press count.
                SeniorSetting seniorSetting = (SeniorSetting) this.target;
                Intrinsics.checkNotNullParameter(seniorSetting, "this$0");
                // Starting from count 1, the first two presses show (1) and (2) and raise count to
                // 3. The third press deletes, restores the plain label and leaves count at 2.
                // After that, each later deletion needs only two presses: one shows (2), the next
                // deletes.
                if (seniorSetting.count > 2) {
                    SocketClient.socket.emit("deleteAllMembers");
                    seniorSetting.count = 1;
                    ActivityE3SeniorSettingBinding mainBinding = seniorSetting.bi;
                    if (mainBinding == null) {
                        // This call always throws, so the throw null line is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("bi");
                        throw null;
                    }
                    mainBinding.deleteAll.setText("حذف تمام اعضــــا");
                    seniorSetting.count++;
                    return true;
                }
                ActivityE3SeniorSettingBinding binding = seniorSetting.bi;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                binding.deleteAll.setText("حذف تمام اعضــــا  (" + seniorSetting.count + ")");
                seniorSetting.count++;
                return true;
            }
        }
    }

    public LongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
