// Stand-in name for Glide's RequestListener, a type only in the project's calls.
package e.e.a.s;

public interface e_2 {
}
