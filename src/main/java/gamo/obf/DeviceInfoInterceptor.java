/*
 * Attaches a fixed device-info string as a gRPC header to every call made through a channel this
 * interceptor wraps. interceptCall wraps the next call and adds the header in start, just before
 * the call begins.
 */
package gamo.obf;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/**
 * Sends the device info in the "device-info" header of every call.
 */
public class DeviceInfoInterceptor implements ClientInterceptor {
    public static final Metadata.Key<String> KEY = Metadata.Key.of("device-info", Metadata.ASCII_STRING_MARSHALLER);
    private final String deviceInfo;

    public DeviceInfoInterceptor(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                // The header must be added before super.start, because the call sends its headers
                // when it starts.
                headers.put(KEY, deviceInfo);
                super.start(responseListener, headers);
            }
        };
    }
}
