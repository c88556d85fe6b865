/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package app.ui2;

public interface PlaceholderMarker {
}
