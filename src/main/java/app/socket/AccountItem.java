package app.socket;

// A member row of MembersActive ("onGetMembersList" rows and the member events).
public final class AccountItem {
    public String mobile, firstName, lastName, accountType;
    public int jens;
}
