package taskrunner;

import java.util.logging.Logger;

/** Runs task queues; its logger records what the tasks do. */
public final class TaskRunner {
    public static final TaskRunner COMPANION = new TaskRunner();
    public static final Logger LOGGER = Logger.getLogger(TaskRunner.class.getName());
}
