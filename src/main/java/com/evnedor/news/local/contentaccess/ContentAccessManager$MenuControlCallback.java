package com.evnedor.news.local.contentaccess;

/**
 * Host callback for showing or hiding its menus.
 */
public interface ContentAccessManager$MenuControlCallback {


	public void showMenus();
	public void hideMenus();


}
