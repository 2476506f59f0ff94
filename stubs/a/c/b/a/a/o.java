// Stand-in for Google Mobile Ads' RequestConfiguration: without a served ad it changes nothing.
package a.c.b.a.a;

import java.util.List;

public final class o {
    public o(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
             List<String> testDeviceIds) {
    }
}
