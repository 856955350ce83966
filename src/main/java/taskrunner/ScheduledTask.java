package taskrunner;

/** A named task run by a task queue. */
public class ScheduledTask {
    public final String name;

    public ScheduledTask(String name) {
        this.name = name;
    }
}
