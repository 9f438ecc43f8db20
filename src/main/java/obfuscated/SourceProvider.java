/*
 * Single-method interface that supplies a Source object on request.
 */
package obfuscated;

public interface SourceProvider
{
  public abstract Source getSource();
}
