package app.socket;

// A member row of MembersActive ("onGetMembersList" rows, the member events and "onUserInfo").
public final class AccountItem {
    public String mobile, firstName, lastName, accountType;
    public int jens;
    // The info panel ("onUserInfo"): who gave the account its type, and when.
    public String nationalCode, birthDate, religion, education, address, cart, shaba, registrant, dateOfAccountChange;
}
