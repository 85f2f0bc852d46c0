/*
 * A top-level wrapper that binds the "jsondata" JSON object to an AppConfig, which is null when
 * that key is absent.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigResponse {

    @Expose
    @SerializedName("jsondata")
    public AppConfig data;

    public AppConfig getData() {
        return data;
    }
}
