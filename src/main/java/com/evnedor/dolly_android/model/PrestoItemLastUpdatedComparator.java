package com.evnedor.dolly_android.model;

import java.util.Comparator;

/**
 * Comparator that can be used to sort PrestoItems in descending order.
 * Comparator rules:
 * - Represents ordering by lastUpdated.
 * - Null items and items with null lastUpdateDates are placed at the end.
 */
public class PrestoItemLastUpdatedComparator implements Comparator<PrestoItem> {

    @Override
    public int compare(PrestoItem item1, PrestoItem item2) {
        // A null item and an item with a null date are treated the same way.
        boolean item1ContainsNullData = item1 == null || item1.getLastUpdatedDate() == null;
        boolean item2ContainsNullData = item2 == null || item2.getLastUpdatedDate() == null;

        int result;

        if (item1ContainsNullData && item2ContainsNullData) {
            result = 0;
        } else if (!item1ContainsNullData && !item2ContainsNullData) {
            // Sort in descending order
            result = item2.getLastUpdatedDate().compareTo(item1.getLastUpdatedDate());
        } else if (!item1ContainsNullData) {
            // Placing non-null before null whichever argument it is keeps compare(a,b) equal to
            // -compare(b,a), so an item updated later always sorts first.
            result = -1;
        } else {
            result = 1;
        }

        return result;
    }
}
