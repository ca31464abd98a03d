// Stand-in for the Mobile Ads SDK's flags: d, loading on a background executor, is off.
package r2;

public final class t_2 {
    public static final k_2 d = new k_2(Boolean.FALSE);
}
