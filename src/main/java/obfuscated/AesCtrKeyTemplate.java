/*
 * Declares an AES-CTR key template type with no members of its own.
 */
package obfuscated;

public class AesCtrKeyTemplate extends KeyTemplateBase {
}
