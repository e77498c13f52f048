package app.socket;

// A published part of one worship ("onGetSubItem"); state 0 waiting, 1 taken, 2 finished.
public final class WorshipRecord {
    public int worshipType, part, state, done, total;
    public String acceptorName, acceptorMobile;
}
