/* Replacement for the json-rpc client library (not served): makes a java.lang.reflect.Proxy of a
 * service interface whose calls go out as JSON-RPC requests
 * {"id": n, "method": "<handle>.<method>", "params": [args]} and whose results come back through
 * Gson as the method's generic return type. */
package org.json.rpc.client;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

public class JsonRpcInvoker {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Gson gson = new Gson();

    /**
     * Returns a proxy of the interface; each call posts "handle.methodName" with the arguments
     * as params. A call throws JsonRpcException when the transport fails, the HTTP status isn't
     * 200 or the answer holds an error.
     */
    public <T> T get(final HttpJsonRpcClientTransport transport, final String handle, final Class<T> clazz) {
        Object proxy = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] {clazz},
                (self, method, args) -> invoke(transport, handle, method, args));
        return clazz.cast(proxy);
    }

    private Object invoke(HttpJsonRpcClientTransport transport, String handle, Method method, Object[] args) {
        int id = NEXT_ID.getAndIncrement();
        JsonObject request = new JsonObject();
        request.addProperty("id", id);
        request.addProperty("method", handle + "." + method.getName());
        JsonArray params = new JsonArray();
        if (args != null) {
            for (Object arg : args) {
                params.add(gson.toJsonTree(arg));
            }
        }
        request.add("params", params);

        String answer;
        try {
            answer = transport.call(gson.toJson(request));
        } catch (IOException e) {
            throw new JsonRpcException("JSON-RPC call " + handle + "." + method.getName() + " failed", e);
        }

        JsonObject response;
        try {
            response = JsonParser.parseString(answer).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new JsonRpcException("JSON-RPC answer is not a JSON object: " + answer, e);
        }
        JsonElement error = response.get("error");
        if (error != null && !error.isJsonNull()) {
            throw new JsonRpcException("JSON-RPC error: " + error);
        }
        return gson.fromJson(response.get("result"), method.getGenericReturnType());
    }

    /** Thrown by proxy calls when the call fails or the service answers an error. */
    public static class JsonRpcException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public JsonRpcException(String message) {
            super(message);
        }

        public JsonRpcException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
