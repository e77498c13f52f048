// Stand-in for AppCompat's AppLocalesStorageHelper serial executor (unreachable library branch).
package androidx.appcompat.app;

public class AppLocalesStorageHelper {
    public static class SerialExecutor {
        public void scheduleNext() {
        }
    }
}
