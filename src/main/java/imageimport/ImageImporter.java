/*
 * Marker interface with no members, implemented by ImageFileImporter.
 */
package imageimport;

public interface ImageImporter {
}
