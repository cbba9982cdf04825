/*
 * Holds a string that must not be null, rejecting null at construction with a
 * NullPointerException.
 */
package e.o.a.a.b.j.text;

import java.util.Objects;

public class RequiredString {
  public final String value;

  public RequiredString(String value) {
    this.value = Objects.requireNonNull(value, "Object can not be null");
  }
}
