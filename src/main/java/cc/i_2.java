package cc;

import com.google.android.gms.tasks.Task;

/** A finished Play services Task, read under the short name the code calls. */
public final class i_2 {
    public final Task<?> task;

    public i_2(Task<?> task) {
        this.task = task;
    }

    /** getResult(Class): the result, or the task's failure when it is of the given type. */
    public <X extends Throwable> Object n(Class<X> failureType) throws X {
        return task.getResult(failureType);
    }
}
