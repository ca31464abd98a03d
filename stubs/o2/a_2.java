// Stand-in for the Mobile Ads SDK's FullScreenContentCallback: P dismissed, Q failed to show,
// R shown.
package o2;

public abstract class a_2 {
    public a_2(Object unused) {
    }

    public abstract void P();

    public abstract void Q(v1.a_2 adError);

    public abstract void R();
}
