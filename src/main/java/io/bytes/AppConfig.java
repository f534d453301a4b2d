package io.bytes;

import java.util.ArrayList;

import app.history.HistoryEntry;

/**
 * State the screens share through static fields. Colours are "#rrggbb" strings; the instance only
 * serves TokenValidator as its clock holder.
 */
public class AppConfig {
    public static AppConfig instance;

    public static String translatedText;
    public static int fontSize = 20;
    public static String themeColor;
    public static String textColor;
    public static String translatedColor;
    public static String inputTextColor;
    public static String translatedTextColor;
    // showInterstitialAd counts from 1, so the seventh counted action shows the ad.
    public static int interstitialCounter = 1;
    public static ArrayList<HistoryEntry> historyItems = new ArrayList<>();
    public static ArrayList<HistoryEntry> favoriteEntries = new ArrayList<>();
}
