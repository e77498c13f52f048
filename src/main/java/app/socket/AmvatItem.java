package app.socket;

// A deceased person of AmvatActivity ("onGetAmvatData" rows, "onAddAmvat2", "onEditAmvat2"); userMobile is who added it.
public final class AmvatItem {
    public long code;
    public String fullName, fatherName, address, relationsMobile, userMobile;
    public int jens;
}
