// Stand-in for the consent SDK's executor holder: d is the Executor.
package j1;

public final class k_2 {
    public final Object d;

    public k_2(Object executor) {
        this.d = executor;
    }
}
