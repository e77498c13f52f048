package app.signup.bank;

// One account as "onGetAccountInfoForEdit" sends it (SignUp3 in edit mode, AccountEditor); gender and active are "1" / "2".
public final class Mediator {
    public String mobile, password, firstName, lastName, fatherName, nationalCode, birthDate, gender, province, city,
            address, postalCode, education, active, accountOwner, bankName, shaba, cart, maritalStatus;
    // Also the salary totals of "onGetInfoHoghoogh" (ActionRunnable 14), toman; allowed: a settlement may be asked.
    public long total, payed, remain, min, montazer;
    public boolean allowed;
}
