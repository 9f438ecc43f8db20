/*
 * Contract for storing HTTP responses looked up by request, including swapping a cached response
 * for a network one and getting an entry writer per response.
 */
package obfuscated;

public interface ChangeTracker {
    void register(CachePolicy policy);
    void remove(HttpRequest request);
    HttpResponse find(HttpRequest request);
    void replace(HttpResponse cached, HttpResponse network);
    void clear();
    CacheEntryWriter getOrCreate(HttpResponse response);
}
