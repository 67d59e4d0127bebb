// Stand-in for Google's consent library (not served): the user's answer to the consent question.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
