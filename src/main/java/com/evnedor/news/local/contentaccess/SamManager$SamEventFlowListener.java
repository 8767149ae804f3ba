package com.evnedor.news.local.contentaccess;

/**
 * Receives the flow method name, such as "login", when launchFlow starts a flow.
 */
public interface SamManager$SamEventFlowListener {
	public void onStartFlow(String section);	
}
