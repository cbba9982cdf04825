/*
 * Adds fields to a record's builder before the record is validated.
 */
package pelnovik.core;

public interface RecordEnricher {

  void enrich(EventRecord.Builder builder);

}
