package items;

// WorshipDo's part: the deceased, units done / left of total, its fee and the amount earned, time limits in minutes.
public final class ItemHolder {
    public String fullName;
    public int jens, countDone, countLeft, total, allowed, remaining, duration;
    public long fee, amount;
}
