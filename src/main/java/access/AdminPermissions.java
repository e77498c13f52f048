package access;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** The logged-in account's type and permission numbers, set from the login reply's account. */
public final class AdminPermissions {
    public static String accountType = "";
    public static final HashMap<Integer, MenuOption.Permission> permissions = new HashMap<>();

    /** account: {"accountType": "AdminA", "permissions": [16, 17, ...]}. */
    public static void setAccount(JSONObject account) {
        accountType = account.optString("accountType");
        permissions.clear();
        JSONArray granted = account.optJSONArray("permissions");
        for (int i = 0; granted != null && i < granted.length(); i++) {
            permissions.put(granted.optInt(i), MenuOption.Permission.GRANTED);
        }
    }

    /** check(n): the account has permission n; hasRole(r): its type is or starts with r ("Adm": any admin). */
    public static class Companion {
        public static boolean check(int id) {
            return permissions.get(id) == MenuOption.Permission.GRANTED;
        }

        public static boolean hasRole(String role) {
            return accountType.startsWith(role);
        }
    }

    public static final class MenuOption extends Companion {
        public enum Permission { GRANTED }
    }

    public static final class Roles extends Companion {
    }
}
