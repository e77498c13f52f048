package app.socket;

// A payment entered for a worship (PayImporter rows, "onGetPayInfo").
public final class PaymentRecord {
    public long id, mablagh, payCode;
    public String date, time;
}
