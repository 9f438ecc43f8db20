/*
 * Numbers privilege levels in declaration order through a shared counter: NORMAL is fixed at 0,
 * then SUPERVISOR 1, DISPATCHER 2, up to INVALID 6.
 */
package obfuscated;

public enum PrivilegeLevel {
    ENUM_PRIVILEGE_NORMAL(0),ENUM_PRIVILEGE_SUPERVISOR, ENUM_PRIVILEGE_DISPATCHER , ENUM_PRIVILEGE_INTER_OP,
    ENUM_PRIVILEGE_ABDG_OWNER, ENUM_PRIVILEGE_BROADCASTER, ENUM_PRIVILEGE_INVALID;
    public final int level;

    PrivilegeLevel() {
        this.level = Counter.next();
    }

    PrivilegeLevel(int val) {
        this.level = val;
        // Setting the counter to val plus one makes the next constant without a value continue
        // from here.
        Counter.setCount(++val);
    }
    // Hands out consecutive levels to the constants declared without an explicit value
    public static class Counter {
        public static int count = 0;
        public static int next() {
            return count++;
        }

        public static int setCount(int val) {
            return count = val;
        }
    }
}
