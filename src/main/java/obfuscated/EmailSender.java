package obfuscated;

/**
 * The optional send-email plugin, loaded by reflection (its class's static getInstance()) and
 * registered at ENUM_SEND_EMAIL_INTERFACE; log bundles are mailed through it.
 */
public interface EmailSender {
    /**
     * Credentials travel with every call; this interface keeps no sender state.
     */
    void send(String senderId, String senderPassword, String recipient, String subject, String body, String attachment);
}
