// Stand-in name for Glide's RequestManagerTreeNode, a type only in the project's calls.
package e.e.a.p;

public interface q {
}
