/*
 * Binds each AlertItem to an inflated alert_list_item row, showing its headline and, when it has
 * one, its publication date through a single formatter shared by every instance. Because getView
 * reuses a recycled row when it gets one, each call sets the headline text and the date visibility
 * afresh.
 */
package com.evnedor.dolly_android.providers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evnedor.dolly_android.R;
import com.evnedor.dolly_android.model.AlertItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AlertInboxAdapter extends ArrayAdapter<AlertItem> {

	/**
	 * The pattern gives the full month name, day and year, then the literal word "at" and a
	 * 12-hour time with an AM/PM marker, in the device's default locale.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat( "MMMM d, yyy 'at' h:mm a", Locale.getDefault() );

	public AlertInboxAdapter( Context context, ArrayList<AlertItem> items ) {
		// No row resource is passed because getView is overridden and inflates its own layout, so
		// ArrayAdapter never builds rows from this id.
		super( context, -1 /* We'll do layout ourselves */, items );
	}

	@Override
	public View getView( int position, final  View convertView, ViewGroup parent ) {

		View v = convertView;

		if( v == null )  {
			final LayoutInflater inflater = LayoutInflater.from( getContext() );
			v = inflater.inflate( R.layout.alert_list_item, parent, false );
		}

		final TextView headline = (TextView)v.findViewById( R.id.inbox_headline_text );
		final TextView date = (TextView)v.findViewById( R.id.inbox_date_text );

		final AlertItem item = getItem( position );

		headline.setText( item.headline );
		// The date is set to GONE rather than left alone so a recycled row never keeps a previous
		// item's date, and the row collapses the empty space.
		if( item.datePublished != null ) {
			date.setVisibility( View.VISIBLE );
			date.setText( dateFormat.format( item.datePublished ) );
		}
		else {
			date.setVisibility( View.GONE );
		}

		return v;
	}
}
