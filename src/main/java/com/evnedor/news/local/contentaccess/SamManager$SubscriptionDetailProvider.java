package com.evnedor.news.local.contentaccess;

/**
 * ContentAccessManager implements this and is handed to SamManager as its provider.
 */
public interface SamManager$SubscriptionDetailProvider {

	SamManager$IabPurchaseData getPurchaseData();
	
}
