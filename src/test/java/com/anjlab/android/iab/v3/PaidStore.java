package com.anjlab.android.iab.v3;

/** Test-only switch of the store stand-in: while on, purchases complete as paid. */
public class PaidStore {
    public static void set(boolean paid) {
        BillingProcessor.paidForTesting = paid;
    }
}
