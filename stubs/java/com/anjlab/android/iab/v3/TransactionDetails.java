// Stand-in for the in-app billing library's purchase record (com.anjlab.android.iab.v3).
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final String purchaseToken;

    public TransactionDetails(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
