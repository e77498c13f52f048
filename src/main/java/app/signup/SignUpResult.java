package app.signup;

// Reply of "CreateAccount": result "Success" or "Exist"; accountType of the new account ("AdminA" for the first, else "WaitingType").
public final class SignUpResult {
    public String result, accountType;
}
