// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener.
package callback;

public interface Callback {
}
