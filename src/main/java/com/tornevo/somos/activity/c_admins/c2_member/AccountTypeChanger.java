/*
 * Shows one member's account type as a radio choice, with a list of permissions below it, each
 * marked by a checked or unchecked icon. onCreate inflates the layout and looks up each required
 * view. It throws with the name of the first view that is absent, and only when all are found does
 * it store the binding and pass the root to setupLayout. initViews then reads the member's name
 * and type from the launching intent, fills the shared permissions field from buildPermissions and
 * checks the matching radio button. PermissionAdapter is an inner class that reads that field on
 * every count and bind, so replacing the list and notifying the adapter redraws the rows.
 */
package com.tornevo.somos.activity.c_admins.c2_member;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.view.ViewInflater;
import app.ui.listeners.ClickRouter;
import app.signup.bank.RadioDispatchListener;

import access.AdminPermissions;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import java.util.ArrayList;

import databinding.ActivityC2ChangeAccountBinding;
import databinding.SampleC2ItemUserPermissionBinding;

public final class AccountTypeChanger extends MainBaseActivity {
    /**
     * Created with the activity, before any binding exists; it is attached to the RecyclerView
     * only in initViews.
     */
    public final PermissionAdapter adapter = new PermissionAdapter();
    /**
     * Null until onCreate has found every required view; read it through binding(), which throws
     * instead of returning null.
     */
    public ActivityC2ChangeAccountBinding binding;

    /**
     * Both type fields start empty and initViews sets them to the same intent value; an absent
     * extra leaves the empty string, which matches none of the four types.
     */
    public String currentAccountType = "";
    public String originalAccountType = "";
    /**
     * Shared with PermissionAdapter, which reads this field directly, so a newly assigned list
     * shows only after a notify call.
     */
    public ArrayList<PermissionModel> permissions = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the layout root comes back
        // detached; it is cast to ConstraintLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_c2_change_account, null, false);
        // missingId is moved to each id just before that id is looked up, so a failed lookup
        // leaves its own id for the throw at the end; for example, if radioAdminB is absent,
        // missingId holds R.id.radioAdminB and every earlier lookup has already succeeded.
        int missingId = R.id.btn_Accept;
        TextView btnAccept = (TextView) ViewBindings.findChildViewById(view, R.id.btn_Accept);
        if (btnAccept != null) {
            missingId = R.id.radioAdminA;
            RadioButton radioAdminA = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioAdminA);
            if (radioAdminA != null) {
                missingId = R.id.radioAdminB;
                RadioButton radioAdminB = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioAdminB);
                if (radioAdminB != null) {
                    missingId = R.id.radioAdminC;
                    RadioButton radioAdminC = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioAdminC);
                    if (radioAdminC != null) {
                        missingId = R.id.radioGroup;
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup);
                        if (radioGroup != null) {
                            missingId = R.id.radioOperator;
                            RadioButton radioOperator = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioOperator);
                            if (radioOperator != null) {
                                missingId = R.id.recyclerViewPermissions;
                                RecyclerView recyclerViewPermissions = (RecyclerView) ViewBindings.findChildViewById(view,
                                        R.id.recyclerViewPermissions);
                                if (recyclerViewPermissions != null) {
                                    missingId = R.id.textViewTitle;
                                    TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTitle);
                                    if (textViewTitle != null) {
                                        missingId = R.id.textViewTitle2;
                                        // textViewTitle2 to textViewTitle5 must be present for
                                        // onCreate to succeed, though the binding keeps references
                                        // only to the views passed to its constructor.
                                        if (ViewBindings.findChildViewById(view, R.id.textViewTitle2) != null) {
                                            missingId = R.id.textViewTitle3;
                                            if (ViewBindings.findChildViewById(view, R.id.textViewTitle3) != null) {
                                                missingId = R.id.textViewTitle4;
                                                if (ViewBindings.findChildViewById(view, R.id.textViewTitle4) != null) {
                                                    missingId = R.id.textViewTitle5;
                                                    if (ViewBindings.findChildViewById(view, R.id.textViewTitle5) != null) {
                                                        binding = new ActivityC2ChangeAccountBinding((ConstraintLayout) view,
                                                                btnAccept, radioAdminA, radioAdminB, radioAdminC,
                                                                radioGroup, radioOperator, recyclerViewPermissions,
                                                                textViewTitle);
                                                        // setupLayout receives the bound root only after
                                                        // every lookup succeeded; the return skips the throw
                                                        // below.
                                                        ConstraintLayout root = binding().rootView;
                                                        Intrinsics.checkNotNullExpressionValue(root, "bi.root");
                                                        setupLayout(root, true);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * binding is null until onCreate has built it. A call before that never returns a value: if
     * throwUninitializedPropertyAccessException returns, the following throw null raises a NullPointerException.
     */
    public final ActivityC2ChangeAccountBinding binding() {
        ActivityC2ChangeAccountBinding current = binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    /**
     * Has no body, so all view setup for this screen happens in initViews.
     */
    @Override
    public final void setupViews() {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void initViews() {
        // binding() throws if onCreate has not built the binding, so initViews must run after
        // onCreate has succeeded. LinearLayoutManager defaults to a vertical list.
        binding().recyclerViewPermissions.setLayoutManager(new LinearLayoutManager(this));
        binding().recyclerViewPermissions.setAdapter(this.adapter);

        ActivityC2ChangeAccountBinding bi = binding();
        String fullName = getIntent().getStringExtra("userFullName");
        // A missing name extra gives an empty title rather than null text.
        if (fullName == null) {
            fullName = "";
        }
        bi.textViewTitle.setText(fullName);

        // Each admin choice is enabled by its permission; radioOperator always is. The
        // current type is still checked below even when its button is disabled.
        binding().radioAdminA.setEnabled(AdminPermissions.Companion.check(1));
        binding().radioAdminB.setEnabled(AdminPermissions.Companion.check(2));
        binding().radioAdminC.setEnabled(AdminPermissions.Companion.check(3));

        String accountTypeExtra = getIntent().getStringExtra("userAccountType");

        // Chained assignment: both fields receive the same value here, so they can differ only
        // after currentAccountType is changed.
        originalAccountType = currentAccountType = accountTypeExtra != null ? accountTypeExtra : "";
        // The list is rebuilt for the intent's type before any radio is checked;
        // notifyDataSetChanged is needed because the adapter was attached while the field still
        // held the earlier list.
        permissions = buildPermissions(currentAccountType);
        this.adapter.notifyDataSetChanged();
        String accountType = currentAccountType;
        // Same hash-then-equals dispatch as buildPermissions. The three admin names differ only in
        // their last character, A, B or C, whose codes rise by one, so String.hashCode gives the
        // consecutive values 1956598514 to 1956598516. The equals checks reject other strings with
        // the same hash, and an empty or unknown type leaves every button unchecked.
        int hash = accountType.hashCode();
        if (hash == -435909436) {
            if (accountType.equals("Operator")) {
                binding().radioOperator.setChecked(true);
            }
        } else {
            switch (hash) {
                case 1956598514:
                    if (accountType.equals("AdminA")) {
                        binding().radioAdminA.setChecked(true);
                        break;
                    }
                    break;
                case 1956598515:
                    if (accountType.equals("AdminB")) {
                        binding().radioAdminB.setChecked(true);
                        break;
                    }
                    break;
                case 1956598516:
                    if (accountType.equals("AdminC")) {
                        binding().radioAdminC.setChecked(true);
                        break;
                    }
                    break;
            }
        }
        // The listeners are registered last, so the setChecked calls above run before the group
        // listener exists and never reach it.
        binding().btnAccept.setOnClickListener(new ClickRouter(2, this));

        binding().radioGroup.setOnCheckedChangeListener(new RadioDispatchListener(1, this));
    }

    /**
     * Returns a new list of rows in display order for one account type; each boolean decides
     * whether its row is drawn checked. Any other string, including the empty one, gives an empty
     * list. accountType must not be null, since hashCode is called on it directly.
     */
    public static ArrayList buildPermissions(String accountType) {
        ArrayList rows = new ArrayList();

        // Switch on the hash codes of "Operator", "AdminA", "AdminB" and "AdminC".
        switch (accountType.hashCode()) {
            case -435909436:
                if (accountType.equals("Operator")) {
                    // Operator gets a single row.
                    rows.add(new PermissionModel("انجام عبادات", true));
                    break;
                }
                // Reached when the hash matches but the text does not, so the list is returned
                // still empty.
                return rows;
            case 1956598514:
                if (accountType.equals("AdminA")) {
                    // AdminA gets twelve rows, AdminB eleven and AdminC eleven; AdminC's first
                    // seven rows are all unchecked.
                    rows.add(new PermissionModel("تغییر اطلاعات صندوق", false));
                    rows.add(new PermissionModel("تغییر نرخ نامه", true));
                    rows.add(new PermissionModel("پذیرش درخواست های ثبت نام (به عنوان مدیر اول)", false));
                    rows.add(new PermissionModel("پذیرش درخواست های ثبت نام (به عنوان مدیر دوم، سوم و یا عبادت کننده)", true));
                    rows.add(new PermissionModel("مشاهده لیست و اطلاعات اعضاء", true));
                    rows.add(new PermissionModel("تغییر عضویت اعضاء (به عنوان مدیر دوم، سوم و یا عبادت کننده)", true));
                    rows.add(new PermissionModel("غیرفعال کردن اعضاء", true));
                    rows.add(new PermissionModel("فعال کردن اعضاء", true));
                    rows.add(new PermissionModel("ارسال پیام و برقراری تماس با اعضاء", true));
                    rows.add(new PermissionModel("ثبت اموات/حذف اموات", true));
                    rows.add(new PermissionModel("ثبت عبادات جدید", true));
                    rows.add(new PermissionModel("انتشار سایر عبادات ثبت شده", true));
                    break;
                }
                return rows;
            case 1956598515:
                if (accountType.equals("AdminB")) {
                    rows.add(new PermissionModel("تغییر نرخ نامه", false));
                    rows.add(new PermissionModel("پذیرش درخواست های ثبت نام", true));
                    rows.add(new PermissionModel("مشاهده لیست و اطلاعات اعضاء", true));
                    rows.add(new PermissionModel("تغییر عضویت اعضاء", false));
                    rows.add(new PermissionModel("غیرفعال کردن اعضاء", true));
                    rows.add(new PermissionModel("فعال کردن اعضاء", false));
                    rows.add(new PermissionModel("ارسال پیام و برقراری تماس با اعضاء", true));
                    rows.add(new PermissionModel("افزودن اموات", true));
                    // The leading space is part of the row text and is displayed as it is.
                    rows.add(new PermissionModel(" حذف اموات (امواتی که خود افزوده است)", true));
                    rows.add(new PermissionModel("ثبت عبادات جدید", true));
                    rows.add(new PermissionModel("انتشار سایر عبادات ثبت شده", true));
                    break;
                }
                return rows;
            case 1956598516:
                if (accountType.equals("AdminC")) {
                    rows.add(new PermissionModel("تغییر نرخ نامه", false));
                    rows.add(new PermissionModel("پذیرش درخواست های ثبت نام", false));
                    rows.add(new PermissionModel("مشاهده لیست و اطلاعات اعضاء", false));
                    rows.add(new PermissionModel("تغییر عضویت اعضاء", false));
                    rows.add(new PermissionModel("غیرفعال کردن اعضاء", false));
                    rows.add(new PermissionModel("فعال کردن اعضاء", false));
                    rows.add(new PermissionModel("ارسال پیام و برقراری تماس با اعضاء", false));
                    rows.add(new PermissionModel("افزودن اموات", true));
                    rows.add(new PermissionModel(" حذف اموات (امواتی که خود افزوده است)", true));
                    rows.add(new PermissionModel("ثبت عبادات جدید", true));
                    rows.add(new PermissionModel("انتشار عبادات (فقط عباداتی که خود ثبت کرده است)", true));
                    break;
                }
                return rows;
            default:
                return rows;
        }
        // Every matching case breaks out of the switch to here after filling rows.
        return rows;
    }

    /**
     * Immutable row value holding the text and whether it shows as allowed. equals and hashCode
     * both use the two fields, so rows with the same text and flag compare equal and hash alike.
     */
    public static final class PermissionModel {
        public final boolean allowed;
        public final String text;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PermissionModel)) {
                return false;
            }
            PermissionModel that = (PermissionModel) other;
            if (this.allowed != that.allowed) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, that.text)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Worked example: allowed true with a text hash of h gives 31 + h, while allowed false
            // gives h.
            int i = this.allowed ? 1 : 0;
            return (i * 31) + this.text.hashCode();
        }

        @Override
        public final String toString() {
            return "PermissionModels(allow=" + this.allowed + ", text=" + this.text + ")";
        }

        /**
         * Arguments come text first and then the flag, the reverse of the field order above.
         */
        public PermissionModel(String text, boolean allow) {
            this.allowed = allow;
            this.text = text;
        }
    }

    /**
     * An inner class rather than a static one, so it reads the activity's permissions field on
     * each call and always shows whatever list that field currently holds.
     */
    public final class PermissionAdapter extends RecyclerView.Adapter {

        @Override
        public final int getItemCount() {
            // Zero rows until initViews assigns a non-empty list, since the field starts as an
            // empty list.
            return permissions.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ViewInflater.inflate(parent, "parent", R.layout.sample_c2_item_user_permission, parent, false);
            // Uses the same missingId scheme as onCreate, so the throw names img_check or
            // txPermission, whichever lookup failed first.
            int missingId = R.id.img_check;

            ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.img_check);
            if (imgCheck != null) {
                missingId = R.id.txPermission;

                TextView txPermission = (TextView) ViewBindings.findChildViewById(view, R.id.txPermission);
                if (txPermission != null) {
                    SampleC2ItemUserPermissionBinding itemBinding = new SampleC2ItemUserPermissionBinding((ConstraintLayout) view, imgCheck, txPermission);
                    return new PermissionViewHolder(itemBinding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PermissionViewHolder holder = (PermissionViewHolder) viewHolder;
            // The flag picks the drawable: allowed rows get c2_icon_checked and others
            // c2_icon_unchecked. Both views are set on every bind because a reused holder still
            // shows its previous row.
            int resId = permissions.get(position).allowed ? R.drawable.c2_icon_checked : R.drawable.c2_icon_unchecked;

            holder.imageView.setImageResource(resId);
            holder.textView.setText(permissions.get(position).text);
        }

        /**
         * Keeps the two child views found at creation so each bind only sets values and needs no
         * lookups.
         */
        public final class PermissionViewHolder extends RecyclerView.ViewHolder {

            public final TextView textView;
            public final ImageView imageView;

            public PermissionViewHolder(SampleC2ItemUserPermissionBinding itemBinding) {
                super(itemBinding.rootView);
                TextView textView = itemBinding.txPermission;
                // checkNotNullExpressionValue throws if the binding field is null, naming the
                // given expression in its message.
                Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.txPermission");
                this.textView = textView;
                ImageView imageView = itemBinding.imgCheck;
                Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.imgCheck");
                this.imageView = imageView;
            }
        }
    }
}
