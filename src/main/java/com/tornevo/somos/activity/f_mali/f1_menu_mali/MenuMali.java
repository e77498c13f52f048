/*
 * Finance menu. Each button opens one finance screen, most through a direct Intent. This activity
 * is not finished, so it stays under the screens it opens. setupViews is empty because the menu
 * listens to no socket events.
 */
package com.tornevo.somos.activity.f_mali.f1_menu_mali;

import android.content.Intent;
import android.os.Bundle;

import app.ui.listeners.ClickRouter;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysMontazer;
import com.tornevo.somos.activity.f_mali.f4_payed_for_member.PayedMembers;
import com.tornevo.somos.activity.f_mali.f7_nerkh_setter.NerkhSetter;
import com.tornevo.somos.activity.f_mali.f8_percent_setter.PercentSetter;
import com.tornevo.somos.activity.f_mali.f9_sandogh_setter.SandoghSetter;

import databinding.ActivityF1MenuMaliBinding;

/** The finance menu: opens the settlement and payment lists and the finance settings. */
public final class MenuMali extends MainBaseActivity {
    public ActivityF1MenuMaliBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityF1MenuMaliBinding.bind(getLayoutInflater().inflate(R.layout.activity_f1_menu_mali, null, false));
        setupLayout(binding.root, true);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void initViews() {
        binding.btnPaysMontazer.setOnClickListener(v -> startActivity(new Intent(this, PaysMontazer.class)));
        binding.btnPayedMembers.setOnClickListener(v -> startActivity(new Intent(this, PayedMembers.class)));
        // Unlike the other buttons, this one leaves the choice of what happens to ClickRouter
        // under code 13, not to an Intent here.
        binding.btnPayedSandogh.setOnClickListener(new ClickRouter(13, this));
        // Hoghoogh is opened for the signed-in user, with fixed extras: mode "HoghooghMi", the
        // user's own mobile from MainBaseActivity.userMobile and account type "Adm".
        binding.btnHoghoogh.setOnClickListener(v -> startActivity(new Intent(this, Hoghoogh.class)
                .putExtra("mode", "HoghooghMi").putExtra("mobile", MainBaseActivity.userMobile).putExtra("accountType", "Adm")));
        binding.btnNerkhSetter.setOnClickListener(v -> startActivity(new Intent(this, NerkhSetter.class)));
        binding.btnPercentSetter.setOnClickListener(v -> startActivity(new Intent(this, PercentSetter.class)));
        binding.btnSandoghSetter.setOnClickListener(v -> startActivity(new Intent(this, SandoghSetter.class)));
    }
}
