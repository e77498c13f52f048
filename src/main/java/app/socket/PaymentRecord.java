package app.socket;

// A payment entered for a worship (PayImporter rows, "onGetPayInfo").
public final class PaymentRecord {
    public long id, mablagh;
    public String payCode;   // the tracking code as typed, e.g. "0884422"
    public String date, time;
}
