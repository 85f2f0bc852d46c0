/*
 * A top-level wrapper that binds the "jsonruns" JSON object to a RunsInfo, which is null when
 * absent.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RunsResponse {

    @Expose
    @SerializedName("jsonruns")
    public RunsInfo runs;

    public RunsInfo getRuns() {
        return runs;
    }

}
