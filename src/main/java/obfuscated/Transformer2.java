/*
 * Declares one transform step from a ProtoData to a ProtoData.
 */
package obfuscated;

public interface Transformer2 {

    ProtoData transform(ProtoData data);

}
