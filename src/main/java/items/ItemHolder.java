package items;

// WorshipDo's worship: the deceased, fee, counts done / left, time limits in minutes and done of total.
public final class ItemHolder {
    public String fullName;
    public int jens, countDone, countLeft, allowed, remaining, duration, done, total;
    public long fee, amount;
}
