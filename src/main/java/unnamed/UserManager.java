/*
 * One shared instance holds one User for the whole process. vip is a plain field that is not saved
 * anywhere, so it resets when the process restarts, and tests set it back by hand.
 */
package unnamed;

/** The signed-in user's state. VIP is a purchase: false until a purchase (or a test) sets it. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final User user = new User();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private boolean vip;

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }
    }
}
