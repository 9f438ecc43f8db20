/*
 * Supplies MessageInfo for message classes that extend GeneratedMessageLite through the shared
 * INSTANCE. messageInfoFor rejects any other class with IllegalArgumentException, then casts the
 * result of w(...).o() to MessageInfo. Any failure there, including a failed cast, is rethrown as
 * a RuntimeException that names the class.
 */
package obfuscated;

public class MessageInfoFactory implements MessageInfoSource {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public boolean isSupported(Class<?> messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        try {
            return (MessageInfo) GeneratedMessageLite.w(messageType.asSubclass(GeneratedMessageLite.class)).o();
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    }

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }
}
