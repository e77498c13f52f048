package app.runner;

/** The receiver that MainScreenFragment hands to ActionRunnable's permission-denied step (case 2). */
public final class ViewFinder {
}
