package com.evnedor.news.local.contentaccess;

/**
 * Set by startSubscribeFlow or startTestConsumeFlow; both reject a null listener.
 */
public interface ContentAccessManager$CamIabEventListener {
    void userSubscribed();
    void userSubscriptionConsumedTest(boolean canPurchaseMoreTest);
    void userSubscriptionFailedSoFailOpen();

}
