/*
 * Runs a three-step sign-up screen, or an account-edit screen when started with the "Mode" extra
 * set to 2, built around a tabbed ViewPager whose pages report their validity back through
 * onValidityChanged. The submit button is enabled only once all three step flags are true, and
 * each step's indicator swaps between success and not-success drawables. The entered values live
 * in the public string and number fields, which pages and socket listeners can read and write.
 * Socket replies for account creation, editing and fetching edit data are registered in setupViews
 * under names also kept in the base class's socketEvents list.
 */
package com.tornevo.somos.activity.b_signup;

import actions.ScreenReplyListener;
import app.binding.SignUp3Binding;
import io.socket.client.Socket;
import app.keyboard.AppUtilsKt;
import app.signup.bank.PageValidator;
import app.signup.bank.SignUpPagerAdapter;
import app.socket.AddValueListener;
import app.socket.SocketClient;
import app.ui.CallbackHolder;
import app.ui.listeners.ViewClickDispatcher;
import app.ui.toast.AppToast;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public final class SignUp3 extends MainBaseActivity implements PageValidator {
    public SignUp3Binding binding;

    /**
     * Validity of each step, set only in onValidityChanged; all three start false, so the submit
     * button stays disabled until every page has reported valid.
     */
    public boolean step1Valid;
    public boolean step2Valid;
    public boolean step3Valid;

    /**
     * Copied from the base class's static value when the activity is constructed; edit mode
     * overwrites it with the intent's "userMobile" extra.
     */
    public String userMobile = MainBaseActivity.userMobile;

    public String fullName = "";
    public String password = "";
    public String nationalCode = "", birthDate = "", gender = "1", jobTypeId = "1";

    public String province = "", city = "", address = "", postalCode = "", description = "";
    public String firstName = "", lastName = "", fatherName = "", education = "", maritalStatus = "1";
    public String cardNumber = "", shabaNumber = "";
    public long accountNumber;
    public long lastClickTime;

    /**
     * 1 is the default sign-up flow and 2 is edit mode; any other value behaves like 1 in onReady
     * but just finishes on back.
     */
    public int mode = 1;

    @Override
    public final void onReady() {
        // Falls back to 1 when the intent has no "Mode" extra.
        mode = getIntent().getIntExtra("Mode", 1);
        if (mode == 2) {
            String userMobile = getIntent().getStringExtra("userMobile");
            // A missing extra becomes an empty string, so the emit below and the field never hold
            // null.
            if (userMobile == null) {
                userMobile = "";
            }
            this.userMobile = userMobile;
            // Requests the stored account data for this mobile; the reply arrives on
            // "onGetAccountInfoForEdit", whose listener setupViews registers.
            SocketClient.socket.emit("getAccountInfoForEdit", userMobile);
            // Edit mode relabels the submit button with a fixed text.
            binding.btnCreateAccount.setText("\u0627\u0639\u0645\u0627\u0644 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a");
        }
    }

    @Override
    public final void onBackRequested() {
        // Only the sign-up flow needs a double press to leave; edit mode simply closes this
        // screen.
        if (mode == 1) {
            // A second press within the base class's window closes the app
            if(consumeBackPress()) {
                // finishAffinity closes this task's activities, then System.exit ends the whole
                // process.
                finishAffinity();
                System.exit(0);
            }
            // On the first press a toast is shown and the early return keeps the screen open.
            AppToast.showInfo(this ,"\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u0648 \u0645\u0631\u062a\u0628\u0647 \u0644\u0645\u0633 \u0646\u0645\u0627\u0626\u06cc\u062f", 0).show();
            return;
        }
        finish();
    }

    @Override
    public final void initViews() {
        // The activity is passed twice, once as the first argument and once as the second,
        // matching this class being both the screen and the PageValidator.
        SignUpPagerAdapter adapter = new SignUpPagerAdapter(this, this);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout2.setupWithViewPager(binding.viewPager);
        // Starts on the tab at index 2, the third tab; getTabAt returns null for an index out of
        // range, hence the check.
        TabLayout.Tab tab = binding.tabLayout2.getTabAt(2);
        if (tab != null) {
            tab.select();
        }
        // Keeps up to three pages on each side of the current one alive, so page views and their
        // input are not recreated while swiping between steps.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppUtilsKt.hideKeyboard(SignUp3.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The click is routed through ViewClickDispatcher with code 1 and this activity.
        binding.btnCreateAccount.setOnClickListener(new ViewClickDispatcher(1, this));
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public final void setShabaNumber(String shabaNumber) { this.shabaNumber = shabaNumber; }
    public final String getShabaNumber() { return shabaNumber; }
    public final void setAccountNumber(long accountNumber) { this.accountNumber = accountNumber; }
    public final long getAccountNumber() { return accountNumber; }

    @Override
    public final void setupViews() {
        // Each event name goes into the base class's socketEvents list right next to its listener
        // registration, so the list and the registered listeners stay in step.
        ArrayList<String> events = socketEvents;
        events.add("onCreateAccount");
        Socket client = SocketClient.socket;
        client.on("onCreateAccount", new CallbackHolder(3, this));
        events.add("onEditAccount1");
        client.on("onEditAccount1", new ScreenReplyListener(this, 0));
        events.add("onGetAccountInfoForEdit");
        client.on("onGetAccountInfoForEdit", new AddValueListener(this, 1));
    }

    @Override
    public final void onValidityChanged(int pageIndex, boolean isValid) {
            switch (pageIndex) {
                case 1:
                    step1Valid = isValid;
                    if(!step1Valid) {
                        binding.imgValid1.setBackgroundResource(R.drawable.b_icon_not_success);
                    } else {
                        binding.imgValid1.setBackgroundResource(R.drawable.b_icon_success);
                    }
                    break;
                case 2:
                    step2Valid = isValid;
                    if(!step2Valid) {
                        binding.imgValid2.setBackgroundResource(R.drawable.b_icon_not_success);
                    } else {
                        binding.imgValid2.setBackgroundResource(R.drawable.b_icon_success);
                    }
                    break;
                case 3:
                    step3Valid = isValid;
                    if(!step3Valid) {
                        binding.imgValid3.setBackgroundResource(R.drawable.b_icon_not_success);
                    } else {
                        binding.imgValid3.setBackgroundResource(R.drawable.b_icon_success);
                    }
                    break;
            }
        binding.btnCreateAccount.setEnabled(step1Valid && step2Valid && step3Valid);
        binding.btnCreateAccount.setAlpha(step1Valid && step2Valid && step3Valid ? 1.0f : 0.6f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root is attached only later by setupLayout.
        View root = getLayoutInflater().inflate(R.layout.activity_b_sign_up3c, null, false);
        // missingId always holds the ID of the view about to be checked, so on failure the
        // exception names the first absent view; if divider3 is absent, missingId is divider3 when
        // the nesting falls through.
        int missingId = R.id.btn_CreateAccount;
        TextView btnCreateAccount = (TextView) ViewBindings.findChildViewById(root, R.id.btn_CreateAccount);
        if (btnCreateAccount != null) {
            missingId = R.id.divider3;
            // The dividers and the toolbar are checked for presence only and are not stored in the
            // binding.
            if (ViewBindings.findChildViewById(root, R.id.divider3) != null) {
                missingId = R.id.divider4;
                if (ViewBindings.findChildViewById(root, R.id.divider4) != null) {
                    missingId = R.id.imgValid1;
                    TextView imgValid1 = (TextView) ViewBindings.findChildViewById(root, R.id.imgValid1);
                    if (imgValid1 != null) {
                        missingId = R.id.imgValid2;
                        TextView imgValid2 = (TextView) ViewBindings.findChildViewById(root, R.id.imgValid2);
                        if (imgValid2 != null) {
                            missingId = R.id.imgValid3;
                            TextView imgValid3 = (TextView) ViewBindings.findChildViewById(root, R.id.imgValid3);
                            if (imgValid3 != null) {
                                missingId = R.id.tabLayout2;
                                TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(root, R.id.tabLayout2);
                                if (tabLayout2 != null) {
                                    missingId = R.id.toolbar;
                                    if ((Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar) != null) {
                                        missingId = R.id.toolbarTextView;
                                        TextView toolbarTextView = (TextView) ViewBindings.findChildViewById(root, R.id.toolbarTextView);
                                        if (toolbarTextView != null) {
                                            missingId = R.id.viewPager;
                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, R.id.viewPager);
                                            if (viewPager != null) {
                                                // The root view must be a ConstraintLayout,
                                                // otherwise this cast fails.
                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                binding = new SignUp3Binding(layout, btnCreateAccount, imgValid1,
                                                        imgValid2, imgValid3, tabLayout2, toolbarTextView, viewPager);
                                                // Binding is assigned before setupLayout, so code
                                                // that setupLayout triggers can already use it.
                                                setupLayout(layout, true);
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
        // Reached only when a required view is absent; the resource name of missingId goes into
        // the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
