package app.signup;

// Reply of "CreateAccount": result "Success" or "Exist"; accountType is "Adm" for the first account, "" while waiting.
public final class SignUpResult {
    public String result, accountType;
}
