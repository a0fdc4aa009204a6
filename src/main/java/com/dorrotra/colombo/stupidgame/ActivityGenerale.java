/*
 * Two static helpers with no state of their own: annunci initializes the ads library before
 * loading a banner into the given view, and dialog_corretto shows the right-answer message with an
 * OK button whose null listener only closes the dialog.
 */
package com.dorrotra.colombo.stupidgame;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * What every level shares: the banner and the dialog for a right answer.
 */
public class ActivityGenerale {

    static void annunci(Context context, AdView adView) {
        MobileAds.initialize(context);
        adView.loadAd(new AdRequest.Builder().build());
    }

    static void dialog_corretto(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.risposta_corretta)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
