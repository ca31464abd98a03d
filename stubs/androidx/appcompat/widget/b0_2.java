// Stand-in for the consent SDK's form builder: d the consent component, e the form to build.
package androidx.appcompat.widget;

public final class b0_2 {
    public Object d;
    public Object e;

    public b0_2(Object component) {
        this.d = component;
    }
}
