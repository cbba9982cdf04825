/*
 * Carries no data; ResultPhotoDelegate matches list items by this type.
 */
package e.o.c.resultphoto;

public final class ResultPhotoOptions {
}
