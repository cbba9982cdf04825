/*
 * Empty base class with no state and only a no-argument constructor.
 */
package avatar.generation;

public class ModelBase {
	
	public ModelBase() {
	}
}
