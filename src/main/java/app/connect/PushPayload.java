/*
 * Marker type for push payloads; declares nothing beyond Serializable.
 */
package app.connect;

import java.io.Serializable;

public interface PushPayload extends Serializable {
}
