/*
 * Links the given toolbar's navigation button to the drawer layout, so tapping it opens or closes
 * the drawer.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

import com.evnedor.dolly_android.R;

/**
 * The toolbar button that opens and closes MainActivity's navigation drawer.
 */
public class MainDrawerToggle extends ActionBarDrawerToggle {
  public MainDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
    // The two strings describe the open and close actions for accessibility.
    super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
  }
}
