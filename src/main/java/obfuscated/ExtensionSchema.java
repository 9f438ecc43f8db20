/*
 * Defines the operations a concrete extension schema must supply for messages with extensions:
 * checking for and getting a message's extension FieldSet, in a read-only or mutable form, and
 * making it immutable. It also covers parsing extension values from a Reader or from ByteData into
 * that FieldSet, with an ExtensionRegistryLite lookup, and writing or sizing one extension map
 * entry.
 */
package obfuscated;

import java.util.Map;

/** Abstract schema for extensions. */
public abstract class ExtensionSchema<T extends FieldSet.FieldDescriptorLite<T>> {
  public abstract boolean hasExtensions(Message2 prototype);

  public abstract FieldSet<T> getExtensions(Object message);

  public abstract FieldSet<T> getMutableExtensions(Object message);

  public abstract void makeImmutable(Object message);

  public abstract <UT, UB> UB parseUnknownField(Reader reader, Object extensionObject, ExtensionRegistryLite extensionRegistry, FieldSet<T> extensions , UB unknownFields, UnknownFieldSchema<UT, UB> unknownFieldSchema) throws InvalidProtocolBufferException;

  public abstract void parseRepeatedField(Reader reader, Object extensionObject, ExtensionRegistryLite extensionRegistry , FieldSet<T> extensions ) throws InvalidProtocolBufferException;

  public abstract void parseCustomField(ByteData customField, Object extensionObject, ExtensionRegistryLite extensionRegistry, FieldSet<T> extensions ) throws InvalidProtocolBufferException;

  public abstract Object parseExtension(
      ExtensionRegistryLite extensionRegistry, Message2 defaultInstance, int fieldNumber);

  public abstract void serializeExtension(Writer writer, Map.Entry<?, ?> extension) throws Internal.ProtoException;

  public abstract int getSerializedSize(Map.Entry<?, ?> extension);

}
