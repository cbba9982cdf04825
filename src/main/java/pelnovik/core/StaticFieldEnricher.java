/*
 * Puts one fixed key/value string into every record it enriches.
 */
package pelnovik.core;

import java.util.Objects;

public class StaticFieldEnricher implements RecordEnricher {

  public final String key;

  public final String value;

  public StaticFieldEnricher(String key, String value) {
    // Only the value is checked for null; the key is not.
    Objects.requireNonNull(value, "Object can not be null");
    this.key = key;
    this.value = value;
  }

  @Override
  public void enrich(EventRecord.Builder builder) {
    // This replaces any value already stored under the key, including base fields set by the
    // pipeline.
    builder.stringValues.put(key, value);
  }

}
