package com.melrenia.usingsnapp;

import android.content.Context;
import android.view.ViewGroup;

/**
 * STAND-IN for the ad service that the app calls, which cannot be had here. It shows no ad and
 * keeps nothing: every call returns at once, so the code that follows each call (opening a
 * screen, ending the app) runs as it would after a real ad.
 */
public class PTAManager {

    private static PTAManager instance;

    private PTAManager() {
    }

    public static PTAManager getInstance(Context context) {
        if (instance == null) {
            instance = new PTAManager();
        }
        return instance;
    }

    public void initializePTAAds() {
    }

    public void showPTAManagerInterstitialAd() {
    }

    public void showPTAManagerBannerAd(ViewGroup container) {
    }

    public void showPandoraEndSplash() {
    }
}
