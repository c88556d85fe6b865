package app.push3;

public abstract class PushTask {
    public void onComplete() {
    }

    public abstract void execute();
}
