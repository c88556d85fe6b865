package app.config;

import json.JsonException;
import json.JsonObject2;

/** Base of the push client's reports: the fields every report carries, and its JSON form. */
public abstract class NotifyShowTask {
    public int production;
    public int reportType;
    public String sdkVersion;

    public JsonObject2 toPayload() throws JsonException {
        JsonObject2 json = new JsonObject2();
        json.putInt(this.production, "production");
        json.putInt(this.reportType, "reportType");
        json.putString("sdkVersion", this.sdkVersion == null ? "" : this.sdkVersion);
        return json;
    }

    public abstract String toJsonString();
}
