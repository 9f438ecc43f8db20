/*
 * Final step of an HTTP call chain. It sends the request through the chain's codec, writes the
 * request body when sf.b allows it and a body exists, then builds the response with its send and
 * receive times. It attaches a body unless a web-socket call was answered with 101, and rejects a
 * 204 or 205 response that reports content.
 */
package obfuscated;

import java.io.IOException;
import java.net.ProtocolException;

public final class HttpCallInterceptor implements pi {
    public final boolean forWebSocket;

    public HttpCallInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public us a(pi.a chain) throws IOException {
        bs realChain = (bs) chain;
        pf httpCodec = realChain.c();
        su streamAllocation = realChain.f();
        ks request = chain.b();
        // Taken before anything is sent and passed to the builder's p, while the current time
        // passed to n is read only after the response is read.
        long sentRequestMillis = System.currentTimeMillis();

        httpCodec.d(request);

        if (sf.b(request.f()) && request.a() != null) {
            f4 bufferedRequestBody = po.a(httpCodec.c(request, request.a().contentLength()));
            request.a().writeTo(bufferedRequestBody);
            bufferedRequestBody.close();
        }

        httpCodec.a();

        us.a responseBuilder = httpCodec.e()
                .o(request);
        streamAllocation.d().m();
        us response = responseBuilder
                .h(null)
                .p(sentRequestMillis)
                .n(System.currentTimeMillis())
                .c();

        int code = response.l();
        // a switched web socket connection gets an empty body
        if (forWebSocket && code == 101) {
            response = response.F().b(ex.c).c();
        } else {
            response = response.F().b(httpCodec.b(response)).c();
        }

        // A "close" Connection value from either lookup, in any letter case, triggers
        // streamAllocation.j.
        if ("close".equalsIgnoreCase(response.H().c("Connection")) || "close".equalsIgnoreCase(response.q("Connection"))) {
            streamAllocation.j();
        }

        // 204 and 205 responses carry no body, so a positive reported length fails; for example,
        // 12 on a 204 throws "HTTP 204 had non-zero Content-Length: 12".
        if ((code == 204 || code == 205) && response.c().d() > 0) {
            throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + response.c().d());
        }
        return response;
    }
}
