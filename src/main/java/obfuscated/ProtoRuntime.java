/*
 * Holds two extension schemas created once at class load. The lite one is built directly and the
 * full one by reflection, which leaves it null when that class cannot be loaded or built.
 */
package obfuscated;

/**
 * Helper classes to get {@link ExtensionSchema} for both lite and full runtime.
 */
public final class ProtoRuntime {

  public static final ExtensionSchema<?> liteSchema = new LiteSchema();
  public static final ExtensionSchema<?> fullSchema = loadFullSchema();

  public static ExtensionSchema<?> getLiteSchema() {
    return liteSchema;
  }

  public static ExtensionSchema<?> getFullSchema() {
    // A null full schema surfaces here as IllegalStateException rather than at class load.
    if (fullSchema == null) {
      throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
    return fullSchema;
  }

  @SuppressWarnings("unchecked")
  public static ExtensionSchema<?> loadFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull");
      return (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
