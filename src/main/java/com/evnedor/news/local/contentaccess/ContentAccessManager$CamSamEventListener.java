package com.evnedor.news.local.contentaccess;

/**
 * Set by the SAM web flow starters, which reject null, and cleared by cleanUpSam.
 */
public interface ContentAccessManager$CamSamEventListener {


	public void userLoggedIn();
	public void onError(int pluginErrorFailOpen);
	public void accountCreatedAndUserLoggedIn();

    void subscriptionFlowRequested();
}
