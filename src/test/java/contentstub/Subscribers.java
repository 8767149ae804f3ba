package contentstub;

/** Test-only switch of the access stand-in: makes an account that getUser answers with market access. */
public class Subscribers {
    public static void add(String email) {
        AccessService.accounts.put(email, "Sam");
        AccessService.subscribers.add(email);
    }
}
