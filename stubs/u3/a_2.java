// Stand-in for the consent SDK's ConsentRequestParameters and its builder: a tags the user as
// under the age of consent.
package u3;

public final class a_2 {
    public boolean a;

    public a_2() {
    }

    public a_2(a_2 builder) {
        this.a = builder.a;
    }
}
