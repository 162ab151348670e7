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

public class MobileGatewayClient {
    public static volatile MobileGatewayClient instance;
    public ManagedChannel channel;

    public MobileGatewayClient() {
        if (SdkConfig.plaintext) {
            channel = ManagedChannelBuilder
                    .forAddress(SdkConfig.host, SdkConfig.port)
                    .usePlaintext()
                    .build();
        } else {
            channel = ManagedChannelBuilder
                    .forAddress(SdkConfig.host, SdkConfig.port)
                    .useTransportSecurity()
                    .build();
        }
    }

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

    public void finalizeIap(Context context, Object po, ResultCallback loginResult) {

        final IapResult _return = new IapResult();
        _return.setCode(-99);
        _return.setLogKey("APPIAPVERIFY:-99");
        try {
            PayModel inData = (PayModel) po;

            MobileGateway.FinalizeIAP_Request _request = MobileGateway.FinalizeIAP_Request.newBuilder()
                    .setUserName(inData.userName).setClientID(inData.clientID).setOrderID(inData.orderID).setTransactionID(inData.getTransactionId())
                    .setOrderToken(inData.getOrderToken()).setServiceEmail(inData.serviceEmail).setExtraInfo(inData.extraInfo)
                    .setResultCode(Integer.parseInt(inData.getResultCode())).setErrorMessage(inData.getErrorMessage()).setSignature(inData.getFinalizeSignature())
                    .setAccessToken(inData.accessToken)
                    .build();
            _request.toString();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.Empty_Response _response = _stub.finalizeIAP(_request);
                        // Retry once when no response came back
                        if (_response == null) {
                            _response = _stub.finalizeIAP(_request);
                        }
                        if (_response != null) {
                            _return.setCode(_response.getReturnCode());
                            _return.setLogKey("SVIAPVERIFY:" + _response.getReturnCode());

                            if (_response.getReturnCode() != 200) {
                                try {
                                    JSONObject paramValue = new JSONObject();
                                    paramValue.put("request", _request.toString());
                                    paramValue.put("response", _response.toString());

                                    MobileGatewayClient.getInstance().catchLog(SdkConfig.clientId, SdkConfig.iapVerifyError, paramValue.toString(), SdkConfig.userName);
                                    ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.FinalizeIAP, _response.getReturnCode(), _response.getMsgCode());

                                } catch (Exception e) {
                                }

                                // Reported above: the failure goes to the caller without a second report.
                                _return.setMessage(_response.getReturnCode() + "(SVIAPVERIFY:" + _return.getCode() + ")");
                                loginResult.onFailure(_return);
                            } else {

                                _return.setMessage(_response.getMsgCode());
                                loginResult.onSuccess(_return);
                            }
                        } else {
                            throw new Exception("Error timeout");
                        }


                    } catch (Exception e) {
                        _return.setMessage(e.getMessage() + "(SVIAPVERIFY:" + _return.getCode() + ")");
                        loginResult.onFailure(_return);
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.FinalizeIAP, 2, "");
                        try {
                            JSONObject paramValue = new JSONObject();
                            paramValue.put("request", _request.toString());
                            paramValue.put("response", e.getMessage());
                            GTrackingManger.crashlytics().crashLog(e, "IAP Error crash", paramValue);
                            MobileGatewayClient.getInstance().catchLog(SdkConfig.clientId, SdkConfig.iapVerifyError, paramValue.toString(), SdkConfig.userName);

                        } catch(Exception ex) {
                        }
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.onFailure(_return);
            ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.FinalizeIAP, 3, "");
        }
    }

    public void getProfile(Object po, ResultCallback loginResult) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "PROFILE:-80";
        try {
            LoginParams inData = (LoginParams) po;

            MobileGateway.GetProfile_Request _request = MobileGateway.GetProfile_Request.newBuilder()
                    .setUserName(inData.userName).setAccessToken(inData.accessToken).setDeviceID(inData.deviceId)
                    .setClientID(inData.clientId).setSignature(inData.getProfileSignature())
                    .build();
            _request.toString();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.GetProfile_Response _response = _stub.getProfile(_request);
                        _response.toString();
                        _return.code = _response.getReturnCode();
                        _return.logKey = "PROFILESV:" + _response.getReturnCode();

                        if (_return.code == 200) {

                            _return.profile = new UserProfile();
                            _return.profile.userName = _response.getUserName();
                            _return.profile.customerId = _response.getCustomerId();
                            _return.profile.status = _response.getStatus();
                            _return.profile.email = _response.getEmail();
                            _return.profile.nationalId = _response.getNationalID();
                            _return.profile.emailStatus = _response.getEmailStatus();
                            _return.profile.phoneStatus = _response.getPhoneStatus();
                            loginResult.onSuccess(_return);
                        } else  {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(" + _return.code + ")";
                        loginResult.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.onFailure(_return);
        }
    }

    public void sdkInit(Object po, ResultCallback callback) {
        try {
            SdkInitParams inputPo = (SdkInitParams) po;
            MobileGateway.SdkInit_Request _request = MobileGateway.SdkInit_Request.newBuilder()
                    .setClientID(inputPo.getClientId())
                    .setDeviceID(inputPo.getDeviceId())
                    .setSdkSignature(inputPo.getSdkSignature())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    SdkInitResult _return = new SdkInitResult();
                    try {
                        MobileGateway.SdkInit_Response _response = _stub.sdkInit(_request);
                        _response.toString();
                        _return.code = _response.getReturnCode();
                        if (_response.getReturnCode() == 200) {
                            _return.initData = _response.getInitData().trim();
                            _return.source = "gosu";
                        }
                    } catch (Exception e) {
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

    public void installGameLog(Object po, ResultCallback callback) {
        try {
            GameLogParams inputPo = (GameLogParams) po;

            MobileGateway.InstallGameLog_Request _request = MobileGateway.InstallGameLog_Request.newBuilder().setClientID(inputPo.clientId)
                    .setSdkVersion(inputPo.sdkVersion).setDeviceID(inputPo.deviceId)
                    .setGameID(inputPo.gameId).setGameVersion(inputPo.gameVersion)
                    .setPlatform(inputPo.platform).setDeviceBrand(inputPo.deviceBrand)
                    .setDeviceModel(inputPo.deviceModel).setMACAddress(inputPo.macAddress).setNationalID(inputPo.nationalId)
                    .setIP(inputPo.ip)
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
            SdkInitResult _return = new SdkInitResult();
            _return.code = -801;
            callback.onFailure(_return);
        }
    }

    public void linkAccount(Object po, ResultCallback loginResult) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "LINKACCOUNT:-80";
        try {
            LoginParams inData = (LoginParams) po;

            MobileGateway.LinkAccount_Request _request = MobileGateway.LinkAccount_Request.newBuilder()
                    .setDeviceID(inData.deviceId).setGameID(inData.gameId).setClientID(inData.clientId)
                    .setOldAccount(inData.userName).setNewAccount(inData.password).setPassword(inData.getEncodedPassword())
                    .setEmail(inData.email).setAccessToken(inData.accessToken).setSignature(inData.getLinkAccountSignature())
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

                        if (_return.code == 200) {
                            _return.transactionId = _response.getTransactionID();
                            _return.finished = true;
                            loginResult.onSuccess(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(LINKACCOUNTSV:" + _return.code + ")";
                        loginResult.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.onFailure(_return);
        }
    }

    public void login(Object po, ResultCallback loginResult) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "LOGIN:-80";
        try {
            LoginParams inData = (LoginParams) po;
            MobileGateway.Login_Request _request = MobileGateway.Login_Request.newBuilder()
                    .setUserName(inData.userName).setPassword(inData.getEncodedPassword())
                    .setClientID(inData.clientId).setDeviceID(inData.deviceId)
                    .setGameID(inData.gameId).setSdkSignature(inData.sdkSignature)
                    .setSecurityCode(inData.getLoginSecurityCode())
                    .setSignature(inData.getLoginSignature())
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

                        if (_return.code == 200) {

                            _return.token = _response.getAccessToken();
                            loginResult.onSuccess(_return);
                        } else {
                            throw new Exception("Đăng nhập thất bại");
                        }

                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(LOGINSV:" + _return.code + ")";
                        loginResult.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.onFailure(_return);
        }
    }

    public void loginByAccessToken(Object po, ResultCallback loginResult) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "LOGINTOKEN:-80";
        try {
            LoginParams inData = (LoginParams) po;
            MobileGateway.LoginByAccessToken_Request _request = MobileGateway.LoginByAccessToken_Request.newBuilder()
                    .setAccessToken(inData.accessToken).setClientID(inData.clientId)
                    .setDeviceID(inData.deviceId).setUserName(inData.userName)
                    .setSignature(inData.getLoginByAccessTokenSignature())
                    .build();
            _request.toString();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.LoginByAccessToken_Response _response = _stub.loginByAccessToken(_request);
                        _response.toString();
                        _return.code = _response.getReturnCode();
                        _return.logKey = "LOGINTOKENSV:" + _response.getReturnCode();

                        if (_return.code != 200) {
                            throw new Exception(_response.getMsgCode());
                        }
                        _return.token = _response.getRefreshAccessToken();
                        loginResult.onSuccess(_return);
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(LOGINTOKENSV:" + _return.code + ")";
                        loginResult.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.onFailure(_return);
        }
    }

    public void logout(Object po, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "LOGOUT:-80";
        try {
            LoginParams inData = (LoginParams) po;
            MobileGateway.Logout_Request _request = MobileGateway.Logout_Request.newBuilder()
                    .setAccessToken(inData.accessToken).setClientID(inData.clientId)
                    .setDeviceID(inData.deviceId).setUserName(inData.userName)
                    .setSignature(inData.getLogoutSignature())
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
                        if (_return.code == 200) {
                            callback.onSuccess(_return);
                        } else {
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

    public void openGameLog(Object po, ResultCallback callback) {
        try {
            GameLogParams inputPo = (GameLogParams) po;

            MobileGateway.OpenGameLog_Request _request = MobileGateway.OpenGameLog_Request.newBuilder().setUserName(inputPo.userName)
                    .setClientID(inputPo.clientId).setSdkVersion(inputPo.sdkVersion).setDeviceID(inputPo.deviceId).setGameID(inputPo.gameId)
                    .setGameVersion(inputPo.gameVersion).setAppToken(inputPo.appToken).setPlatform(inputPo.platform)
                    .setPlatformVersion("").setDeviceBrand(inputPo.deviceBrand).setDeviceModel(inputPo.deviceModel)
                    .setMACAddress(inputPo.macAddress).setServerID(inputPo.serverId).setCharacterID(inputPo.characterId)
                    .setNationalID(inputPo.nationalId).setExtraInfo(inputPo.extraInfo)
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

    public void forgotPassword(Object po, ResultCallback loginResult) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "FORGOT:-80";
        try {
            LoginParams inData = (LoginParams) po;

            MobileGateway.RecoveryPasswordRequest_Request _request = MobileGateway.RecoveryPasswordRequest_Request.newBuilder()
                    .setUserName(inData.userName).setClientID(inData.clientId).setDeviceID(inData.deviceId)
                    .setGameID(inData.gameId).setApkSignature(inData.sdkSignature)
                    .setAppToken(inData.appToken).setNewPassword(inData.getEncodedPassword())
                    .setChangeBy(inData.getChangeBy()).setSignature(inData.getRecoveryPasswordSignature())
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
                        if (_return.code == 200) {
                            _return.transactionId = _response.getTransactionID();
                            _return.otp = _response.getOTP();
                            _return.email = _response.getEmail();
                            _return.phoneNumber = _response.getPhoneNumber();
                            loginResult.onSuccess(_return);
                        }else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(FORGOTRQSV:" + _return.code + ")";
                        loginResult.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.onFailure(_return);
        }

    }

    public void recoveryPasswordSubmit(Object po, ResultCallback loginResult) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "FORGOT:-80";
        try {
            LoginParams inData = (LoginParams) po;
            MobileGateway.RecoveryPasswordSubmit_Request _request = MobileGateway.RecoveryPasswordSubmit_Request.newBuilder()
                    .setUserName(inData.userName).setOTP(inData.otp).setTransactionID(inData.transactionId)
                    .setDeviceID(inData.deviceId).setClientID(inData.clientId).setSignature(inData.getRecoveryPasswordSubmitSignature())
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
                        if (_return.code == 200) {
                            loginResult.onSuccess(_return);
                        }else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(FORGOTSMSV:" + _return.code + ")";
                        loginResult.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();

        } catch (Exception ex) {
            loginResult.onFailure(_return);
        }

    }

    public void register(Object po, ResultCallback loginResult) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "REGISTER:-80";
        try {
            LoginParams inData = (LoginParams) po;

            MobileGateway.Register_Request _request = MobileGateway.Register_Request.newBuilder()
                    .setOpenIDPartner(inData.openIdPartner).setUserName(inData.userName).setPassword(inData.getEncodedPassword())
                    .setEmail(inData.email)
                    .setClientID(inData.clientId).setDeviceID(inData.deviceId)
                    .setGameID(inData.gameId).setAppToken(inData.appToken)
                    .setSdkSignature(inData.sdkSignature).setAccountType(inData.accountType)
                    .setSecurityCode(inData.getRegisterSecurityCode())
                    .setAppToken(inData.registerAppToken)
                    .setSignature(inData.getSignature())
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
                        if (_return.code == 200) {
                            _return.transactionId = _response.getTransactionID();
                            _return.token = _response.getAccessToken();
                            loginResult.onSuccess(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(REGISTERSV:" + _return.code + ")";
                        loginResult.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            _return.message = ex.getMessage();
            loginResult.onFailure(_return);
        }
    }

    public void requestActive(Object po, ResultCallback loginResult) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "ACTIVE:-80";
        try {
            LoginParams inData = (LoginParams) po;

            MobileGateway.RequestActive_Request _request = MobileGateway.RequestActive_Request.newBuilder()
                    .setUserName(inData.userName).setClientID(inData.clientId).setContentFlag(inData.contentFlag)
                    .setAppToken(inData.appToken).setChangeBy(inData.getChangeBy()).setEmail(inData.email)
                    .setPhoneNumber(inData.phoneNumber).setSignature(inData.getRequestActiveSignature())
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
                        if (_return.code == 200) {
                            _return.contentFlag = _response.getContentFlag();
                            _return.email = _response.getEmail();
                            _return.phoneNumber = _response.getPhoneNumber();
                            _return.transactionId = _response.getTransactionID();
                            _return.message = _response.getMsgCode();
                            loginResult.onSuccess(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(ACTIVERSV:" + _return.code + ")";
                        loginResult.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();

        } catch (Exception ex) {
            loginResult.onFailure(_return);
        }
    }

    public void resendOtp(Object po, ResultCallback loginResult) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "SENDOTP:-80";
        try {
            LoginParams inData = (LoginParams) po;
            MobileGateway.ResendOTP_Request _request = MobileGateway.ResendOTP_Request.newBuilder()
                    .setUserName(inData.userName).setClientID(inData.clientId).setTransactionID(inData.transactionId)
                    .setGameID(inData.gameId).setDeviceID(inData.deviceId)
                    .setContentFlag(inData.contentFlag).setAppToken(inData.appToken)
                    .setChangeBy(inData.getChangeBy()).setSignature(inData.getResendOtpSignature())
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

                        if (_return.code == 200) {
                            _return.contentFlag = _response.getContentFlag();
                            _return.email = _response.getEmail();
                            _return.phoneNumber = _response.getPhoneNumber();
                            loginResult.onSuccess(_return);
                        } else {
                            throw new Exception("Đăng nhập thất bại");
                        }
                    } catch (Exception e) {
                        _return.message = e.getMessage() + "(SENDOTPSV:" + _return.code + ")";
                        loginResult.onFailure(_return);
                    }
                }
            });
            _executor.shutdown();

        } catch (Exception ex) {
            loginResult.onFailure(_return);
        }

    }

    public void iapInit(Context context, Object po, ResultCallback callback) {

        final IapResult _return = new IapResult();
        _return.setCode(-99);
        _return.setLogKey("APPIAPINIT:-98");
        try {

            PayModel inData = (PayModel) po;
            MobileGateway.IAPInit_Request _request = MobileGateway.IAPInit_Request.newBuilder()
                    .setClientID(inData.clientID).setPartnerID(inData.partnerID)
                    .setUserName(inData.userName).setCustomerID(inData.customerId).setNationalID(inData.nationalId)
                    .setCharacterID(inData.roleId).setGameID(inData.gameId)
                    .setServerID(inData.serverId).setCurrencyUnit(inData.currencyUnit).setChannelID(inData.channelID)
                    .setPackageName(inData.packageName).setProductID(inData.productID).setProductName(inData.productName)
                    .setAmount(inData.amount).setPlatform(inData.platform).setExtraInfo(inData.extraInfo)
                    .setSignature(inData.getInitSignature()).setOrderID(inData.orderID).setAccessToken(inData.accessToken)
                    .setDeviceID(inData.deviceID).setPartnerID(inData.partnerID)
                    .build();
            _request.toString();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();
            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.IAPInit_Response _response = _stub.iAPInit(_request);
                        _response.toString();
                        _return.setCode(_response.getReturnCode());
                        _return.setLogKey("SVIAPINIT:" + _response.getReturnCode());
                        _return.setOrderId(_response.getOrderID());
                        if (_response.getReturnCode() != 200) {
                            try {
                                JSONObject paramValue = new JSONObject();
                                paramValue.put("request", _request.toString());
                                paramValue.put("response", _response.toString() );

                                MobileGatewayClient.getInstance().catchLog(SdkConfig.clientId, SdkConfig.iapInitError, paramValue.toString(), SdkConfig.userName);
                                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.IAPInit, _response.getReturnCode(), _response.getMsgCode());

                            } catch(Exception e) {
                                ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.IAPInit, 2, "");
                            }
                            // Reported above: the failure goes to the caller without a second report.
                            _return.setMessage(_response.getMsgCode() + "(SV" + _return.getCode() + ")");
                            callback.onFailure(_return);
                        } else {
                            List<MobileGateway.grpcIAPInit> list = _response.getInitDataList();
                            if(_response.getOrderID().isEmpty() && (list == null || list.size() <= 0)) {
                                throw new Exception("InitData is empty");
                            } else {
                                ArrayList<IapResult.PriceOption> models = new ArrayList<IapResult.PriceOption>();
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
                        _return.setMessage(e.getMessage() + "(SV" + _return.getCode() + ")");
                        callback.onFailure(_return);
                        ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.IAPInit, 2, "");
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            ex.getMessage();
            ex.toString();
            _return.setMessage(ex.getMessage());
            callback.onFailure(_return);
        }
    }

    public void deleteAccount(Object po, ResultCallback callback) {

        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "DELETE:-80";
        try {
            LoginParams inData = (LoginParams) po;
            MobileGateway.DeleteAccount_Request _request = MobileGateway.DeleteAccount_Request.newBuilder()
                    .setUserName(inData.userName).setClientID(inData.clientId)
                    .setAccessToken(inData.accessToken).setSignature(inData.getDeleteAccountSignature())
                    .build();
            _request.toString();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.Empty_Response _response = _stub.deleteAccount(_request);
                        _response.toString();
                        _return.code = _response.getReturnCode();
                        _return.logKey = "DELETESV:" + _response.getReturnCode();

                        if (_return.code == 200) {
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

    public void activeAccount(Object po, ResultCallback callback) {
        final ResponseHolder _return = new ResponseHolder();
        _return.code = -80;
        _return.logKey = "ACTIVE:-80";
        try {
            LoginParams inData = (LoginParams) po;
            MobileGateway.ActiveAccount_Request _request = MobileGateway.ActiveAccount_Request.newBuilder()
                    .setUserName(inData.userName).setClientID(inData.clientId).setDeviceID(inData.deviceId)
                    .setGameID(inData.gameId).setActiveCode(inData.activeCode).setTransactionID(inData.transactionId)
                    .setSignature(inData.getActiveAccountSignature())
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

                        if (_return.code == 200) {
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

    public void catchLog(String clientID, String activeKey, String data) {
        catchLog(clientID, activeKey, data, "");
    }

    public void catchLog(String clientID, String activeKey, String data, String username) {
        try {
            MobileGateway.CatchLogSDK_Request _request = MobileGateway.CatchLogSDK_Request.newBuilder()
                    .setUserName(username).setClientID(clientID)
                    .setActiveKey(activeKey).setData(data)
                    .build();
            _request.toString();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        _stub.catchLogSDK(_request).toString();
                    } catch (Exception e) {
                        String message = e.getMessage();
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }
}
