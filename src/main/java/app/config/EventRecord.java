/*
 * Serializes one event into JSON by adding the event's id, type, time and content to the payload
 * built by NotifyShowTask.
 */
package app.config;

import json.JsonObject2;
import json.JsonException;
import app.log.Logger;

public final class EventRecord extends NotifyShowTask {

    public String eventId;
    public int eventType;
    public long eventTime;
    public String eventContent;

    /**
     * Returns null when the parent payload is null, or when a put throws JsonException, which is
     * logged first; a null eventContent is written as an empty string.
     */
    @Override
    public final JsonObject2 toPayload() {
        try {
            JsonObject2 json = super.toPayload();
            if (json == null) return null;
            json.putString("eventId", this.eventId);
            // putInt takes the value before the key, unlike putString and putLong.
            json.putInt(this.eventType, "eventType");
            json.putLong("eventTime", this.eventTime);
            String str = this.eventContent;
            if (str == null) str = "";
            json.putString("eventContent", str);
            return json;
        } catch (JsonException e) {
            Logger.logException(e);
            return null;
        }
    }

    @Override
    public final String toJsonString() {
        JsonObject2 json = toPayload();
        return json == null ? "" : json.toString();
    }
}
