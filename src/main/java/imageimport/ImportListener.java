/*
 * Marker interface with no members, held by ImageImportTask as its callback.
 */
package imageimport;

public interface ImportListener {
}
