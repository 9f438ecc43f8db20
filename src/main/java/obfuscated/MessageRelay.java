package obfuscated;

/**
 * Holds the receiver that the embedding application registers for the toast messages the UI
 * asks the platform to show.
 */
public class MessageRelay {
    /**
     * Stays null until the embedding application registers a receiver, so callers must check
     * before use. Setting null unregisters it.
     */
    public Receiver receiver = null;

    /**
     * Takes one message to show.
     */
    public interface Receiver {
        void receive(String message);
    }

    public static class InstanceHolder {
        /**
         * The holder class creates INSTANCE when it is first loaded. Class initialisation makes
         * this thread-safe without locking.
         */
        public static final MessageRelay INSTANCE = new MessageRelay();

        public static MessageRelay getInstance() {
            return INSTANCE;
        }
    }

    public Receiver getReceiver() {
        return receiver;
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

}
