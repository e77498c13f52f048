// Stand-in for a library serial executor's queue (unreachable library branch).
package app.tasks;

public class TaskQueue {
    public void scheduleNext() {
    }
}
