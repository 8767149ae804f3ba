/*
 * Opens a tapped breakout row as an article. It reads the headline and URL from the row's two text
 * views and builds a tracking page name from the breakout fragment's "pageName" argument. It then
 * adds a new web loader fragment over the local content container.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evnedor.dolly_android.R;
import com.evnedor.dolly_android.WebAppLoaderFragment;
import com.evnedor.dolly_android.WebBreakoutLoaderFragment;

/**
 * Fires when a breakout item has been clicked
 */
public class BreakoutItemClickListener implements AdapterView.OnItemClickListener {

    final WebBreakoutLoaderFragment breakoutFragment;

    public BreakoutItemClickListener(WebBreakoutLoaderFragment breakoutFragment) {
        this.breakoutFragment = breakoutFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The values come from the row view, not from an adapter, so the row layout must contain
        // both text views with these ids.
        TextView headlineTextView = (TextView) view.findViewById(R.id.cell_text_1);
        TextView urlTextView = (TextView) view.findViewById(R.id.cell_text_2);

        String headline = headlineTextView.getText().toString();
        String url = urlTextView.getText().toString();

        int containerId = R.id.local_content_fragment_container;
        Bundle breakoutBundle = breakoutFragment.getArguments();
        // The fragment must have arguments. If "pageName" is missing, string concatenation gives
        // "null|" followed by the headline.
        String currentPage = breakoutBundle.getString("pageName");
        String pageName = currentPage + "|" + headline;
        boolean showBottomToolbar = false;

        WebAppLoaderFragment articleLoaderFragment = WebAppLoaderFragment.newInstance(url,
                pageName, showBottomToolbar, null);
        // add, unlike replace, keeps the breakout list underneath. addToBackStack lets Back remove
        // the article and show the list again.
        breakoutFragment.getFragmentManager().beginTransaction().add(containerId,
                        articleLoaderFragment).addToBackStack(null)
                .commit();
    }
}
