// Stand-in for the Mobile Ads SDK's AppOpenAd.AppOpenAdLoadCallback: h on failure, i with the ad.
package d;

public abstract class b_2 {
    public abstract void h(v1.k_2 loadAdError);

    public abstract void i(Object ad);
}
