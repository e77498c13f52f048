package app.socket;

// A requested worship of WorshipRequested; step 1 defined, 2 payment entered, 3 payment accepted, 4 published.
public final class WorshipStep {
    public long code, amvatCode;
    public int step, jens;
    public String fullName;
    public boolean finished;
}
