package com.evnedor.news.local.contentaccess;

import com.evnedor.news.local.contentaccess.samuser.UserData;

/**
 * Given to initialize and to startLoginFlow; SamManager keeps them as the outer listener and the
 * per-flow listener.
 */
public interface SamManager$SamLoggedListener {
     void loggedIn(UserData userData);
     void loginFailed();

     void subscriptionPurchased(String subscriptionId);
}
