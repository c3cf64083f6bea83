// Stand-in for the Crashlytics crash-report kit, which no package registry serves: it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
