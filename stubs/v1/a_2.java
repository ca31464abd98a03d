// Stand-in for the Mobile Ads SDK's AdError: b is its message.
package v1;

public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
