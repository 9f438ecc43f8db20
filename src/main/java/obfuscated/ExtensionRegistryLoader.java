/*
 * Finds the shaded protobuf ExtensionRegistry class by reflection once, when this class is
 * initialized, and gets a registry from it by invoking a static no-argument method by name. A
 * missing class or a failed call yields null at each step, and loadRegistry then returns
 * ShadedExtensionRegistry.EMPTY instead.
 */
package obfuscated;

public final class ExtensionRegistryLoader {
    public static final Class<?> extensionRegistryClass = ExtensionRegistryLoader.findExtensionRegistryClass();

    public static ShadedExtensionRegistry loadRegistry() {
        ShadedExtensionRegistry registry = ExtensionRegistryLoader.invokeRegistryMethod("getEmptyRegistry");
        if (registry != null) return registry;
        return ShadedExtensionRegistry.EMPTY;
    }

    public static final ShadedExtensionRegistry invokeRegistryMethod(String methodName) {
        Class<?> registryClass = extensionRegistryClass;
        // Null when the class was not on the classpath at initialization; no further lookup is
        // tried.
        if (registryClass == null) {
            return null;
        }
        try {
            // The method is static, so the receiver is null. Any reflection failure, or a
            // ClassCastException from a wrong return type, becomes null.
            return (ShadedExtensionRegistry)registryClass.getDeclaredMethod(methodName, new Class[0]).invoke(null, new Object[0]);
        }
        catch (Exception e) {
            return null;
        }
    }

    public static Class<?> findExtensionRegistryClass() {
        try {
            Class<?> registryClass = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
            return registryClass;
        }
        catch (ClassNotFoundException e) {
            return null;
        }
    }
}
