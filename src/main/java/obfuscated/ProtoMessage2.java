/*
 * Declares a message contract with builders, serialization to a ProtoWriter or byte array, and
 * size and parser access; the nested builder builds, partially builds and merges messages.
 */
package obfuscated;

public interface ProtoMessage2 extends MessageBase {
    ProtoBuilder newBuilder();
    ProtoBuilder toBuilder();
    void writeTo(ProtoWriter output) throws ProtoWriter.ProtoWriteException;
    int getSerializedSize();
    ProtoParser<? extends ProtoMessage2> getParser();
    ByteString2 getDefaultInstance();
    byte[] toByteArray();

    interface ProtoBuilder extends MessageBase, Cloneable {
        ProtoMessage2 buildPartial();
        ProtoMessage2 build();
        ProtoBuilder mergeFrom(ProtoMessage2 msg);
    }
}
