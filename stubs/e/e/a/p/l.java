// Stand-in name for Glide's Lifecycle (a request manager's lifecycle), a type only in the project's calls.
package e.e.a.p;

public interface l {
}
