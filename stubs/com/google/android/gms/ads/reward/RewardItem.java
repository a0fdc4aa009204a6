/*
 * Stand-in for the reward of Google's ads library, which no registry here serves.
 */
package com.google.android.gms.ads.reward;

/**
 * The real RewardItem declares getType and getAmount; this one has neither.
 */
public interface RewardItem {
}
