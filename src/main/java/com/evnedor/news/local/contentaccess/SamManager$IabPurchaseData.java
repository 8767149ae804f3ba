package com.evnedor.news.local.contentaccess;

/**
 * Every getter returns an empty string, and manager is only stored.
 */
public class SamManager$IabPurchaseData {


	final SamManager manager;

	public SamManager$IabPurchaseData(SamManager manager) {
		this.manager = manager;
	}

	public String getOrderId() {
		return "";
	}

	public String getSku() {
		return "";
	}


	public String getToken() {
		return "";
	}


}
