// Stand-in for Google's AdMob mediation adapter (not served): only a key for network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
