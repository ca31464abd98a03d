// Stand-in for AndroidX Activity's StartActivityForResult contract: the launcher takes an Intent.
package b;

public final class b_2 {
}
