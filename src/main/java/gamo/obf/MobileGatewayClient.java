/*
 * Wraps one gRPC channel to the mobile gateway and offers one asynchronous method per gateway
 * call: login and token login, registration, activation, password recovery, profile, linking,
 * logout, deletion, in-app purchase init and finalization, and install, open and error logging.
 * Each method follows the same path. It casts the untyped input to its params class and builds a
 * protobuf request on the caller's thread. It then runs a blocking stub call on a new
 * single-thread executor and reports through ResultCallback from that worker thread. The only
 * shared state is the singleton and its channel, which are built once from SdkConfig.
 */
package gamo.obf;

import android.content.Context;

import com.game.gstracking.GTrackingManger;
import com.game.nsdk.utils.err.ErrCodeGroup;

import syroTor.MobileGateway;
import syroTor.syroTorGrpc;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Callers normally go through getInstance so that every call shares one channel; the constructor
 * is public, and each direct construction opens a separate channel.
 */
public class MobileGatewayClient {
    /**
     * Published by getInstance with double-checked locking; volatile makes a fully built client
     * visible to other threads before they skip the lock.
     */
    public static volatile MobileGatewayClient instance;
    /**
     * Shared by every stub the methods create and never rebuilt or shut down in this class, so the
     * host, port and transport fixed at construction hold for the life of the instance.
     */
    public ManagedChannel channel;

    public MobileGatewayClient() {
        // SdkConfig.plaintext, host and port are read only here, so changing them after the
        // singleton exists leaves the existing channel on its old target and transport.
        if (SdkConfig.plaintext) {
            channel = ManagedChannelBuilder
                    .forAddress(SdkConfig.host, SdkConfig.port)
                    .usePlaintext()
                    .build();
        } else {
            // gRPC channels connect lazily, so a wrong host or a failed TLS handshake shows up as
            // an exception on the first RPC inside a method's worker, not here.
            channel = ManagedChannelBuilder
                    .forAddress(SdkConfig.host, SdkConfig.port)
                    .useTransportSecurity()
                    .build();
        }
    }

    /**
     * The unsynchronized first check keeps the common path lock-free. The second check inside the
     * lock stops two threads that both saw null from each building a client and its own channel.
     */
    public static MobileGatewayClient getInstance() {
        if (instance == null) {
            synchronized (MobileGatewayClient.class) {
                if (instance == null) {
                    instance = new MobileGatewayClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sends a completed purchase to the gateway for verification and delivers an IapResult. The
     * result starts at code -99 with logKey APPIAPVERIFY:-99, so any failure before a reply keeps
     * those values; once a reply arrives, both switch to the server's return code with an
     * SVIAPVERIFY prefix. Non-success replies and thrown errors are also sent to catchLog and
     * shown through ErrorMessageBuilder under ErrCodeGroup.FinalizeIAP.
     */
    public void finalizeIap(Context context, Object input, ResultCallback callback) {

        // Final so that the worker Runnable fills the same object that the outer catch would hand
        // back; it is written only from one thread at a time, either the caller or the worker.
        final IapResult _return = new IapResult();
        _return.setCode(-99);
        _return.setLogKey("APPIAPVERIFY:-99");
        try {
            // A non-PayModel input throws ClassCastException here and goes to the outer catch,
            // which calls onFailure with the -99 defaults and shows an error with code 3.
            PayModel params = (PayModel) input;

            // Integer.parseInt runs on the caller thread, so a result code such as "abc" or null
            // throws NumberFormatException, skips the RPC and ends in the outer catch with code
            // -99; "0" is sent as ResultCode 0.
            MobileGateway.FinalizeIAP_Request _request = MobileGateway.FinalizeIAP_Request.newBuilder()
                    .setUserName(params.userName).setClientID(params.clientID).setOrderID(params.orderID).setTransactionID(params.getTransactionId())
                    .setOrderToken(params.getOrderToken()).setServiceEmail(params.serviceEmail).setExtraInfo(params.extraInfo)
                    .setResultCode(Integer.parseInt(params.getResultCode())).setErrorMessage(params.getErrorMessage()).setSignature(params.getFinalizeSignature())
                    .setAccessToken(params.accessToken)
                    .build();
            // A blocking stub only wraps the shared channel, so making one per call opens no new
            // connection.
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            // Each call gets a new executor and thread. The shutdown below refuses further
            // submissions but lets this one task run to the end, after which the thread exits.
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This blocks the worker thread only. A gRPC failure throws here and lands
                        // in the catch below while the code is still -99.
                        MobileGateway.Empty_Response _response = _stub.finalizeIAP(_request);
                        // Retry once when no response came back
                        if (_response == null) {
                            // A second empty reply falls through to the else branch below, which
                            // turns it into an "Error timeout" failure.
                            _response = _stub.finalizeIAP(_request);
                        }
                        if (_response != null) {
                            // From here the result reflects the server; for example, return code
                            // 12 gives code 12 and logKey SVIAPVERIFY:12.
                            _return.setCode(_response.getReturnCode());
                            _return.setLogKey("SVIAPVERIFY:" + _response.getReturnCode());

                            // Both the report and the on-screen error sit in a try with an empty
                            // catch, so a JSON or UI failure never keeps the callback below from
                            // being reached.
                            if (_response.getReturnCode() != ResponseCodes.CODE_SUCCESS) {
                                try {
                                    JSONObject paramValue = new JSONObject();
                                    // The request and response toString texts are packed into one
                                    // JSON object, whose string form becomes the data field of the
                                    // log.
                                    paramValue.put("request", _request.toString());
                                    paramValue.put("response", _response.toString());

                                    // This goes through getInstance rather than this, which is the
                                    // same object when the client came from getInstance; catchLog
                                    // sends on yet another short-lived thread and never throws
                                    // back here.
                                    MobileGatewayClient.getInstance().catchLog(SdkConfig.clientId, SdkConfig.iapVerifyError, paramValue.toString(), SdkConfig.userName);
                                    // The server's return code and msgCode are passed on, so the
                                    // error shown matches the reply.
                                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.FinalizeIAP, _response.getReturnCode(), _response.getMsgCode());

                                } catch (Exception e) {
                                }

                                // Reported above: the failure goes to the caller without a second report.
                                _return.setMessage(_response.getReturnCode() + "(SVIAPVERIFY:" + _return.getCode() + ")");
                                // With return code 12 the caller receives code 12, logKey
                                // SVIAPVERIFY:12 and message "12(SVIAPVERIFY:12)", because the
                                // return code and getCode hold the same value at this point.
                                callback.onFailure(_return);
                            } else {

                                // On success the message is the server's msgCode as is, not a
                                // composed string as on the failure paths.
                                _return.setMessage(_response.getMsgCode());
                                callback.onSuccess(_return);
                            }
                        } else {
                            // Routes a second empty reply into the shared catch, so it is reported
                            // the same way as a transport error.
                            throw new Exception("Error timeout");
                        }


                    } catch (Exception e) {
                        // The code here is -99 if no reply was read, or the server code if a later
                        // step threw; a gRPC error with message X gives "X(SVIAPVERIFY:-99)".
                        _return.setMessage(e.getMessage() + "(SVIAPVERIFY:" + _return.getCode() + ")");
                        // The caller is told before the error is shown and logged, so a failing UI
                        // or logging step cannot keep the callback from firing.
                        callback.onFailure(_return);
                        // Code 2 is used for every failure on the worker side here, while the
                        // outer catch uses 3, so the shown error tells the two places apart.
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.FinalizeIAP, 2, "");
                        try {
                            JSONObject paramValue = new JSONObject();
                            paramValue.put("request", _request.toString());
                            paramValue.put("response", e.getMessage());
                            // The exception goes to crash reporting with the request and exception
                            // message as extra JSON, and the same JSON then goes to catchLog;
                            // failures in either are swallowed by the empty catch.
                            GTrackingManger.crashlytics().crashLog(e, "IAP Error crash", paramValue);
                            MobileGatewayClient.getInstance().catchLog(SdkConfig.clientId, SdkConfig.iapVerifyError, paramValue.toString(), SdkConfig.userName);

                        } catch(Exception ex) {
                        }
                    }
                }
            });
            // shutdown does not wait, so finalizeIap returns before the RPC finishes; the result
            // arrives only through the callback, on the worker thread.
            _executor.shutdown();
        } catch (Exception ex) {
            // Reached when the cast, parseInt or request building throws on the caller thread. No
            // RPC was sent and nothing goes to catchLog, so the defaults -99 and APPIAPVERIFY:-99
            // come back with no message set.
            callback.onFailure(_return);
            ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.FinalizeIAP, 3, "");
        }
    }

    /**
     * Fetches the account profile and, on success, fills a new UserProfile on the ResponseHolder.
     * The code starts at -80 with logKey PROFILE:-80, and any server reply replaces them with the
     * return code and a PROFILESV prefix.
     */
    public void getProfile(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "PROFILE:-80";
        try {
            // A non-LoginParams input, or a throw while building the request, ends in the outer
            // catch with code -80 and no message.
            LoginParams params = (LoginParams) input;

            MobileGateway.GetProfile_Request _request = MobileGateway.GetProfile_Request.newBuilder()
                    .setUserName(params.userName).setAccessToken(params.accessToken).setDeviceID(params.deviceId)
                    .setClientID(params.clientId).setSignature(params.getProfileSignature())
                    .build();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If this throws, the code stays -80 and the catch gives the message
                        // "<error>(-80)"; unlike the other account calls, this message has no key
                        // prefix inside the parentheses.
                        MobileGateway.GetProfile_Response _response = _stub.getProfile(_request);
                        _return.code = _response.getReturnCode();
                        _return.logKey = "PROFILESV:" + _response.getReturnCode();

                        // profile is assigned only on this branch; failure paths never touch it.
                        if (_return.code == ResponseCodes.CODE_SUCCESS) {

                            _return.profile = new UserProfile();
                            _return.profile.userName = _response.getUserName();
                            _return.profile.customerId = _response.getCustomerId();
                            _return.profile.status = _response.getStatus();
                            _return.profile.email = _response.getEmail();
                            _return.profile.nationalId = _response.getNationalID();
                            _return.profile.emailStatus = _response.getEmailStatus();
                            _return.profile.phoneStatus = _response.getPhoneStatus();
                            callback.onSuccess(_return);
                        } else  {
                            // Turning a non-success code into an exception makes it share the
                            // catch, where the code keeps the server value; code 4 gives a message
                            // ending "(4)".
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            callback.onFailure(_return);
        }
    }

    /**
     * Asks the gateway for SDK init data. The worker always reports through onSuccess, even when
     * the RPC fails, so callers must read the code: it is the server's return code, or -900 when
     * the RPC threw. onFailure is used only when the input cannot be cast or the request cannot be
     * built, with code -800.
     */
    public void sdkInit(Object input, ResultCallback callback) {
        try {
            SdkInitParams params = (SdkInitParams) input;
            // getClientId, getDeviceId and getSdkSignature run on the caller thread, and a throw
            // from any of them ends in onFailure with -800.
            MobileGateway.SdkInit_Request _request = MobileGateway.SdkInit_Request.newBuilder()
                    .setClientID(params.getClientId())
                    .setDeviceID(params.getDeviceId())
                    .setSdkSignature(params.getSdkSignature())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Created inside run, so each attempt owns its result; initData and source
                    // stay unset unless the server reports success.
                    SdkInitResult _return = new SdkInitResult();
                    try {
                        MobileGateway.SdkInit_Response _response = _stub.sdkInit(_request);
                        _return.code = _response.getReturnCode();
                        if (_response.getReturnCode() == ResponseCodes.CODE_SUCCESS) {
                            // trim removes whitespace around the init payload before it is stored.
                            _return.initData = _response.getInitData().trim();
                            // A fixed source label is attached only on success, alongside
                            // initData.
                            _return.source = "gosu";
                        }
                    } catch (Exception e) {
                        // Any RPC error, such as an unreachable host or a lost connection, becomes
                        // -900, and the exception detail is dropped.
                        _return.code = -900;
                    }
                    callback.onSuccess(_return);
                }
            });
            _executor.shutdown();
        } catch (Exception e) {
            SdkInitResult _return = new SdkInitResult();
            _return.code = -800;
            callback.onFailure(_return);
        }
    }

    /**
     * Sends an install event with device and game details. Like sdkInit, the worker always calls
     * onSuccess with a GameLogResult whose code is the server's return code, or -901 on an RPC
     * error; onFailure is used only for setup errors.
     */
    public void installGameLog(Object input, ResultCallback callback) {
        try {
            GameLogParams params = (GameLogParams) input;

            // Every field is copied from GameLogParams into the request here, so changes to params
            // after this call do not affect what is sent.
            MobileGateway.InstallGameLog_Request _request = MobileGateway.InstallGameLog_Request.newBuilder().setClientID(params.clientId)
                    .setSdkVersion(params.sdkVersion).setDeviceID(params.deviceId)
                    .setGameID(params.gameId).setGameVersion(params.gameVersion)
                    .setPlatform(params.platform).setDeviceBrand(params.deviceBrand)
                    .setDeviceModel(params.deviceModel).setMACAddress(params.macAddress).setNationalID(params.nationalId)
                    .setIP(params.ip)
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    GameLogResult _return = new GameLogResult();
                    try {
                        MobileGateway.Empty_Response _response = _stub.installGameLog(_request);
                        _return.code = _response.getReturnCode();
                    } catch (Exception e) {
                        _return.code = -901;
                    }
                    callback.onSuccess(_return);
                }
            });
            _executor.shutdown();
        } catch (Exception e) {
            // On this path the callback receives an SdkInitResult carrying -801, the same type
            // sdkInit uses, not the GameLogResult sent from the worker.
            SdkInitResult _return = new SdkInitResult();
            _return.code = -801;
            callback.onFailure(_return);
        }
    }

    /**
     * Links the account to new credentials. On success the holder carries the server's
     * transactionId and finished set to true; the defaults -80 and LINKACCOUNT:-80 remain if no
     * reply comes back.
     */
    public void linkAccount(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "LINKACCOUNT:-80";
        try {
            LoginParams params = (LoginParams) input;

            MobileGateway.LinkAccount_Request _request = MobileGateway.LinkAccount_Request.newBuilder()
                    .setDeviceID(params.deviceId).setGameID(params.gameId).setClientID(params.clientId)
                    .setOldAccount(params.userName).setNewAccount(params.password).setPassword(params.getEncodedPassword())
                    .setEmail(params.email).setAccessToken(params.accessToken).setSignature(params.getLinkAccountSignature())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.LinkAccount_Response _response = _stub.linkAccount(_request);
                        _return.code = _response.getReturnCode();
                        _return.logKey = "LINKACCOUNTSV:" + _response.getReturnCode();

                        if (_return.code == ResponseCodes.CODE_SUCCESS) {
                            _return.transactionId = _response.getTransactionID();
                            // finished is set only here, so it marks a completed link rather than
                            // merely a received reply.
                            _return.finished = true;
                            callback.onSuccess(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        // A rejected link with code 9 reads "<fixed text>(LINKACCOUNTSV:9)", while
                        // a transport error leaves the code at -80 and ends "(LINKACCOUNTSV:-80)".
                        _return.message = e.getMessage() + "(LINKACCOUNTSV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            callback.onFailure(_return);
        }
    }

    /**
     * Signs in with the user name and encoded password, plus the security code and signatures from
     * LoginParams; on success the access token is left in token.
     */
    public void login(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "LOGIN:-80";
        try {
            LoginParams params = (LoginParams) input;
            // The password goes through getEncodedPassword before it is sent; this request never
            // uses the raw field.
            MobileGateway.Login_Request _request = MobileGateway.Login_Request.newBuilder()
                    .setUserName(params.userName).setPassword(params.getEncodedPassword())
                    .setClientID(params.clientId).setDeviceID(params.deviceId)
                    .setGameID(params.gameId).setSdkSignature(params.sdkSignature)
                    .setSecurityCode(params.getLoginSecurityCode())
                    .setSignature(params.getLoginSignature())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.Login_Response _response = _stub.login(_request);
                        _return.code = _response.getReturnCode();
                        _return.logKey = "LOGINSV:" + _response.getReturnCode();

                        // Only success sets token, so a failed login leaves token as it was.
                        if (_return.code == ResponseCodes.CODE_SUCCESS) {

                            _return.token = _response.getAccessToken();
                            callback.onSuccess(_return);
                        } else {
                            throw new Exception("Đăng nhập thất bại");
                        }

                    } catch (Exception e) {
                        // If the stub throws before a reply, the code is still -80 and the message
                        // ends "(LOGINSV:-80)", which tells a transport failure apart from a
                        // server rejection such as "(LOGINSV:3)".
                        _return.message = e.getMessage() + "(LOGINSV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            // As in every method here, login returns at once, and the callback runs later on the
            // worker thread, not on the caller's thread.
            _executor.shutdown();
        } catch (Exception ex) {
            callback.onFailure(_return);
        }
    }

    /**
     * Signs in again with an existing access token. Unlike login, the failure text comes from the
     * server's msgCode, and on success token holds the server's refreshed access token rather than
     * the one sent.
     */
    public void loginByAccessToken(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "LOGINTOKEN:-80";
        try {
            LoginParams params = (LoginParams) input;
            MobileGateway.LoginByAccessToken_Request _request = MobileGateway.LoginByAccessToken_Request.newBuilder()
                    .setAccessToken(params.accessToken).setClientID(params.clientId)
                    .setDeviceID(params.deviceId).setUserName(params.userName)
                    .setSignature(params.getLoginByAccessTokenSignature())
                    .build();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.LoginByAccessToken_Response _response = _stub.loginByAccessToken(_request);
                        _return.code = _response.getReturnCode();
                        _return.logKey = "LOGINTOKENSV:" + _response.getReturnCode();

                        if (_return.code != ResponseCodes.CODE_SUCCESS) {
                            // The failure message is supplied by the server: msgCode M with code 6
                            // becomes "M(LOGINTOKENSV:6)".
                            throw new Exception(_response.getMsgCode());
                        }
                        _return.token = _response.getRefreshAccessToken();
                        callback.onSuccess(_return);
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(LOGINTOKENSV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            callback.onFailure(_return);
        }
    }

    /**
     * Ends the session for the given token and device; success carries nothing beyond the code and
     * logKey.
     */
    public void logout(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "LOGOUT:-80";
        try {
            LoginParams params = (LoginParams) input;
            MobileGateway.Logout_Request _request = MobileGateway.Logout_Request.newBuilder()
                    .setAccessToken(params.accessToken).setClientID(params.clientId)
                    .setDeviceID(params.deviceId).setUserName(params.userName)
                    .setSignature(params.getLogoutSignature())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.Empty_Response _response = _stub.logout(_request);

                        _return.code = _response.getReturnCode();
                        _return.logKey = "LOGOUTSV:" + _response.getReturnCode();
                        if (_return.code == ResponseCodes.CODE_SUCCESS) {
                            callback.onSuccess(_return);
                        } else {
                            // The exception text is the logKey itself, so code 7 yields the
                            // message "LOGOUTSV:7(LOGOUTSV:7)".
                            throw new Exception(_return.logKey);
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(LOGOUTSV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            callback.onFailure(_return);
        }
    }

    /**
     * Sends a game-open event that includes the server, character and app token. It reports the
     * same way as installGameLog, with -902 for RPC errors and -802 for setup errors.
     */
    public void openGameLog(Object input, ResultCallback callback) {
        try {
            GameLogParams params = (GameLogParams) input;

            MobileGateway.OpenGameLog_Request _request = MobileGateway.OpenGameLog_Request.newBuilder().setUserName(params.userName)
                    .setClientID(params.clientId).setSdkVersion(params.sdkVersion).setDeviceID(params.deviceId).setGameID(params.gameId)
                    .setGameVersion(params.gameVersion).setAppToken(params.appToken).setPlatform(params.platform)
                    .setPlatformVersion("").setDeviceBrand(params.deviceBrand).setDeviceModel(params.deviceModel)
                    .setMACAddress(params.macAddress).setServerID(params.serverId).setCharacterID(params.characterId)
                    .setNationalID(params.nationalId).setExtraInfo(params.extraInfo)
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    GameLogResult _return = new GameLogResult();
                    try {
                        MobileGateway.Empty_Response _response = _stub.openGameLog(_request);
                        _return.code = _response.getReturnCode();
                    } catch (Exception e) {
                        _return.code = -902;
                    }
                    // Reached after both the success branch and the error branch, so this callback
                    // fires once for every call that got past setup.
                    callback.onSuccess(_return);
                }
            });
            _executor.shutdown();

        } catch (Exception e) {
            SdkInitResult _return = new SdkInitResult();
            _return.code = -802;
            callback.onFailure(_return);
        }
    }

    /**
     * Starts password recovery by sending the new encoded password, the change method and a
     * signature. On success it returns the server's transactionId, otp, email and phoneNumber, the
     * same kinds of fields that recoveryPasswordSubmit reads from LoginParams.
     */
    public void forgotPassword(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "FORGOT:-80";
        try {
            LoginParams params = (LoginParams) input;

            MobileGateway.RecoveryPasswordRequest_Request _request = MobileGateway.RecoveryPasswordRequest_Request.newBuilder()
                    .setUserName(params.userName).setClientID(params.clientId).setDeviceID(params.deviceId)
                    .setGameID(params.gameId).setApkSignature(params.sdkSignature)
                    .setAppToken(params.appToken).setNewPassword(params.getEncodedPassword())
                    .setChangeBy(params.getChangeBy()).setSignature(params.getRecoveryPasswordSignature())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.RecoveryPasswordRequest_Response _response = _stub.recoveryPasswordRequest(_request);
                        _return.code = _response.getReturnCode();
                        _return.logKey = "FORGOTRQSV:" + _response.getReturnCode();
                        if (_return.code == ResponseCodes.CODE_SUCCESS) {
                            _return.transactionId = _response.getTransactionID();
                            _return.otp = _response.getOTP();
                            _return.email = _response.getEmail();
                            _return.phoneNumber = _response.getPhoneNumber();
                            callback.onSuccess(_return);
                        }else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        // A rejection with code 5 reads "<fixed text>(FORGOTRQSV:5)", and a
                        // transport error reads "<error>(FORGOTRQSV:-80)".
                        _return.message = e.getMessage() + "(FORGOTRQSV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            callback.onFailure(_return);
        }

    }

    /**
     * Completes recovery by sending the OTP with its transactionId. Its defaults share logKey
     * FORGOT:-80 with forgotPassword, so only a server reply, keyed FORGOTSMSV, tells the two
     * apart.
     */
    public void recoveryPasswordSubmit(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "FORGOT:-80";
        try {
            LoginParams params = (LoginParams) input;
            MobileGateway.RecoveryPasswordSubmit_Request _request = MobileGateway.RecoveryPasswordSubmit_Request.newBuilder()
                    .setUserName(params.userName).setOTP(params.otp).setTransactionID(params.transactionId)
                    .setDeviceID(params.deviceId).setClientID(params.clientId).setSignature(params.getRecoveryPasswordSubmitSignature())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.Empty_Response _response = _stub.recoveryPasswordSubmit(_request);

                        _return.code = _response.getReturnCode();
                        _return.logKey = "FORGOTSMSV:" + _response.getReturnCode();
                        if (_return.code == ResponseCodes.CODE_SUCCESS) {
                            callback.onSuccess(_return);
                        }else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(FORGOTSMSV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();

        } catch (Exception ex) {
            callback.onFailure(_return);
        }

    }

    public void register(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "REGISTER:-80";
        try {
            LoginParams params = (LoginParams) input;

            // setAppToken appears twice in this chain; a protobuf builder keeps the last value
            // set, so the request carries params.registerAppToken rather than params.appToken.
            MobileGateway.Register_Request _request = MobileGateway.Register_Request.newBuilder()
                    .setOpenIDPartner(params.openIdPartner).setUserName(params.userName).setPassword(params.getEncodedPassword())
                    .setEmail(params.email)
                    .setClientID(params.clientId).setDeviceID(params.deviceId)
                    .setGameID(params.gameId).setAppToken(params.appToken)
                    .setSdkSignature(params.sdkSignature).setAccountType(params.accountType)
                    .setSecurityCode(params.getRegisterSecurityCode())
                    .setAppToken(params.registerAppToken)
                    .setSignature(params.getSignature())
                    .build();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.Register_Response _response = _stub.register(_request);
                        _return.code = _response.getReturnCode();
                        _return.logKey = "REGISTERSV:" + _response.getReturnCode();
                        // Success returns both a transactionId and an access token in token.
                        if (_return.code == ResponseCodes.CODE_SUCCESS) {
                            _return.transactionId = _response.getTransactionID();
                            _return.token = _response.getAccessToken();
                            callback.onSuccess(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(REGISTERSV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            // Only register and iapInit copy the setup exception's message into the result; the
            // other account calls leave the message unset on this path.
            _return.message = ex.getMessage();
            callback.onFailure(_return);
        }
    }

    /**
     * Asks the gateway to send an activation code by the chosen channel. Success copies
     * contentFlag, email, phoneNumber and transactionId from the reply.
     */
    public void requestActive(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "ACTIVE:-80";
        try {
            LoginParams params = (LoginParams) input;

            MobileGateway.RequestActive_Request _request = MobileGateway.RequestActive_Request.newBuilder()
                    .setUserName(params.userName).setClientID(params.clientId).setContentFlag(params.contentFlag)
                    .setAppToken(params.appToken).setChangeBy(params.getChangeBy()).setEmail(params.email)
                    .setPhoneNumber(params.phoneNumber).setSignature(params.getRequestActiveSignature())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.RequestActive_Response _response = _stub.requestActive(_request);
                        _return.code = _response.getReturnCode();
                        _return.logKey = ":" + _response.getReturnCode();
                        if (_return.code == ResponseCodes.CODE_SUCCESS) {
                            _return.contentFlag = _response.getContentFlag();
                            _return.email = _response.getEmail();
                            _return.phoneNumber = _response.getPhoneNumber();
                            _return.transactionId = _response.getTransactionID();
                            // Here the message is also set on success, to the server's msgCode, so
                            // a filled message does not by itself mean failure.
                            _return.message = _response.getMsgCode();
                            callback.onSuccess(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        // A rejection with code 8 reads "<fixed text>(ACTIVERSV:8)".
                        _return.message = e.getMessage() + "(ACTIVERSV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();

        } catch (Exception ex) {
            callback.onFailure(_return);
        }
    }

    /**
     * Sends an OTP again for an existing transactionId; success returns where it was sent through
     * contentFlag, email and phoneNumber.
     */
    public void resendOtp(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "SENDOTP:-80";
        try {
            LoginParams params = (LoginParams) input;
            MobileGateway.ResendOTP_Request _request = MobileGateway.ResendOTP_Request.newBuilder()
                    .setUserName(params.userName).setClientID(params.clientId).setTransactionID(params.transactionId)
                    .setGameID(params.gameId).setDeviceID(params.deviceId)
                    .setContentFlag(params.contentFlag).setAppToken(params.appToken)
                    .setChangeBy(params.getChangeBy()).setSignature(params.getResendOtpSignature())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.ResendOTP_Response _response = _stub.resendOTP(_request);
                        _return.code = _response.getReturnCode();
                        _return.logKey = "SENDOTPSV:" + _response.getReturnCode();

                        if (_return.code == ResponseCodes.CODE_SUCCESS) {
                            _return.contentFlag = _response.getContentFlag();
                            _return.email = _response.getEmail();
                            _return.phoneNumber = _response.getPhoneNumber();
                            callback.onSuccess(_return);
                        } else {
                            throw new Exception("Đăng nhập thất bại");
                        }
                    } catch (Exception e) {
                        // A rejection with code 2 reads "<fixed text>(SENDOTPSV:2)", and a
                        // transport error ends "(SENDOTPSV:-80)".
                        _return.message = e.getMessage() + "(SENDOTPSV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();

        } catch (Exception ex) {
            callback.onFailure(_return);
        }

    }

    /**
     * Opens a purchase with the gateway and, on success, returns the order id and a list of price
     * options. As in finalizeIap, the result starts at code -99, and server failures are logged
     * with catchLog and shown under ErrCodeGroup.IAPInit before onFailure.
     */
    public void iapInit(Context context, Object input, ResultCallback callback) {

        final IapResult _return = new IapResult();
        _return.setCode(-99);
        _return.setLogKey("APPIAPINIT:-98");
        try {

            PayModel params = (PayModel) input;
            MobileGateway.IAPInit_Request _request = MobileGateway.IAPInit_Request.newBuilder()
                    .setClientID(params.clientID).setPartnerID(params.partnerID)
                    .setUserName(params.userName).setCustomerID(params.customerId).setNationalID(params.nationalId)
                    .setCharacterID(params.roleId).setGameID(params.gameId)
                    .setServerID(params.serverId).setCurrencyUnit(params.currencyUnit).setChannelID(params.channelID)
                    .setPackageName(params.packageName).setProductID(params.productID).setProductName(params.productName)
                    .setAmount(params.amount).setPlatform(params.platform).setExtraInfo(params.extraInfo)
                    .setSignature(params.getInitSignature()).setOrderID(params.orderID).setAccessToken(params.accessToken)
                    .setDeviceID(params.deviceID).setPartnerID(params.partnerID)
                    .build();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();
            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.IAPInit_Response _response = _stub.iAPInit(_request);
                        _return.setCode(_response.getReturnCode());
                        _return.setLogKey("SVIAPINIT:" + _response.getReturnCode());
                        // orderId is copied before the code is checked, so a failing reply still
                        // hands back whatever order id the server sent.
                        _return.setOrderId(_response.getOrderID());
                        if (_response.getReturnCode() != ResponseCodes.CODE_SUCCESS) {
                            try {
                                JSONObject paramValue = new JSONObject();
                                paramValue.put("request", _request.toString());
                                paramValue.put("response", _response.toString() );

                                MobileGatewayClient.getInstance().catchLog(SdkConfig.clientId, SdkConfig.iapInitError, paramValue.toString(), SdkConfig.userName);
                                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.IAPInit, _response.getReturnCode(), _response.getMsgCode());

                            } catch(Exception e) {
                                // If building the report or showing the server's error throws, a
                                // generic error with code 2 is shown instead, and the onFailure
                                // below still follows.
                                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.IAPInit, 2, "");
                            }
                            // Reported above: the failure goes to the caller without a second report.
                            _return.setMessage(_response.getMsgCode() + "(SV" + _return.getCode() + ")");
                            callback.onFailure(_return);
                        } else {
                            List<MobileGateway.grpcIAPInit> list = _response.getInitDataList();
                            // Success needs an order id or at least one option. An empty order id
                            // with no options becomes the "InitData is empty" failure, while a
                            // non-empty order id with no options succeeds with no price options
                            // added.
                            if(_response.getOrderID().isEmpty() && (list == null || list.size() <= 0)) {
                                throw new Exception("InitData is empty");
                            } else {
                                ArrayList<IapResult.PriceOption> models = new ArrayList<IapResult.PriceOption>();
                                // Each server entry becomes one PriceOption, in server order: A,
                                // B, S and T go to price, walletBalance, walletStatus and message,
                                // and H and M are copied under their own names.
                                for (MobileGateway.grpcIAPInit obj : list) {
                                    IapResult.PriceOption iapInitModel = new IapResult.PriceOption();
                                    iapInitModel.price = obj.getA();
                                    iapInitModel.walletBalance = obj.getB();
                                    iapInitModel.h = obj.getH();
                                    iapInitModel.m = obj.getM();
                                    iapInitModel.walletStatus = obj.getS();
                                    iapInitModel.message = obj.getT();
                                    iapInitModel.transactionId = obj.getTransactionID();
                                    _return.priceOptions.add(iapInitModel);
                                }
                            }
                            callback.onSuccess(_return);
                        }
                    } catch (Exception e) {
                        // The message is the exception text plus "(SV" and the current code;
                        // before any reply that gives "<error>(SV-99)".
                        _return.setMessage(e.getMessage() + "(SV" + _return.getCode() + ")");
                        callback.onFailure(_return);
                        // As in finalizeIap, the error is shown after the callback, but this path
                        // sends nothing to catchLog or crash reporting.
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.IAPInit, 2, "");
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            // Setup failures keep code -99 and, unlike finalizeIap's outer catch, show no error to
            // the user.
            _return.setMessage(ex.getMessage());
            callback.onFailure(_return);
        }
    }

    /**
     * Deletes the account given by user name and access token; success carries the server's
     * msgCode as the message.
     */
    public void deleteAccount(Object input, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "DELETE:-80";
        try {
            LoginParams params = (LoginParams) input;
            MobileGateway.DeleteAccount_Request _request = MobileGateway.DeleteAccount_Request.newBuilder()
                    .setUserName(params.userName).setClientID(params.clientId)
                    .setAccessToken(params.accessToken).setSignature(params.getDeleteAccountSignature())
                    .build();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.Empty_Response _response = _stub.deleteAccount(_request);
                        _return.code = _response.getReturnCode();
                        _return.logKey = "DELETESV:" + _response.getReturnCode();

                        if (_return.code == ResponseCodes.CODE_SUCCESS) {
                            _return.message = _response.getMsgCode();
                            callback.onSuccess(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(DELETESV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            callback.onFailure(_return);
        }
    }

    /**
     * Submits the activation code with its transactionId; success returns an access token in
     * token, and a rejection reads "<fixed text>(ACTIVESV:code)".
     */
    public void activeAccount(Object input, ResultCallback callback) {
        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "ACTIVE:-80";
        try {
            LoginParams params = (LoginParams) input;
            MobileGateway.ActiveAccount_Request _request = MobileGateway.ActiveAccount_Request.newBuilder()
                    .setUserName(params.userName).setClientID(params.clientId).setDeviceID(params.deviceId)
                    .setGameID(params.gameId).setActiveCode(params.activeCode).setTransactionID(params.transactionId)
                    .setSignature(params.getActiveAccountSignature())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.ActiveAccount_Response _response = _stub.activeAccount(_request);
                        _return.code = _response.getReturnCode();
                        _return.logKey = "ACTIVESV:" + _response.getReturnCode();

                        if (_return.code == ResponseCodes.CODE_SUCCESS) {
                            _return.token = _response.getAccessToken();
                            callback.onSuccess(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(ACTIVESV:" + _return.code + ")";
                        callback.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            callback.onFailure(_return);
        }
    }

    /**
     * Convenience overload that sends an empty user name.
     */
    public void catchLog(String clientID, String activeKey, String data) {
        catchLog(clientID, activeKey, data, "");
    }

    /**
     * Sends an error report and forgets it. It builds a CatchLogSDK request and sends it on its
     * own thread, swallowing every failure, including those on the caller's side, so logging never
     * disturbs the flow that called it. Callers in this class pass SdkConfig.clientId, an error
     * key from SdkConfig and JSON text as data.
     */
    public void catchLog(String clientID, String activeKey, String data, String username) {
        try {
            MobileGateway.CatchLogSDK_Request _request = MobileGateway.CatchLogSDK_Request.newBuilder()
                    .setUserName(username).setClientID(clientID)
                    .setActiveKey(activeKey).setData(data)
                    .build();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The reply is ignored, and nothing tells the caller whether the log
                        // arrived.
                        _stub.catchLogSDK(_request);
                    } catch (Exception e) {
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception e) {
        }
    }
}
