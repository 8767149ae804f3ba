package com.evnedor.news.local.contentaccess;

/**
 * Registered through addIsSubscriptionPurchasableListener; nulls and duplicates are ignored.
 */
public interface ContentAccessManager$SubscriptionPurchasableStateChangeListener {

    public void subscriptionPurchasableStateChanged(boolean purchasable);
}
