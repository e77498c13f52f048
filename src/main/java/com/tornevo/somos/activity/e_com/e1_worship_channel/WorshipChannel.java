package com.tornevo.somos.activity.e_com.e1_worship_channel;

import android.os.Bundle;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityE1WorshipChannelBinding;

import pages.TabPagerAdapter;

/**
 * The operators' channel: one tab per worship type (pages.PublishedWorshipFragment*), each listing
 * the published worships an operator can take. Selection results come back as ActionRunnable 13.
 */
public final class WorshipChannel extends MainBaseActivity {
    public ActivityE1WorshipChannelBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityE1WorshipChannelBinding.bind(getLayoutInflater().inflate(R.layout.activity_e1_worship_channel, null, false));
        setupLayout(binding.root, true);
    }

    @Override
    public void setupViews() {
        // The pages register these events themselves; leaving the channel removes them.
        for (int i = 1; i <= 4; i++) {
            socketEvents.add("onGetPublishedWorship" + i);
            socketEvents.add("onSelectedItemSuccess" + i);
        }
    }

    @Override
    public void initViews() {
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Pages run from Quran (0) to daily prayers (3); the daily prayers come first.
        binding.viewPager.setCurrentItem(3);
    }
}
