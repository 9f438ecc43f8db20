/*
 * Holds two map-field schemas that are built once when the class loads. The full one is made by
 * reflection from the shaded protobuf MapFieldSchemaFull class and is null if that class is absent
 * or cannot be constructed. The lite one is always a new LiteMapFieldOps.
 */
package obfuscated;

public final class MapSchemaProvider {
    public static final MapFieldOps FULL_SCHEMA = MapSchemaProvider.loadFullSchema();
    public static final MapFieldOps LITE_SCHEMA = new LiteMapFieldOps();

    public static MapFieldOps getFullSchema() {
        return FULL_SCHEMA;
    }

    public static MapFieldOps getLiteSchema() {
        return LITE_SCHEMA;
    }

    public static MapFieldOps loadFullSchema() {
        try {
            Class<?> schemaClass = Class.forName("com.google.crypto.tink.shaded.protobuf.MapFieldSchemaFull");
            MapFieldOps schema = (MapFieldOps)schemaClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            return schema;
        }
        catch (Exception e) {
            return null;
        }
    }
}
