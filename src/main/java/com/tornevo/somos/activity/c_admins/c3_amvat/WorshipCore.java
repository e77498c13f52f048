package com.tornevo.somos.activity.c_admins.c3_amvat;

/** Worship rates from "onGetWorshipRate", used as the prices sent with "addWorship1". */
public final class WorshipCore {
    public static int mebrat, imaleh, ayat, roozeh, quran;

    private WorshipCore() {
    }
}
