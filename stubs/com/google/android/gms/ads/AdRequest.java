/*
 * Stand-in for the ad request of Google's ads library, which no registry here serves. It carries
 * nothing: the stand-in ads load without it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
