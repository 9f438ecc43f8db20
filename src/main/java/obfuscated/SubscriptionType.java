/*
 * Subscription kinds with integer values. The explicit constructor stores its value and moves
 * Counter past it, and the no-argument one takes the next counter value, giving PUBLIC 0,
 * CORPORATE 1, PUBLIC_CORPORATE 2 and INVALID 3.
 */
package obfuscated;

public enum SubscriptionType {
    ENUM_PUBLIC_SUBSCRIPTION(0),
    ENUM_CORPORATE_SUBSCRIPTION,
    ENUM_PUBLIC_CORPORATE_SUBSCRIPTION,
    ENUM_INVALID;

    public final int value;

    private SubscriptionType()
    {
        this.value = SubscriptionType.Counter.next();
    }

    public int getValue()
    {
        return value;
    }

    private SubscriptionType(int value)
    {
        this.value = value;
        SubscriptionType.Counter.setNextId(value + 1);
    }

    public static class Counter
    {
        public static int nextId = 0;
        public static int next()
        {
            return SubscriptionType.Counter.nextId++;
        }
        public static int setNextId(int id)
        {
            return SubscriptionType.Counter.nextId = id;
        }
    }

}
