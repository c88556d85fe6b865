// Stand-in for the MiPush SDK's scheduled job, which the app names app.push3.TaskBase (no registry
// serves the SDK): the job that a job base (app.push3.PathMeasureInit) is built for. Nothing
// schedules one here.
package app.push3;

public abstract class TaskBase {
}
