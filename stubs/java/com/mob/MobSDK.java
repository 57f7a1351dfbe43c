package com.mob;

/**
 * Stand-in for MobSDK (com.mob.MobSDK; not served by any registry). The Mob services (share,
 * SMS) are not rebuilt, so the privacy grant is only recorded here.
 */
public class MobSDK {
    private static volatile Boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    /** The last grant submitted, or null before any. */
    public static Boolean getPolicyGrantResult() {
        return policyGranted;
    }
}
