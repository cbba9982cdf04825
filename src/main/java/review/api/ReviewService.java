/*
 * Defines an interface with no members; ReviewServiceImpl implements it.
 */
package review.api;

public interface ReviewService {

}
