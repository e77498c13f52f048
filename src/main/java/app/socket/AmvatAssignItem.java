package app.socket;

// Money of a worship paid into the fund (PayedSandogh rows, "onGetInfoMoneyGeted").
public final class AmvatAssignItem {
    public long worshipCode, mablagh;
    public String title, codes;
}
