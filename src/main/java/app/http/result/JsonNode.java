/*
 * Common type for parsed JSON values, such as JsonWrapper instances.
 */
package app.http.result;

public interface JsonNode {
}
