package app.socket;

// A disabled member of MembersDisable.
public final class ContactItem {
    public String mobile, firstName, lastName;
}
