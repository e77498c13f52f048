package app.socket;

// A settlement paid to a member (PayedMembers rows, "onGetPayedItems").
public final class RequestPayItem {
    public long tasviyehCode, mablagh, payCode;
    public String name, date, time, info;
}
