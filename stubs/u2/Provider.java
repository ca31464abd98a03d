// Stand-in for the consent SDK's internal providers: d() gives the object.
package u2;

public interface Provider {
    Object d();
}
