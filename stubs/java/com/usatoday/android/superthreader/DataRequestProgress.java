// Stand-in for the superthreader async request library: progress of a running request.
package com.usatoday.android.superthreader;

public class DataRequestProgress {
}
