/*
 * Defines client and server wiring for a remote service of 23 calls, each carrying one
 * MobileGateway request message and returning one response message. On the client side, each stub
 * method fetches a method descriptor through its getter and passes it, with the stub's channel and
 * call options, to the library's ClientCalls helpers. On the server side, bindService pairs every
 * descriptor with a MethodHandlers object holding a numeric id, and that handler's switch casts
 * the request and calls the matching AsyncService method. Every descriptor field, and the service
 * descriptor assembled from them, is filled once under the lock on the syroTorGrpc class object.
 */
package syroTor;

/**
 * Client stubs, server base types and method descriptors for syroTor. All 23
 * methods are unary: one request message in, one response message out. Messages use the protobuf
 * lite runtime. The only shared state is the lazily built descriptors, which never change once
 * published.
 */
public final class syroTorGrpc {

  /**
   * The constructor is private, so no syroTorGrpc objects are ever created and callers work only
   * through the static members and nested types.
   */
  private syroTorGrpc() {}

  /**
   * Package-qualified service name used on the wire. Every method path is built from it. For
   * HealthCheck the full name is "syroTor.syroTor/HealthCheck".
   * Changing this string, or any method name string below, means a peer still using the old text
   * has no matching method and the call fails.
   */
  public static final java.lang.String SERVICE_NAME = "syroTor.syroTor";

  /**
   * Cached HealthCheck descriptor, null until getHealthCheckMethod first runs. Because the field
   * is volatile, a thread that reads a non-null value also sees every setting the builder applied
   * before the write.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.Empty_Request,
      MobileGateway.String_Response> getHealthCheckMethod;

  /**
   * Returns the HealthCheck descriptor, building it on first use with double-checked locking: a
   * lock-free read for the common case, then a second read under the class lock so that racing
   * threads publish a single object. The three stub types, the default server method, bindService
   * and getServiceDescriptor all reach the descriptor through this getter rather than the field.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.Empty_Request,
      MobileGateway.String_Response> getHealthCheckMethod() {
    // The local copy lets the fast path read the volatile field once and return exactly the value
    // it checked.
    io.grpc.MethodDescriptor<MobileGateway.Empty_Request, MobileGateway.String_Response> getHealthCheckMethod;
    // Lock-free check; once the descriptor exists, every later call ends here without taking the
    // lock.
    if ((getHealthCheckMethod = syroTorGrpc.getHealthCheckMethod) == null) {
      // The class object is the one lock shared by all 23 descriptor getters and
      // getServiceDescriptor. Java monitors are reentrant, so getServiceDescriptor can call these
      // getters while it already holds this lock without blocking itself.
      synchronized (syroTorGrpc.class) {
        // Second check: a thread that waited for the lock while another thread built the
        // descriptor finds it set here and skips building a duplicate.
        if ((getHealthCheckMethod = syroTorGrpc.getHealthCheckMethod) == null) {
          // The chained assignment stores into the field only after build() has returned a
          // finished descriptor, so no reader sees a half-configured one. The UNARY type tells the
          // library that exactly one message travels each way, and each marshaller takes a
          // message's default instance so the lite runtime knows which class to parse incoming
          // bytes into.
          syroTorGrpc.getHealthCheckMethod = getHealthCheckMethod =
              io.grpc.MethodDescriptor.<MobileGateway.Empty_Request, MobileGateway.String_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "HealthCheck"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.String_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local, which holds either the value read before the lock or the one just built;
    // from then on it is the same object the field holds.
    return getHealthCheckMethod;
  }

  /**
   * Cached SubcribeEvents descriptor; null until first requested and volatile, so it is published
   * the same way as the HealthCheck field.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.SubcribeEvents_Request,
      MobileGateway.Empty_Response> getSubcribeEventsMethod;

  /**
   * Same build-once pattern, for
   * "syroTor.syroTor/SubcribeEvents". The server matches the
   * method name string character for character. Its response type Empty_Response is shared with
   * Logout, RecoveryPasswordSubmit, OpenGameLog, InstallGameLog, FinalizeIAP, DeleteAccount and
   * CatchLogSDK, so a change to that message affects all of them.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.SubcribeEvents_Request,
      MobileGateway.Empty_Response> getSubcribeEventsMethod() {
    // Holds a single read of the volatile field, so the null check and the returned value always
    // refer to the same object.
    io.grpc.MethodDescriptor<MobileGateway.SubcribeEvents_Request, MobileGateway.Empty_Response> getSubcribeEventsMethod;
    if ((getSubcribeEventsMethod = syroTorGrpc.getSubcribeEventsMethod) == null) {
      synchronized (syroTorGrpc.class) {
        // Rechecks under the shared class lock so that only the first thread to enter builds this
        // descriptor.
        if ((getSubcribeEventsMethod = syroTorGrpc.getSubcribeEventsMethod) == null) {
          // The request marshaller comes from SubcribeEvents_Request's default instance and the
          // response marshaller from Empty_Response's. Changing either type here without the same
          // change on the peer leaves the two ends disagreeing on the message layout.
          syroTorGrpc.getSubcribeEventsMethod = getSubcribeEventsMethod =
              io.grpc.MethodDescriptor.<MobileGateway.SubcribeEvents_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SubcribeEvents"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.SubcribeEvents_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSubcribeEventsMethod;
  }

  /**
   * Cached Register descriptor, null until getRegisterMethod first builds it under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.Register_Request,
      MobileGateway.Register_Response> getRegisterMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/Register", mapping Register_Request to
   * Register_Response. It is built once and reused by all three stub types, by the default server
   * method and by bindService under METHODID_REGISTER.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.Register_Request,
      MobileGateway.Register_Response> getRegisterMethod() {
    io.grpc.MethodDescriptor<MobileGateway.Register_Request, MobileGateway.Register_Response> getRegisterMethod;
    if ((getRegisterMethod = syroTorGrpc.getRegisterMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getRegisterMethod = syroTorGrpc.getRegisterMethod) == null) {
          // Built and stored in one step, so the field moves from null straight to a complete
          // descriptor.
          syroTorGrpc.getRegisterMethod = getRegisterMethod =
              io.grpc.MethodDescriptor.<MobileGateway.Register_Request, MobileGateway.Register_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Register"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Register_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Register_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegisterMethod;
  }

  /**
   * Cached ActiveAccount descriptor; written once, then only read.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.ActiveAccount_Request,
      MobileGateway.ActiveAccount_Response> getActiveAccountMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/ActiveAccount", mapping ActiveAccount_Request to
   * ActiveAccount_Response, with the same lock-free fast path and locked first build as the
   * HealthCheck getter.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.ActiveAccount_Request,
      MobileGateway.ActiveAccount_Response> getActiveAccountMethod() {
    io.grpc.MethodDescriptor<MobileGateway.ActiveAccount_Request, MobileGateway.ActiveAccount_Response> getActiveAccountMethod;
    if ((getActiveAccountMethod = syroTorGrpc.getActiveAccountMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getActiveAccountMethod = syroTorGrpc.getActiveAccountMethod) == null) {
          syroTorGrpc.getActiveAccountMethod = getActiveAccountMethod =
              io.grpc.MethodDescriptor.<MobileGateway.ActiveAccount_Request, MobileGateway.ActiveAccount_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ActiveAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.ActiveAccount_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.ActiveAccount_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getActiveAccountMethod;
  }

  /**
   * Cached Login descriptor; stays null until the first Login call or service binding asks for it.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.Login_Request,
      MobileGateway.Login_Response> getLoginMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/Login" (Login_Request to Login_Response). The full
   * name is matched exactly on the server, so renaming "Login" breaks calls from peers that still
   * send the old path.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.Login_Request,
      MobileGateway.Login_Response> getLoginMethod() {
    io.grpc.MethodDescriptor<MobileGateway.Login_Request, MobileGateway.Login_Response> getLoginMethod;
    if ((getLoginMethod = syroTorGrpc.getLoginMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getLoginMethod = syroTorGrpc.getLoginMethod) == null) {
          syroTorGrpc.getLoginMethod = getLoginMethod =
              io.grpc.MethodDescriptor.<MobileGateway.Login_Request, MobileGateway.Login_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Login"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Login_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Login_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLoginMethod;
  }

  /**
   * Cached Logout descriptor. Logout is one of the calls whose response type is Empty_Response.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.Logout_Request,
      MobileGateway.Empty_Response> getLogoutMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/Logout", pairing Logout_Request with
   * Empty_Response; a caller gets only success or failure back, since the response message is
   * declared as Empty_Response.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.Logout_Request,
      MobileGateway.Empty_Response> getLogoutMethod() {
    io.grpc.MethodDescriptor<MobileGateway.Logout_Request, MobileGateway.Empty_Response> getLogoutMethod;
    if ((getLogoutMethod = syroTorGrpc.getLogoutMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getLogoutMethod = syroTorGrpc.getLogoutMethod) == null) {
          syroTorGrpc.getLogoutMethod = getLogoutMethod =
              io.grpc.MethodDescriptor.<MobileGateway.Logout_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Logout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Logout_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLogoutMethod;
  }

  /**
   * Cached LoginByAccessToken descriptor, null until first built.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.LoginByAccessToken_Request,
      MobileGateway.LoginByAccessToken_Response> getLoginByAccessTokenMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/LoginByAccessToken", mapping
   * LoginByAccessToken_Request to LoginByAccessToken_Response. It is built on first demand under
   * the class lock and never replaced afterwards.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.LoginByAccessToken_Request,
      MobileGateway.LoginByAccessToken_Response> getLoginByAccessTokenMethod() {
    io.grpc.MethodDescriptor<MobileGateway.LoginByAccessToken_Request, MobileGateway.LoginByAccessToken_Response> getLoginByAccessTokenMethod;
    if ((getLoginByAccessTokenMethod = syroTorGrpc.getLoginByAccessTokenMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getLoginByAccessTokenMethod = syroTorGrpc.getLoginByAccessTokenMethod) == null) {
          syroTorGrpc.getLoginByAccessTokenMethod = getLoginByAccessTokenMethod =
              io.grpc.MethodDescriptor.<MobileGateway.LoginByAccessToken_Request, MobileGateway.LoginByAccessToken_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "LoginByAccessToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.LoginByAccessToken_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.LoginByAccessToken_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLoginByAccessTokenMethod;
  }

  /**
   * Cached LinkAccount descriptor; written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.LinkAccount_Request,
      MobileGateway.LinkAccount_Response> getLinkAccountMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/LinkAccount", mapping LinkAccount_Request to
   * LinkAccount_Response, for use by the stubs and by bindService under METHODID_LINK_ACCOUNT.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.LinkAccount_Request,
      MobileGateway.LinkAccount_Response> getLinkAccountMethod() {
    io.grpc.MethodDescriptor<MobileGateway.LinkAccount_Request, MobileGateway.LinkAccount_Response> getLinkAccountMethod;
    if ((getLinkAccountMethod = syroTorGrpc.getLinkAccountMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getLinkAccountMethod = syroTorGrpc.getLinkAccountMethod) == null) {
          syroTorGrpc.getLinkAccountMethod = getLinkAccountMethod =
              io.grpc.MethodDescriptor.<MobileGateway.LinkAccount_Request, MobileGateway.LinkAccount_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "LinkAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.LinkAccount_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.LinkAccount_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLinkAccountMethod;
  }

  /**
   * Cached RecoveryPasswordRequest descriptor. Its method name ends in "Request", which is
   * separate from the request message type RecoveryPasswordRequest_Request.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordRequest_Request,
      MobileGateway.RecoveryPasswordRequest_Response> getRecoveryPasswordRequestMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/RecoveryPasswordRequest", mapping
   * RecoveryPasswordRequest_Request to RecoveryPasswordRequest_Response. It uses the same
   * double-checked build as the other getters.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordRequest_Request,
      MobileGateway.RecoveryPasswordRequest_Response> getRecoveryPasswordRequestMethod() {
    io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordRequest_Request, MobileGateway.RecoveryPasswordRequest_Response> getRecoveryPasswordRequestMethod;
    if ((getRecoveryPasswordRequestMethod = syroTorGrpc.getRecoveryPasswordRequestMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getRecoveryPasswordRequestMethod = syroTorGrpc.getRecoveryPasswordRequestMethod) == null) {
          syroTorGrpc.getRecoveryPasswordRequestMethod = getRecoveryPasswordRequestMethod =
              io.grpc.MethodDescriptor.<MobileGateway.RecoveryPasswordRequest_Request, MobileGateway.RecoveryPasswordRequest_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RecoveryPasswordRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RecoveryPasswordRequest_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RecoveryPasswordRequest_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRecoveryPasswordRequestMethod;
  }

  /**
   * Cached RecoveryPasswordSubmit descriptor, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordSubmit_Request,
      MobileGateway.Empty_Response> getRecoveryPasswordSubmitMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/RecoveryPasswordSubmit", pairing
   * RecoveryPasswordSubmit_Request with the shared Empty_Response type.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordSubmit_Request,
      MobileGateway.Empty_Response> getRecoveryPasswordSubmitMethod() {
    io.grpc.MethodDescriptor<MobileGateway.RecoveryPasswordSubmit_Request, MobileGateway.Empty_Response> getRecoveryPasswordSubmitMethod;
    if ((getRecoveryPasswordSubmitMethod = syroTorGrpc.getRecoveryPasswordSubmitMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getRecoveryPasswordSubmitMethod = syroTorGrpc.getRecoveryPasswordSubmitMethod) == null) {
          syroTorGrpc.getRecoveryPasswordSubmitMethod = getRecoveryPasswordSubmitMethod =
              io.grpc.MethodDescriptor.<MobileGateway.RecoveryPasswordSubmit_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RecoveryPasswordSubmit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RecoveryPasswordSubmit_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRecoveryPasswordSubmitMethod;
  }

  /**
   * Cached OpenGameLog descriptor; volatile so readers that see it non-null see it complete.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.OpenGameLog_Request,
      MobileGateway.Empty_Response> getOpenGameLogMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/OpenGameLog", pairing OpenGameLog_Request with
   * Empty_Response; it is built the first time any stub, server binding or getServiceDescriptor
   * asks.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.OpenGameLog_Request,
      MobileGateway.Empty_Response> getOpenGameLogMethod() {
    io.grpc.MethodDescriptor<MobileGateway.OpenGameLog_Request, MobileGateway.Empty_Response> getOpenGameLogMethod;
    if ((getOpenGameLogMethod = syroTorGrpc.getOpenGameLogMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getOpenGameLogMethod = syroTorGrpc.getOpenGameLogMethod) == null) {
          syroTorGrpc.getOpenGameLogMethod = getOpenGameLogMethod =
              io.grpc.MethodDescriptor.<MobileGateway.OpenGameLog_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OpenGameLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.OpenGameLog_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getOpenGameLogMethod;
  }

  /**
   * Cached InstallGameLog descriptor, filled once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.InstallGameLog_Request,
      MobileGateway.Empty_Response> getInstallGameLogMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/InstallGameLog", pairing InstallGameLog_Request
   * with Empty_Response, using the same lazy, locked first build.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.InstallGameLog_Request,
      MobileGateway.Empty_Response> getInstallGameLogMethod() {
    io.grpc.MethodDescriptor<MobileGateway.InstallGameLog_Request, MobileGateway.Empty_Response> getInstallGameLogMethod;
    if ((getInstallGameLogMethod = syroTorGrpc.getInstallGameLogMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getInstallGameLogMethod = syroTorGrpc.getInstallGameLogMethod) == null) {
          syroTorGrpc.getInstallGameLogMethod = getInstallGameLogMethod =
              io.grpc.MethodDescriptor.<MobileGateway.InstallGameLog_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "InstallGameLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.InstallGameLog_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getInstallGameLogMethod;
  }

  /**
   * Cached GetProfile descriptor. The doubled "get" in its name comes from the getter prefix plus
   * the method name GetProfile.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.GetProfile_Request,
      MobileGateway.GetProfile_Response> getGetProfileMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/GetProfile", mapping GetProfile_Request to
   * GetProfile_Response; the stub method that uses it is named getProfile.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.GetProfile_Request,
      MobileGateway.GetProfile_Response> getGetProfileMethod() {
    io.grpc.MethodDescriptor<MobileGateway.GetProfile_Request, MobileGateway.GetProfile_Response> getGetProfileMethod;
    if ((getGetProfileMethod = syroTorGrpc.getGetProfileMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getGetProfileMethod = syroTorGrpc.getGetProfileMethod) == null) {
          syroTorGrpc.getGetProfileMethod = getGetProfileMethod =
              io.grpc.MethodDescriptor.<MobileGateway.GetProfile_Request, MobileGateway.GetProfile_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.GetProfile_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.GetProfile_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetProfileMethod;
  }

  /**
   * Cached ResendOTP descriptor, null until first built.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.ResendOTP_Request,
      MobileGateway.ResendOTP_Response> getResendOTPMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/ResendOTP", mapping ResendOTP_Request to
   * ResendOTP_Response. The name string keeps its capitals exactly, because the server matches it
   * character for character.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.ResendOTP_Request,
      MobileGateway.ResendOTP_Response> getResendOTPMethod() {
    io.grpc.MethodDescriptor<MobileGateway.ResendOTP_Request, MobileGateway.ResendOTP_Response> getResendOTPMethod;
    if ((getResendOTPMethod = syroTorGrpc.getResendOTPMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getResendOTPMethod = syroTorGrpc.getResendOTPMethod) == null) {
          syroTorGrpc.getResendOTPMethod = getResendOTPMethod =
              io.grpc.MethodDescriptor.<MobileGateway.ResendOTP_Request, MobileGateway.ResendOTP_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ResendOTP"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.ResendOTP_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.ResendOTP_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getResendOTPMethod;
  }

  /**
   * Cached SdkInit descriptor; written once, then read without locking.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.SdkInit_Request,
      MobileGateway.SdkInit_Response> getSdkInitMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/SdkInit", mapping SdkInit_Request to
   * SdkInit_Response, built once under the class lock like every other getter here.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.SdkInit_Request,
      MobileGateway.SdkInit_Response> getSdkInitMethod() {
    io.grpc.MethodDescriptor<MobileGateway.SdkInit_Request, MobileGateway.SdkInit_Response> getSdkInitMethod;
    if ((getSdkInitMethod = syroTorGrpc.getSdkInitMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getSdkInitMethod = syroTorGrpc.getSdkInitMethod) == null) {
          syroTorGrpc.getSdkInitMethod = getSdkInitMethod =
              io.grpc.MethodDescriptor.<MobileGateway.SdkInit_Request, MobileGateway.SdkInit_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SdkInit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.SdkInit_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.SdkInit_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSdkInitMethod;
  }

  /**
   * Cached RequestActive descriptor, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.RequestActive_Request,
      MobileGateway.RequestActive_Response> getRequestActiveMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/RequestActive", mapping RequestActive_Request to
   * RequestActive_Response; it is separate from ActiveAccount, with its own name, types and
   * handler id 15.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.RequestActive_Request,
      MobileGateway.RequestActive_Response> getRequestActiveMethod() {
    io.grpc.MethodDescriptor<MobileGateway.RequestActive_Request, MobileGateway.RequestActive_Response> getRequestActiveMethod;
    if ((getRequestActiveMethod = syroTorGrpc.getRequestActiveMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getRequestActiveMethod = syroTorGrpc.getRequestActiveMethod) == null) {
          syroTorGrpc.getRequestActiveMethod = getRequestActiveMethod =
              io.grpc.MethodDescriptor.<MobileGateway.RequestActive_Request, MobileGateway.RequestActive_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RequestActive"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RequestActive_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RequestActive_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRequestActiveMethod;
  }

  /**
   * Cached IAPInit descriptor; the matching stub and service methods are spelled iAPInit.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.IAPInit_Request,
      MobileGateway.IAPInit_Response> getIAPInitMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/IAPInit", mapping IAPInit_Request to
   * IAPInit_Response, built lazily with the shared double-checked lock.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.IAPInit_Request,
      MobileGateway.IAPInit_Response> getIAPInitMethod() {
    io.grpc.MethodDescriptor<MobileGateway.IAPInit_Request, MobileGateway.IAPInit_Response> getIAPInitMethod;
    if ((getIAPInitMethod = syroTorGrpc.getIAPInitMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getIAPInitMethod = syroTorGrpc.getIAPInitMethod) == null) {
          syroTorGrpc.getIAPInitMethod = getIAPInitMethod =
              io.grpc.MethodDescriptor.<MobileGateway.IAPInit_Request, MobileGateway.IAPInit_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "IAPInit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.IAPInit_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.IAPInit_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getIAPInitMethod;
  }

  /**
   * Cached FinalizeIAP descriptor, filled once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.FinalizeIAP_Request,
      MobileGateway.Empty_Response> getFinalizeIAPMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/FinalizeIAP", pairing FinalizeIAP_Request with
   * Empty_Response, so a caller learns only whether the call succeeded.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.FinalizeIAP_Request,
      MobileGateway.Empty_Response> getFinalizeIAPMethod() {
    io.grpc.MethodDescriptor<MobileGateway.FinalizeIAP_Request, MobileGateway.Empty_Response> getFinalizeIAPMethod;
    if ((getFinalizeIAPMethod = syroTorGrpc.getFinalizeIAPMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getFinalizeIAPMethod = syroTorGrpc.getFinalizeIAPMethod) == null) {
          syroTorGrpc.getFinalizeIAPMethod = getFinalizeIAPMethod =
              io.grpc.MethodDescriptor.<MobileGateway.FinalizeIAP_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FinalizeIAP"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.FinalizeIAP_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFinalizeIAPMethod;
  }

  /**
   * Cached DeleteAccount descriptor; null until first built.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.DeleteAccount_Request,
      MobileGateway.Empty_Response> getDeleteAccountMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/DeleteAccount", pairing DeleteAccount_Request with
   * Empty_Response, and bound on the server under METHODID_DELETE_ACCOUNT, which is 18.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.DeleteAccount_Request,
      MobileGateway.Empty_Response> getDeleteAccountMethod() {
    io.grpc.MethodDescriptor<MobileGateway.DeleteAccount_Request, MobileGateway.Empty_Response> getDeleteAccountMethod;
    if ((getDeleteAccountMethod = syroTorGrpc.getDeleteAccountMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getDeleteAccountMethod = syroTorGrpc.getDeleteAccountMethod) == null) {
          syroTorGrpc.getDeleteAccountMethod = getDeleteAccountMethod =
              io.grpc.MethodDescriptor.<MobileGateway.DeleteAccount_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DeleteAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.DeleteAccount_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeleteAccountMethod;
  }

  /**
   * Cached CatchLogSDK descriptor; volatile for the same publication guarantee as the others.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.CatchLogSDK_Request,
      MobileGateway.Empty_Response> getCatchLogSDKMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/CatchLogSDK", pairing CatchLogSDK_Request with
   * Empty_Response, built on first use under the class lock.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.CatchLogSDK_Request,
      MobileGateway.Empty_Response> getCatchLogSDKMethod() {
    io.grpc.MethodDescriptor<MobileGateway.CatchLogSDK_Request, MobileGateway.Empty_Response> getCatchLogSDKMethod;
    if ((getCatchLogSDKMethod = syroTorGrpc.getCatchLogSDKMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getCatchLogSDKMethod = syroTorGrpc.getCatchLogSDKMethod) == null) {
          syroTorGrpc.getCatchLogSDKMethod = getCatchLogSDKMethod =
              io.grpc.MethodDescriptor.<MobileGateway.CatchLogSDK_Request, MobileGateway.Empty_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CatchLogSDK"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.CatchLogSDK_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.Empty_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCatchLogSDKMethod;
  }

  /**
   * Cached RequestBoosting descriptor, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.RequestBoosting_Request,
      MobileGateway.RequestBoosting_Response> getRequestBoostingMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/RequestBoosting", mapping RequestBoosting_Request
   * to RequestBoosting_Response, built once and then returned from the lock-free path.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.RequestBoosting_Request,
      MobileGateway.RequestBoosting_Response> getRequestBoostingMethod() {
    io.grpc.MethodDescriptor<MobileGateway.RequestBoosting_Request, MobileGateway.RequestBoosting_Response> getRequestBoostingMethod;
    if ((getRequestBoostingMethod = syroTorGrpc.getRequestBoostingMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getRequestBoostingMethod = syroTorGrpc.getRequestBoostingMethod) == null) {
          syroTorGrpc.getRequestBoostingMethod = getRequestBoostingMethod =
              io.grpc.MethodDescriptor.<MobileGateway.RequestBoosting_Request, MobileGateway.RequestBoosting_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RequestBoosting"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RequestBoosting_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.RequestBoosting_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRequestBoostingMethod;
  }

  /**
   * Cached VerifyRequestBoosting descriptor; it is distinct from the RequestBoosting field and
   * built independently.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.VerifyRequestBoosting_Request,
      MobileGateway.VerifyRequestBoosting_Response> getVerifyRequestBoostingMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/VerifyRequestBoosting", mapping
   * VerifyRequestBoosting_Request to VerifyRequestBoosting_Response, with the same double-checked
   * build.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.VerifyRequestBoosting_Request,
      MobileGateway.VerifyRequestBoosting_Response> getVerifyRequestBoostingMethod() {
    io.grpc.MethodDescriptor<MobileGateway.VerifyRequestBoosting_Request, MobileGateway.VerifyRequestBoosting_Response> getVerifyRequestBoostingMethod;
    if ((getVerifyRequestBoostingMethod = syroTorGrpc.getVerifyRequestBoostingMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getVerifyRequestBoostingMethod = syroTorGrpc.getVerifyRequestBoostingMethod) == null) {
          syroTorGrpc.getVerifyRequestBoostingMethod = getVerifyRequestBoostingMethod =
              io.grpc.MethodDescriptor.<MobileGateway.VerifyRequestBoosting_Request, MobileGateway.VerifyRequestBoosting_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "VerifyRequestBoosting"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.VerifyRequestBoosting_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.VerifyRequestBoosting_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getVerifyRequestBoostingMethod;
  }

  /**
   * Cached VerifyCaptcha descriptor, the last of the 23, null until first built.
   */
  private static volatile io.grpc.MethodDescriptor<MobileGateway.VerifyCaptcha_Request,
      MobileGateway.VerifyCaptcha_Response> getVerifyCaptchaMethod;

  /**
   * Returns the descriptor for "syroTor.syroTor/VerifyCaptcha", mapping VerifyCaptcha_Request to
   * VerifyCaptcha_Response; it is the final method added in both bindService and
   * getServiceDescriptor.
   */
  public static io.grpc.MethodDescriptor<MobileGateway.VerifyCaptcha_Request,
      MobileGateway.VerifyCaptcha_Response> getVerifyCaptchaMethod() {
    io.grpc.MethodDescriptor<MobileGateway.VerifyCaptcha_Request, MobileGateway.VerifyCaptcha_Response> getVerifyCaptchaMethod;
    if ((getVerifyCaptchaMethod = syroTorGrpc.getVerifyCaptchaMethod) == null) {
      synchronized (syroTorGrpc.class) {
        if ((getVerifyCaptchaMethod = syroTorGrpc.getVerifyCaptchaMethod) == null) {
          syroTorGrpc.getVerifyCaptchaMethod = getVerifyCaptchaMethod =
              io.grpc.MethodDescriptor.<MobileGateway.VerifyCaptcha_Request, MobileGateway.VerifyCaptcha_Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "VerifyCaptcha"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.VerifyCaptcha_Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MobileGateway.VerifyCaptcha_Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // From here on the same object is returned for the life of the class, so callers may compare
    // descriptors by identity.
    return getVerifyCaptchaMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static syroTorStub newStub(io.grpc.Channel channel) {
    // The factory hands AbstractStub a way to construct this concrete stub type; a new syroTorStub
    // is made for the given channel with default call options.
    io.grpc.stub.AbstractStub.StubFactory<syroTorStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<syroTorStub>() {
        @java.lang.Override
        public syroTorStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new syroTorStub(channel, callOptions);
        }
      };
    // Returns a stub bound to the given channel. The stub does not own the channel, so shutting
    // the channel down stays the caller's job.
    return syroTorStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static syroTorBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory shape as newStub, producing the blocking variant, whose calls hold the calling
    // thread until the response or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<syroTorBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<syroTorBlockingStub>() {
        @java.lang.Override
        public syroTorBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new syroTorBlockingStub(channel, callOptions);
        }
      };
    // The returned blocking stub shares the caller's channel; many stubs may use one channel at
    // once.
    return syroTorBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static syroTorFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future-returning stub, whose calls return at once with a ListenableFuture.
    io.grpc.stub.AbstractStub.StubFactory<syroTorFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<syroTorFutureStub>() {
        @java.lang.Override
        public syroTorFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new syroTorFutureStub(channel, callOptions);
        }
      };
    // Returns the future stub over the given channel; its call options start as the defaults until
    // a with* method derives a new stub.
    return syroTorFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract with one default method per call. Each default answers with an
   * UNIMPLEMENTED status, so an implementation overrides only the calls it serves and the rest
   * still fail cleanly instead of hanging.
   */
  public interface AsyncService {

    /**
     * HealthCheck takes Empty_Request and answers with String_Response. An override must finish
     * with onNext then onCompleted, or with onError, on the observer, or the client waits until
     * its deadline.
     */
    default void healthCheck(MobileGateway.Empty_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.String_Response> responseObserver) {
      // asyncUnimplementedUnaryCall reports UNIMPLEMENTED, naming the method, through the
      // observer; the descriptor getter is called so that the status refers to the exact full
      // method name.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getHealthCheckMethod(), responseObserver);
    }

    /**
     * SubcribeEvents handler; the default rejects the call with UNIMPLEMENTED until overridden.
     */
    default void subcribeEvents(MobileGateway.SubcribeEvents_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubcribeEventsMethod(), responseObserver);
    }

    /**
     * Register handler, receiving Register_Request and expecting one Register_Response on the
     * observer.
     */
    default void register(MobileGateway.Register_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Register_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterMethod(), responseObserver);
    }

    default void activeAccount(MobileGateway.ActiveAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.ActiveAccount_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getActiveAccountMethod(), responseObserver);
    }

    /**
     * Login handler; the MethodHandlers switch sends methodId 4 here after casting the request to
     * Login_Request.
     */
    default void login(MobileGateway.Login_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Login_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginMethod(), responseObserver);
    }

    /**
     * Logout handler; an override replies with an Empty_Response message and then completes.
     */
    default void logout(MobileGateway.Logout_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLogoutMethod(), responseObserver);
    }

    default void loginByAccessToken(MobileGateway.LoginByAccessToken_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.LoginByAccessToken_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginByAccessTokenMethod(), responseObserver);
    }

    default void linkAccount(MobileGateway.LinkAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.LinkAccount_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLinkAccountMethod(), responseObserver);
    }

    default void recoveryPasswordRequest(MobileGateway.RecoveryPasswordRequest_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.RecoveryPasswordRequest_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRecoveryPasswordRequestMethod(), responseObserver);
    }

    default void recoveryPasswordSubmit(MobileGateway.RecoveryPasswordSubmit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRecoveryPasswordSubmitMethod(), responseObserver);
    }

    default void openGameLog(MobileGateway.OpenGameLog_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getOpenGameLogMethod(), responseObserver);
    }

    default void installGameLog(MobileGateway.InstallGameLog_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInstallGameLogMethod(), responseObserver);
    }

    /**
     * GetProfile handler, reached through methodId 12.
     */
    default void getProfile(MobileGateway.GetProfile_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.GetProfile_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetProfileMethod(), responseObserver);
    }

    default void resendOTP(MobileGateway.ResendOTP_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.ResendOTP_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getResendOTPMethod(), responseObserver);
    }

    default void sdkInit(MobileGateway.SdkInit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.SdkInit_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSdkInitMethod(), responseObserver);
    }

    default void requestActive(MobileGateway.RequestActive_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.RequestActive_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRequestActiveMethod(), responseObserver);
    }

    /**
     * IAPInit handler, reached through methodId 16 and spelled iAPInit to match the stub methods.
     */
    default void iAPInit(MobileGateway.IAPInit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.IAPInit_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getIAPInitMethod(), responseObserver);
    }

    default void finalizeIAP(MobileGateway.FinalizeIAP_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFinalizeIAPMethod(), responseObserver);
    }

    default void deleteAccount(MobileGateway.DeleteAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteAccountMethod(), responseObserver);
    }

    /**
     * CatchLogSDK handler, reached through methodId 19; its reply type is the shared
     * Empty_Response.
     */
    default void catchLogSDK(MobileGateway.CatchLogSDK_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCatchLogSDKMethod(), responseObserver);
    }

    default void requestBoosting(MobileGateway.RequestBoosting_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.RequestBoosting_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRequestBoostingMethod(), responseObserver);
    }

    default void verifyRequestBoosting(MobileGateway.VerifyRequestBoosting_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.VerifyRequestBoosting_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getVerifyRequestBoostingMethod(), responseObserver);
    }

    /**
     * VerifyCaptcha handler, the last case, methodId 22.
     */
    default void verifyCaptcha(MobileGateway.VerifyCaptcha_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.VerifyCaptcha_Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getVerifyCaptchaMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service syroTor.
   */
  public static abstract class syroTorImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so subclasses cannot change the binding; it delegates to the static bindService with
     * this object as the AsyncService every handler will call.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return syroTorGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service syroTor.
   */
  public static final class syroTorStub
      extends io.grpc.stub.AbstractAsyncStub<syroTorStub> {
    /**
     * Private; instances come only from newStub or from build when a with* method derives a copy
     * with new call options.
     */
    private syroTorStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with* method (deadline, executor, interceptors) needs a
     * copy, so each derived stub keeps this type.
     */
    @java.lang.Override
    public syroTorStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new syroTorStub(channel, callOptions);
    }

    /**
     * Starts HealthCheck. The observer receives onNext with the single String_Response then
     * onCompleted, or onError carrying the failure status.
     */
    public void healthCheck(MobileGateway.Empty_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.String_Response> responseObserver) {
      // A fresh ClientCall is created for every invocation from the channel, the cached descriptor
      // and this stub's call options, so one stub can run many calls at once.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getHealthCheckMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SubcribeEvents; the reply is an Empty_Response.
     */
    public void subcribeEvents(MobileGateway.SubcribeEvents_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSubcribeEventsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts Register; the response or error is delivered to the observer, not returned.
     */
    public void register(MobileGateway.Register_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Register_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterMethod(), getCallOptions()), request, responseObserver);
    }

    public void activeAccount(MobileGateway.ActiveAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.ActiveAccount_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getActiveAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts Login against "syroTor.syroTor/Login" with whatever deadline the stub's call options
     * carry; none is set in this class.
     */
    public void login(MobileGateway.Login_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Login_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request, responseObserver);
    }

    public void logout(MobileGateway.Logout_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request, responseObserver);
    }

    public void loginByAccessToken(MobileGateway.LoginByAccessToken_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.LoginByAccessToken_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginByAccessTokenMethod(), getCallOptions()), request, responseObserver);
    }

    public void linkAccount(MobileGateway.LinkAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.LinkAccount_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLinkAccountMethod(), getCallOptions()), request, responseObserver);
    }

    public void recoveryPasswordRequest(MobileGateway.RecoveryPasswordRequest_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.RecoveryPasswordRequest_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRecoveryPasswordRequestMethod(), getCallOptions()), request, responseObserver);
    }

    public void recoveryPasswordSubmit(MobileGateway.RecoveryPasswordSubmit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRecoveryPasswordSubmitMethod(), getCallOptions()), request, responseObserver);
    }

    public void openGameLog(MobileGateway.OpenGameLog_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getOpenGameLogMethod(), getCallOptions()), request, responseObserver);
    }

    public void installGameLog(MobileGateway.InstallGameLog_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInstallGameLogMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts GetProfile; the method name here differs from the getter getGetProfileMethod it uses.
     */
    public void getProfile(MobileGateway.GetProfile_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.GetProfile_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetProfileMethod(), getCallOptions()), request, responseObserver);
    }

    public void resendOTP(MobileGateway.ResendOTP_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.ResendOTP_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getResendOTPMethod(), getCallOptions()), request, responseObserver);
    }

    public void sdkInit(MobileGateway.SdkInit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.SdkInit_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSdkInitMethod(), getCallOptions()), request, responseObserver);
    }

    public void requestActive(MobileGateway.RequestActive_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.RequestActive_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRequestActiveMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts IAPInit; the observer gets IAPInit_Response or the error status.
     */
    public void iAPInit(MobileGateway.IAPInit_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.IAPInit_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getIAPInitMethod(), getCallOptions()), request, responseObserver);
    }

    public void finalizeIAP(MobileGateway.FinalizeIAP_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFinalizeIAPMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteAccount(MobileGateway.DeleteAccount_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteAccountMethod(), getCallOptions()), request, responseObserver);
    }

    public void catchLogSDK(MobileGateway.CatchLogSDK_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.Empty_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCatchLogSDKMethod(), getCallOptions()), request, responseObserver);
    }

    public void requestBoosting(MobileGateway.RequestBoosting_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.RequestBoosting_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRequestBoostingMethod(), getCallOptions()), request, responseObserver);
    }

    public void verifyRequestBoosting(MobileGateway.VerifyRequestBoosting_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.VerifyRequestBoosting_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getVerifyRequestBoostingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts VerifyCaptcha, the last call in this stub.
     */
    public void verifyCaptcha(MobileGateway.VerifyCaptcha_Request request,
        io.grpc.stub.StreamObserver<MobileGateway.VerifyCaptcha_Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getVerifyCaptchaMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service syroTor.
   */
  public static final class syroTorBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<syroTorBlockingStub> {
    /**
     * Private; obtained through newBlockingStub or build.
     */
    private syroTorBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with* methods derive a blocking stub with changed call options while keeping this type.
     */
    @java.lang.Override
    public syroTorBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new syroTorBlockingStub(channel, callOptions);
    }

    /**
     * Runs HealthCheck and waits; a failed call surfaces as a StatusRuntimeException carrying the
     * status, rather than a null result.
     */
    public MobileGateway.String_Response healthCheck(MobileGateway.Empty_Request request) {
      // blockingUnaryCall takes the channel directly and creates and completes the call
      // internally.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getHealthCheckMethod(), getCallOptions(), request);
    }

    /**
     * Runs SubcribeEvents and waits for its Empty_Response.
     */
    public MobileGateway.Empty_Response subcribeEvents(MobileGateway.SubcribeEvents_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSubcribeEventsMethod(), getCallOptions(), request);
    }

    public MobileGateway.Register_Response register(MobileGateway.Register_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterMethod(), getCallOptions(), request);
    }

    public MobileGateway.ActiveAccount_Response activeAccount(MobileGateway.ActiveAccount_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getActiveAccountMethod(), getCallOptions(), request);
    }

    /**
     * Runs Login and waits; without a deadline in the call options the wait has no time limit.
     */
    public MobileGateway.Login_Response login(MobileGateway.Login_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLoginMethod(), getCallOptions(), request);
    }

    /**
     * Runs Logout; a normal return means the server answered with success.
     */
    public MobileGateway.Empty_Response logout(MobileGateway.Logout_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLogoutMethod(), getCallOptions(), request);
    }

    public MobileGateway.LoginByAccessToken_Response loginByAccessToken(MobileGateway.LoginByAccessToken_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLoginByAccessTokenMethod(), getCallOptions(), request);
    }

    public MobileGateway.LinkAccount_Response linkAccount(MobileGateway.LinkAccount_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLinkAccountMethod(), getCallOptions(), request);
    }

    public MobileGateway.RecoveryPasswordRequest_Response recoveryPasswordRequest(MobileGateway.RecoveryPasswordRequest_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRecoveryPasswordRequestMethod(), getCallOptions(), request);
    }

    public MobileGateway.Empty_Response recoveryPasswordSubmit(MobileGateway.RecoveryPasswordSubmit_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRecoveryPasswordSubmitMethod(), getCallOptions(), request);
    }

    public MobileGateway.Empty_Response openGameLog(MobileGateway.OpenGameLog_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getOpenGameLogMethod(), getCallOptions(), request);
    }

    public MobileGateway.Empty_Response installGameLog(MobileGateway.InstallGameLog_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInstallGameLogMethod(), getCallOptions(), request);
    }

    /**
     * Runs GetProfile and returns the GetProfile_Response once it arrives.
     */
    public MobileGateway.GetProfile_Response getProfile(MobileGateway.GetProfile_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetProfileMethod(), getCallOptions(), request);
    }

    public MobileGateway.ResendOTP_Response resendOTP(MobileGateway.ResendOTP_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getResendOTPMethod(), getCallOptions(), request);
    }

    public MobileGateway.SdkInit_Response sdkInit(MobileGateway.SdkInit_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSdkInitMethod(), getCallOptions(), request);
    }

    public MobileGateway.RequestActive_Response requestActive(MobileGateway.RequestActive_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRequestActiveMethod(), getCallOptions(), request);
    }

    /**
     * Runs IAPInit and waits for IAPInit_Response.
     */
    public MobileGateway.IAPInit_Response iAPInit(MobileGateway.IAPInit_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getIAPInitMethod(), getCallOptions(), request);
    }

    public MobileGateway.Empty_Response finalizeIAP(MobileGateway.FinalizeIAP_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFinalizeIAPMethod(), getCallOptions(), request);
    }

    /**
     * Runs DeleteAccount; an Empty_Response return means success, and failures are thrown.
     */
    public MobileGateway.Empty_Response deleteAccount(MobileGateway.DeleteAccount_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteAccountMethod(), getCallOptions(), request);
    }

    public MobileGateway.Empty_Response catchLogSDK(MobileGateway.CatchLogSDK_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCatchLogSDKMethod(), getCallOptions(), request);
    }

    public MobileGateway.RequestBoosting_Response requestBoosting(MobileGateway.RequestBoosting_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRequestBoostingMethod(), getCallOptions(), request);
    }

    public MobileGateway.VerifyRequestBoosting_Response verifyRequestBoosting(MobileGateway.VerifyRequestBoosting_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getVerifyRequestBoostingMethod(), getCallOptions(), request);
    }

    /**
     * Runs VerifyCaptcha and waits; the last blocking call.
     */
    public MobileGateway.VerifyCaptcha_Response verifyCaptcha(MobileGateway.VerifyCaptcha_Request request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getVerifyCaptchaMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service syroTor.
   */
  public static final class syroTorFutureStub
      extends io.grpc.stub.AbstractFutureStub<syroTorFutureStub> {
    /**
     * Private; instances come from newFutureStub or build.
     */
    private syroTorFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with* methods return a future stub with new call options.
     */
    @java.lang.Override
    public syroTorFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new syroTorFutureStub(channel, callOptions);
    }

    /**
     * Starts HealthCheck and returns a future of String_Response; cancelling the future cancels
     * the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.String_Response> healthCheck(
        MobileGateway.Empty_Request request) {
      // futureUnaryCall sends the request immediately, so the call is under way before the future
      // is returned.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getHealthCheckMethod(), getCallOptions()), request);
    }

    /**
     * Starts SubcribeEvents; the future resolves to an Empty_Response.
     */
    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> subcribeEvents(
        MobileGateway.SubcribeEvents_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSubcribeEventsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Register_Response> register(
        MobileGateway.Register_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.ActiveAccount_Response> activeAccount(
        MobileGateway.ActiveAccount_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getActiveAccountMethod(), getCallOptions()), request);
    }

    /**
     * Starts Login and returns a future of Login_Response.
     */
    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Login_Response> login(
        MobileGateway.Login_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> logout(
        MobileGateway.Logout_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.LoginByAccessToken_Response> loginByAccessToken(
        MobileGateway.LoginByAccessToken_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginByAccessTokenMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.LinkAccount_Response> linkAccount(
        MobileGateway.LinkAccount_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLinkAccountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.RecoveryPasswordRequest_Response> recoveryPasswordRequest(
        MobileGateway.RecoveryPasswordRequest_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRecoveryPasswordRequestMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> recoveryPasswordSubmit(
        MobileGateway.RecoveryPasswordSubmit_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRecoveryPasswordSubmitMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> openGameLog(
        MobileGateway.OpenGameLog_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getOpenGameLogMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> installGameLog(
        MobileGateway.InstallGameLog_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInstallGameLogMethod(), getCallOptions()), request);
    }

    /**
     * Starts GetProfile and returns a future of GetProfile_Response.
     */
    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.GetProfile_Response> getProfile(
        MobileGateway.GetProfile_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetProfileMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.ResendOTP_Response> resendOTP(
        MobileGateway.ResendOTP_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getResendOTPMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.SdkInit_Response> sdkInit(
        MobileGateway.SdkInit_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSdkInitMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.RequestActive_Response> requestActive(
        MobileGateway.RequestActive_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRequestActiveMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.IAPInit_Response> iAPInit(
        MobileGateway.IAPInit_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getIAPInitMethod(), getCallOptions()), request);
    }

    /**
     * Starts FinalizeIAP; the future's Empty_Response signals success.
     */
    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> finalizeIAP(
        MobileGateway.FinalizeIAP_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFinalizeIAPMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> deleteAccount(
        MobileGateway.DeleteAccount_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteAccountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.Empty_Response> catchLogSDK(
        MobileGateway.CatchLogSDK_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCatchLogSDKMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.RequestBoosting_Response> requestBoosting(
        MobileGateway.RequestBoosting_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRequestBoostingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.VerifyRequestBoosting_Response> verifyRequestBoosting(
        MobileGateway.VerifyRequestBoosting_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getVerifyRequestBoostingMethod(), getCallOptions()), request);
    }

    /**
     * Starts VerifyCaptcha, the last future call, returning a future of VerifyCaptcha_Response.
     */
    public com.google.common.util.concurrent.ListenableFuture<MobileGateway.VerifyCaptcha_Response> verifyCaptcha(
        MobileGateway.VerifyCaptcha_Request request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getVerifyCaptchaMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method ids 0 to 22, one per call, in the order bindService adds them. Each must be unique and
   * must match a case in MethodHandlers.invoke; an id with no case throws AssertionError on the
   * first request.
   */
  private static final int METHODID_HEALTH_CHECK = 0;
  private static final int METHODID_SUBCRIBE_EVENTS = 1;
  private static final int METHODID_REGISTER = 2;
  private static final int METHODID_ACTIVE_ACCOUNT = 3;
  private static final int METHODID_LOGIN = 4;
  private static final int METHODID_LOGOUT = 5;
  private static final int METHODID_LOGIN_BY_ACCESS_TOKEN = 6;
  private static final int METHODID_LINK_ACCOUNT = 7;
  private static final int METHODID_RECOVERY_PASSWORD_REQUEST = 8;
  private static final int METHODID_RECOVERY_PASSWORD_SUBMIT = 9;
  private static final int METHODID_OPEN_GAME_LOG = 10;
  private static final int METHODID_INSTALL_GAME_LOG = 11;
  private static final int METHODID_GET_PROFILE = 12;
  private static final int METHODID_RESEND_OTP = 13;
  private static final int METHODID_SDK_INIT = 14;
  private static final int METHODID_REQUEST_ACTIVE = 15;
  /**
   * The id for IAPInit is written without the underscore the other multi-word ids use, and it is
   * used under exactly this name in the switch and in bindService.
   */
  private static final int METHODID_IAPINIT = 16;
  private static final int METHODID_FINALIZE_IAP = 17;
  private static final int METHODID_DELETE_ACCOUNT = 18;
  private static final int METHODID_CATCH_LOG_SDK = 19;
  private static final int METHODID_REQUEST_BOOSTING = 20;
  private static final int METHODID_VERIFY_REQUEST_BOOSTING = 21;
  /**
   * The highest id, 22, so the 23 calls use 0 through 22 with no gaps.
   */
  private static final int METHODID_VERIFY_CAPTCHA = 22;

  /**
   * Server-side adapter: one instance per bound method, holding the service object and an id. The
   * library calls invoke with the decoded request, and the switch turns the id back into a typed
   * call on the service.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service every handler calls into; bindService gives all 23 handlers the same object, so
     * its methods may run on several threads at once.
     */
    private final AsyncService serviceImpl;
    /**
     * Selects the switch case; fixed at construction and paired in bindService with the descriptor
     * of matching types.
     */
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unary entry point that asyncUnaryCall uses. The casts are unchecked, and they are valid
     * only because bindService pairs each id with the descriptor carrying the same request and
     * response types; a mismatch would raise ClassCastException when a request arrives.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Example: a Login request is handled by a MethodHandlers built with METHODID_LOGIN, which
      // is 4, so the switch reaches the case below that casts it to Login_Request and calls
      // serviceImpl.login.
      switch (methodId) {
        case METHODID_HEALTH_CHECK:
          serviceImpl.healthCheck((MobileGateway.Empty_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.String_Response>) responseObserver);
          // Each case breaks after the call; falling through would run a second service method
          // with a request of the wrong type.
          break;
        case METHODID_SUBCRIBE_EVENTS:
          serviceImpl.subcribeEvents((MobileGateway.SubcribeEvents_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_REGISTER:
          serviceImpl.register((MobileGateway.Register_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Register_Response>) responseObserver);
          break;
        case METHODID_ACTIVE_ACCOUNT:
          serviceImpl.activeAccount((MobileGateway.ActiveAccount_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.ActiveAccount_Response>) responseObserver);
          break;
        case METHODID_LOGIN:
          serviceImpl.login((MobileGateway.Login_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Login_Response>) responseObserver);
          break;
        case METHODID_LOGOUT:
          serviceImpl.logout((MobileGateway.Logout_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_LOGIN_BY_ACCESS_TOKEN:
          serviceImpl.loginByAccessToken((MobileGateway.LoginByAccessToken_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.LoginByAccessToken_Response>) responseObserver);
          break;
        case METHODID_LINK_ACCOUNT:
          serviceImpl.linkAccount((MobileGateway.LinkAccount_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.LinkAccount_Response>) responseObserver);
          break;
        case METHODID_RECOVERY_PASSWORD_REQUEST:
          serviceImpl.recoveryPasswordRequest((MobileGateway.RecoveryPasswordRequest_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.RecoveryPasswordRequest_Response>) responseObserver);
          break;
        case METHODID_RECOVERY_PASSWORD_SUBMIT:
          serviceImpl.recoveryPasswordSubmit((MobileGateway.RecoveryPasswordSubmit_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_OPEN_GAME_LOG:
          serviceImpl.openGameLog((MobileGateway.OpenGameLog_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_INSTALL_GAME_LOG:
          serviceImpl.installGameLog((MobileGateway.InstallGameLog_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_GET_PROFILE:
          serviceImpl.getProfile((MobileGateway.GetProfile_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.GetProfile_Response>) responseObserver);
          break;
        case METHODID_RESEND_OTP:
          serviceImpl.resendOTP((MobileGateway.ResendOTP_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.ResendOTP_Response>) responseObserver);
          break;
        case METHODID_SDK_INIT:
          serviceImpl.sdkInit((MobileGateway.SdkInit_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.SdkInit_Response>) responseObserver);
          break;
        case METHODID_REQUEST_ACTIVE:
          serviceImpl.requestActive((MobileGateway.RequestActive_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.RequestActive_Response>) responseObserver);
          break;
        case METHODID_IAPINIT:
          serviceImpl.iAPInit((MobileGateway.IAPInit_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.IAPInit_Response>) responseObserver);
          break;
        case METHODID_FINALIZE_IAP:
          serviceImpl.finalizeIAP((MobileGateway.FinalizeIAP_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_DELETE_ACCOUNT:
          serviceImpl.deleteAccount((MobileGateway.DeleteAccount_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_CATCH_LOG_SDK:
          serviceImpl.catchLogSDK((MobileGateway.CatchLogSDK_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.Empty_Response>) responseObserver);
          break;
        case METHODID_REQUEST_BOOSTING:
          serviceImpl.requestBoosting((MobileGateway.RequestBoosting_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.RequestBoosting_Response>) responseObserver);
          break;
        case METHODID_VERIFY_REQUEST_BOOSTING:
          serviceImpl.verifyRequestBoosting((MobileGateway.VerifyRequestBoosting_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.VerifyRequestBoosting_Response>) responseObserver);
          break;
        case METHODID_VERIFY_CAPTCHA:
          serviceImpl.verifyCaptcha((MobileGateway.VerifyCaptcha_Request) request,
              (io.grpc.stub.StreamObserver<MobileGateway.VerifyCaptcha_Response>) responseObserver);
          break;
        // Reached only when the id has no case, which bindService never produces because every id
        // it passes has one.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for streaming calls. bindService wraps every handler with asyncUnaryCall, so
     * this overload is not reached through it; if called, it throws AssertionError because the
     * switch has no cases.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition: each of the 23 descriptors is registered with a unary handler
   * carrying its own id, on top of the service descriptor. The library's build() rejects a
   * definition that omits a method listed in the service descriptor, so a call added there must
   * also be added here.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // The type arguments of each MethodHandlers must match the descriptor it is paired with,
    // because invoke casts on that assumption.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getHealthCheckMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.Empty_Request,
              MobileGateway.String_Response>(
                service, METHODID_HEALTH_CHECK)))
        .addMethod(
          getSubcribeEventsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.SubcribeEvents_Request,
              MobileGateway.Empty_Response>(
                service, METHODID_SUBCRIBE_EVENTS)))
        .addMethod(
          getRegisterMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.Register_Request,
              MobileGateway.Register_Response>(
                service, METHODID_REGISTER)))
        .addMethod(
          getActiveAccountMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.ActiveAccount_Request,
              MobileGateway.ActiveAccount_Response>(
                service, METHODID_ACTIVE_ACCOUNT)))
        .addMethod(
          getLoginMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.Login_Request,
              MobileGateway.Login_Response>(
                service, METHODID_LOGIN)))
        .addMethod(
          getLogoutMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.Logout_Request,
              MobileGateway.Empty_Response>(
                service, METHODID_LOGOUT)))
        .addMethod(
          getLoginByAccessTokenMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.LoginByAccessToken_Request,
              MobileGateway.LoginByAccessToken_Response>(
                service, METHODID_LOGIN_BY_ACCESS_TOKEN)))
        .addMethod(
          getLinkAccountMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.LinkAccount_Request,
              MobileGateway.LinkAccount_Response>(
                service, METHODID_LINK_ACCOUNT)))
        .addMethod(
          getRecoveryPasswordRequestMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.RecoveryPasswordRequest_Request,
              MobileGateway.RecoveryPasswordRequest_Response>(
                service, METHODID_RECOVERY_PASSWORD_REQUEST)))
        .addMethod(
          getRecoveryPasswordSubmitMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.RecoveryPasswordSubmit_Request,
              MobileGateway.Empty_Response>(
                service, METHODID_RECOVERY_PASSWORD_SUBMIT)))
        .addMethod(
          getOpenGameLogMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.OpenGameLog_Request,
              MobileGateway.Empty_Response>(
                service, METHODID_OPEN_GAME_LOG)))
        .addMethod(
          getInstallGameLogMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.InstallGameLog_Request,
              MobileGateway.Empty_Response>(
                service, METHODID_INSTALL_GAME_LOG)))
        .addMethod(
          getGetProfileMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.GetProfile_Request,
              MobileGateway.GetProfile_Response>(
                service, METHODID_GET_PROFILE)))
        .addMethod(
          getResendOTPMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.ResendOTP_Request,
              MobileGateway.ResendOTP_Response>(
                service, METHODID_RESEND_OTP)))
        .addMethod(
          getSdkInitMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.SdkInit_Request,
              MobileGateway.SdkInit_Response>(
                service, METHODID_SDK_INIT)))
        .addMethod(
          getRequestActiveMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.RequestActive_Request,
              MobileGateway.RequestActive_Response>(
                service, METHODID_REQUEST_ACTIVE)))
        .addMethod(
          getIAPInitMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.IAPInit_Request,
              MobileGateway.IAPInit_Response>(
                service, METHODID_IAPINIT)))
        .addMethod(
          getFinalizeIAPMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.FinalizeIAP_Request,
              MobileGateway.Empty_Response>(
                service, METHODID_FINALIZE_IAP)))
        .addMethod(
          getDeleteAccountMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.DeleteAccount_Request,
              MobileGateway.Empty_Response>(
                service, METHODID_DELETE_ACCOUNT)))
        .addMethod(
          getCatchLogSDKMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.CatchLogSDK_Request,
              MobileGateway.Empty_Response>(
                service, METHODID_CATCH_LOG_SDK)))
        .addMethod(
          getRequestBoostingMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.RequestBoosting_Request,
              MobileGateway.RequestBoosting_Response>(
                service, METHODID_REQUEST_BOOSTING)))
        .addMethod(
          getVerifyRequestBoostingMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.VerifyRequestBoosting_Request,
              MobileGateway.VerifyRequestBoosting_Response>(
                service, METHODID_VERIFY_REQUEST_BOOSTING)))
        .addMethod(
          getVerifyCaptchaMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              MobileGateway.VerifyCaptcha_Request,
              MobileGateway.VerifyCaptcha_Response>(
                service, METHODID_VERIFY_CAPTCHA)))
        .build();
  }

  /**
   * Cached service descriptor listing all 23 methods; null until getServiceDescriptor first builds
   * it.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the service descriptor, built once with the same double-checked pattern as the method
   * getters.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The volatile field is read once into a local, so the check and the returned value always
    // agree.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Takes the same class lock as the method getters; the calls inside re-enter it without
      // blocking.
      synchronized (syroTorGrpc.class) {
        // Re-reads under the lock in case another thread finished the build while this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Adds every method descriptor through its getter, building any that do not yet exist;
          // the field is written only after build() has returned the finished descriptor.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getHealthCheckMethod())
              .addMethod(getSubcribeEventsMethod())
              .addMethod(getRegisterMethod())
              .addMethod(getActiveAccountMethod())
              .addMethod(getLoginMethod())
              .addMethod(getLogoutMethod())
              .addMethod(getLoginByAccessTokenMethod())
              .addMethod(getLinkAccountMethod())
              .addMethod(getRecoveryPasswordRequestMethod())
              .addMethod(getRecoveryPasswordSubmitMethod())
              .addMethod(getOpenGameLogMethod())
              .addMethod(getInstallGameLogMethod())
              .addMethod(getGetProfileMethod())
              .addMethod(getResendOTPMethod())
              .addMethod(getSdkInitMethod())
              .addMethod(getRequestActiveMethod())
              .addMethod(getIAPInitMethod())
              .addMethod(getFinalizeIAPMethod())
              .addMethod(getDeleteAccountMethod())
              .addMethod(getCatchLogSDKMethod())
              .addMethod(getRequestBoostingMethod())
              .addMethod(getVerifyRequestBoostingMethod())
              .addMethod(getVerifyCaptchaMethod())
              .build();
        }
      }
    }
    // Either the value found before locking or the one just built; both are the object held from
    // then on.
    return result;
  }
}
