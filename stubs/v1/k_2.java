// Stand-in for the Mobile Ads SDK's LoadAdError.
package v1;

public final class k_2 extends a_2 {
    public k_2(String message) {
        super(message);
    }
}
