/*
 * Defines a protobuf-lite message with no fields, built on GeneratedMessageLite. One default
 * instance is created and registered with the runtime when the class loads. The runtime then
 * reaches everything else through dynamicMethod: new instances, builders, the parser and the
 * message info. parseFrom hands bytes to the runtime against that default instance.
 */
package obfuscated;

/**
 * Protobuf lite message without fields.
 */
public final class ProtoMessage extends
        GeneratedMessageLite<ProtoMessage, ProtoMessage.Builder> implements
        ProtoMessageOrBuilder {

    /**
     * @return the defaultInstance
     */
    public static ProtoMessage getDefaultInstance() {
        return defaultInstance();
    }

    /**
     *
     * create the default instance.
     */
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        // Registration happens here, before any parse or builder asks the runtime for this class's
        // default.
        DEFAULT_INSTANCE = new ProtoMessage();
        GeneratedMessageLite.registerDefaultInstance(
                ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     *
     * Lazily created parser.
     */
    private static volatile Parser<ProtoMessage > PARSER;


    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProtoMessage();
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // With no fields there are no required fields, so the message is always reported
                // as initialized.
                return (byte) 1;
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\0\0", null);
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                 return DEFAULT_INSTANCE;
            }
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check inside the lock keeps two threads from each creating a parser.
            case GET_PARSER: {
                Parser<ProtoMessage> ps =
                        PARSER;

                if (ps == null) {
                    synchronized (ProtoMessage.class) {
                        ps = PARSER;

                        if (ps == null) {
                            ps = new GeneratedMessageLite.DefaultInstanceBasedParser<ProtoMessage>(
                                    DEFAULT_INSTANCE);
                            PARSER = ps;
                        }
                    }
                }

                return ps;
            }
            default:
        }
        // Any other MethodToInvoke value falls through the empty default to this exception.
        throw new UnsupportedOperationException();
    }

    /**
     * Proto Builder class for ProtoMessage.
     *
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ProtoMessage, Builder> implements
            ProtoMessageOrBuilder {
        /**
         * Each builder starts from the shared default instance.
         */
        public Builder() {
            super(
                    ProtoMessage.getDefaultInstance());
        }
    }

    public static ProtoMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoMessage) GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE,
                        data,
                        extensionRegistry);
    }
}
