// Stand-in for the Mobile Ads SDK's AppOpenAd, a blank one: a its delegate, b its callback holder.
package r2;

public final class f_2 {
    public final g_2 b = new g_2();
    public final a_2 a = new a_2();
}
