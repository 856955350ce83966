package taskrunner;

/** A named queue of tasks. */
public class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
