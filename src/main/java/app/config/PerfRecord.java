/*
 * Serializes one performance sample into JSON by adding its code, count and latency to the payload
 * built by NotifyShowTask.
 */
package app.config;

import json.JsonObject2;
import json.JsonException;
import app.log.Logger;

public final class PerfRecord extends NotifyShowTask {

    public int code;
    /**
     * Counts and latencies start at -1, so a value that was never set is written as -1 rather than
     * 0.
     */
    public long perfCounts = -1L;
    public long perfLatencies = -1L;

    /**
     * Returns null if the parent payload is null, or if a put throws JsonException, which is
     * logged first.
     */
    @Override
    public final JsonObject2 toPayload() {
        try {
            JsonObject2 json = super.toPayload();
            if (json == null) return null;
            json.putInt(this.code, "code");
            json.putLong("perfCounts", this.perfCounts);
            json.putLong("perfLatencies", this.perfLatencies);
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
