package app.socket;

// Reply of "isExistDoingItem": whether the operator still has an unfinished worship, and which.
public final class DoingStatus {
    public boolean exist;
    public long worshipCode;
    public int worshipType, jens;
    public String fullName;
}
