package app.socket;

// A settlement paid to the member (HoghooghPayedBefore rows, "onGetPayedForMi").
public final class PaymentItem {
    public long tasviyehCode, mablagh, payCode;
    public String date, time;
}
