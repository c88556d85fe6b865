// Stand-in for the MiPush SDK's job base, which the app names app.push3.PathMeasureInit (no
// registry serves the SDK): built for a scheduled job, its work is perform(). app.push3.LastTimeSaveJob
// extends it; nothing schedules a job here.
package app.push3;

public abstract class PathMeasureInit {
    public final TaskBase job;

    public PathMeasureInit(TaskBase job) {
        this.job = job;
    }

    public abstract void perform();
}
