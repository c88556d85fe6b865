/*
 * A single shared DEFAULT instance; the constructor passes its arguments straight to PushMessage.
 */
package json;

import app.push.PushMessage;

public final class JsonConfig extends PushMessage {
    public static final JsonConfig DEFAULT = new JsonConfig(4, (byte) 0);

    public JsonConfig(int i, byte b) {
        super(i, b);
    }
}
