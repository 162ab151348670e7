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

public class gamoy {
    public static volatile gamoy instance;
    public ManagedChannel channel;

    public gamoy() {
        if (gamol.gamod) {
            channel = ManagedChannelBuilder
                    .forAddress(gamol.gamob, gamol.gamoc)
                    .usePlaintext()
                    .build();
        } else {
            channel = ManagedChannelBuilder
                    .forAddress(gamol.gamob, gamol.gamoc)
                    .useTransportSecurity()
                    .build();
        }
    }

    public static gamoy gamob() {
        if (instance == null) {
            synchronized (gamoy.class) {
                if (instance == null) {
                    instance = new gamoy();
                }
            }
        }
        return instance;
    }

    public void finalizeIap(Context context, Object po, gamoan loginResult) {

        final gamor _return = new gamor();
        _return.gamoa(-99);
        _return.gamob("APPIAPVERIFY:-99");
        try {
            gamoz inData = (gamoz) po;

            MobileGateway.FinalizeIAP_Request _request = MobileGateway.FinalizeIAP_Request.newBuilder()
                    .setUserName(inData.userName).setClientID(inData.clientID).setOrderID(inData.orderID).setTransactionID(inData.gamoi())
                    .setOrderToken(inData.gamof()).setServiceEmail(inData.serviceEmail).setExtraInfo(inData.extraInfo)
                    .setResultCode(Integer.parseInt(inData.gamog())).setErrorMessage(inData.gamod()).setSignature(inData.gamoe())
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
                            _return.gamoa(_response.getReturnCode());
                            _return.gamob("SVIAPVERIFY:" + _response.getReturnCode());

                            if (_response.getReturnCode() != 200) {
                                try {
                                    JSONObject paramValue = new JSONObject();
                                    paramValue.put("request", _request.toString());
                                    paramValue.put("response", _response.toString());

                                    gamoy.gamob().gamoa(gamol.gamox, gamol.gamobi, paramValue.toString(), gamol.gamoal);
                                    gamoi.gamoa(context).gamob(ErrCodeGroup.FinalizeIAP, _response.getReturnCode(), _response.getMsgCode());

                                } catch (Exception e) {
                                }

                                // Reported above: the failure goes to the caller without a second report.
                                _return.gamoa(_response.getReturnCode() + "(SVIAPVERIFY:" + _return.gamoa() + ")");
                                loginResult.gamoa(_return);
                            } else {

                                _return.gamoa(_response.getMsgCode());
                                loginResult.gamob(_return);
                            }
                        } else {
                            throw new Exception("Error timeout");
                        }


                    } catch (Exception e) {
                        _return.gamoa(e.getMessage() + "(SVIAPVERIFY:" + _return.gamoa() + ")");
                        loginResult.gamoa(_return);
                        gamoi.gamoa(context).gamob(ErrCodeGroup.FinalizeIAP, 2, "");
                        try {
                            JSONObject paramValue = new JSONObject();
                            paramValue.put("request", _request.toString());
                            paramValue.put("response", e.getMessage());
                            GTrackingManger.crashlytics().crashLog(e, "IAP Error crash", paramValue);
                            gamoy.gamob().gamoa(gamol.gamox, gamol.gamobi, paramValue.toString(), gamol.gamoal);

                        } catch(Exception ex) {
                        }
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.gamoa(_return);
            gamoi.gamoa(context).gamob(ErrCodeGroup.FinalizeIAP, 3, "");
        }
    }

    public void getProfile(Object po, gamoan loginResult) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "PROFILE:-80";
        try {
            gamoa inData = (gamoa) po;

            MobileGateway.GetProfile_Request _request = MobileGateway.GetProfile_Request.newBuilder()
                    .setUserName(inData.gamob).setAccessToken(inData.gamos).setDeviceID(inData.gamoi)
                    .setClientID(inData.gamog).setSignature(inData.gamol())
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
                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "PROFILESV:" + _response.getReturnCode();

                        if (_return.gamoa == 200) {

                            _return.gamok = new gamoab();
                            _return.gamok.gamof = _response.getUserName();
                            _return.gamok.gamoe = _response.getCustomerId();
                            _return.gamok.gamob = _response.getStatus();
                            _return.gamok.gamog = _response.getEmail();
                            _return.gamok.gamoh = _response.getNationalID();
                            _return.gamok.gamoc = _response.getEmailStatus();
                            _return.gamok.gamod = _response.getPhoneStatus();
                            loginResult.gamob(_return);
                        } else  {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(" + _return.gamoa + ")";
                        loginResult.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.gamoa(_return);
        }
    }

    public void sdkInit(Object po, gamoan callback) {
        try {
            gamou inputPo = (gamou) po;
            MobileGateway.SdkInit_Request _request = MobileGateway.SdkInit_Request.newBuilder()
                    .setClientID(inputPo.gamoa())
                    .setDeviceID(inputPo.gamob())
                    .setSdkSignature(inputPo.gamoc())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    gamov _return = new gamov();
                    try {
                        MobileGateway.SdkInit_Response _response = _stub.sdkInit(_request);
                        _response.toString();
                        _return.gamoa = _response.getReturnCode();
                        if (_response.getReturnCode() == 200) {
                            _return.gamob = _response.getInitData().trim();
                            _return.gamoc = "gosu";
                        }
                    } catch (Exception e) {
                        _return.gamoa = -900;
                    }
                    callback.gamob(_return);
                }
            });
            _executor.shutdown();
        } catch (Exception e) {
            gamov _return = new gamov();
            _return.gamoa = -800;
            callback.gamoa(_return);
        }
    }

    public void installGameLog(Object po, gamoan callback) {
        try {
            gamom inputPo = (gamom) po;

            MobileGateway.InstallGameLog_Request _request = MobileGateway.InstallGameLog_Request.newBuilder().setClientID(inputPo.gamoa)
                    .setSdkVersion(inputPo.gamob).setDeviceID(inputPo.gamoc)
                    .setGameID(inputPo.gamod).setGameVersion(inputPo.gamoe)
                    .setPlatform(inputPo.gamof).setDeviceBrand(inputPo.gamog)
                    .setDeviceModel(inputPo.gamoh).setMACAddress(inputPo.gamoi).setNationalID(inputPo.gamoj)
                    .setIP(inputPo.gamok)
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    gamoe _return = new gamoe();
                    try {
                        MobileGateway.Empty_Response _response = _stub.installGameLog(_request);
                        _return.gamoa = _response.getReturnCode();
                    } catch (Exception e) {
                        _return.gamoa = -901;
                    }
                    callback.gamob(_return);
                }
            });
            _executor.shutdown();
        } catch (Exception e) {
            gamov _return = new gamov();
            _return.gamoa = -801;
            callback.gamoa(_return);
        }
    }

    public void linkAccount(Object po, gamoan loginResult) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "LINKACCOUNT:-80";
        try {
            gamoa inData = (gamoa) po;

            MobileGateway.LinkAccount_Request _request = MobileGateway.LinkAccount_Request.newBuilder()
                    .setDeviceID(inData.gamoi).setGameID(inData.gamoj).setClientID(inData.gamog)
                    .setOldAccount(inData.gamob).setNewAccount(inData.gamoc).setPassword(inData.gamok())
                    .setEmail(inData.gamoe).setAccessToken(inData.gamos).setSignature(inData.gamof())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.LinkAccount_Response _response = _stub.linkAccount(_request);
                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "LINKACCOUNTSV:" + _response.getReturnCode();

                        if (_return.gamoa == 200) {
                            _return.gamoe = _response.getTransactionID();
                            _return.gamod = true;
                            loginResult.gamob(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(LINKACCOUNTSV:" + _return.gamoa + ")";
                        loginResult.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.gamoa(_return);
        }
    }

    public void login(Object po, gamoan loginResult) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "LOGIN:-80";
        try {
            gamoa inData = (gamoa) po;
            MobileGateway.Login_Request _request = MobileGateway.Login_Request.newBuilder()
                    .setUserName(inData.gamob).setPassword(inData.gamok())
                    .setClientID(inData.gamog).setDeviceID(inData.gamoi)
                    .setGameID(inData.gamoj).setSdkSignature(inData.gamol)
                    .setSecurityCode(inData.gamoh())
                    .setSignature(inData.gamoi())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.Login_Response _response = _stub.login(_request);
                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "LOGINSV:" + _response.getReturnCode();

                        if (_return.gamoa == 200) {

                            _return.gamof = _response.getAccessToken();
                            loginResult.gamob(_return);
                        } else {
                            throw new Exception("Đăng nhập thất bại");
                        }

                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(LOGINSV:" + _return.gamoa + ")";
                        loginResult.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.gamoa(_return);
        }
    }

    public void loginByAccessToken(Object po, gamoan loginResult) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "LOGINTOKEN:-80";
        try {
            gamoa inData = (gamoa) po;
            MobileGateway.LoginByAccessToken_Request _request = MobileGateway.LoginByAccessToken_Request.newBuilder()
                    .setAccessToken(inData.gamos).setClientID(inData.gamog)
                    .setDeviceID(inData.gamoi).setUserName(inData.gamob)
                    .setSignature(inData.gamog())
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
                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "LOGINTOKENSV:" + _response.getReturnCode();

                        if (_return.gamoa != 200) {
                            throw new Exception(_response.getMsgCode());
                        }
                        _return.gamof = _response.getRefreshAccessToken();
                        loginResult.gamob(_return);
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(LOGINTOKENSV:" + _return.gamoa + ")";
                        loginResult.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.gamoa(_return);
        }
    }

    public void logout(Object po, gamoan callback) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "LOGOUT:-80";
        try {
            gamoa inData = (gamoa) po;
            MobileGateway.Logout_Request _request = MobileGateway.Logout_Request.newBuilder()
                    .setAccessToken(inData.gamos).setClientID(inData.gamog)
                    .setDeviceID(inData.gamoi).setUserName(inData.gamob)
                    .setSignature(inData.gamoj())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.Empty_Response _response = _stub.logout(_request);

                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "LOGOUTSV:" + _response.getReturnCode();
                        if (_return.gamoa == 200) {
                            callback.gamob(_return);
                        } else {
                            throw new Exception(_return.gamob);
                        }
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(LOGOUTSV:" + _return.gamoa + ")";
                        callback.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            callback.gamoa(_return);
        }
    }

    public void openGameLog(Object po, gamoan callback) {
        try {
            gamom inputPo = (gamom) po;

            MobileGateway.OpenGameLog_Request _request = MobileGateway.OpenGameLog_Request.newBuilder().setUserName(inputPo.gamol)
                    .setClientID(inputPo.gamoa).setSdkVersion(inputPo.gamob).setDeviceID(inputPo.gamoc).setGameID(inputPo.gamod)
                    .setGameVersion(inputPo.gamoe).setAppToken(inputPo.gamom).setPlatform(inputPo.gamof)
                    .setPlatformVersion("").setDeviceBrand(inputPo.gamog).setDeviceModel(inputPo.gamoh)
                    .setMACAddress(inputPo.gamoi).setServerID(inputPo.gamon).setCharacterID(inputPo.gamoo)
                    .setNationalID(inputPo.gamoj).setExtraInfo(inputPo.gamor)
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    gamoe _return = new gamoe();
                    try {
                        MobileGateway.Empty_Response _response = _stub.openGameLog(_request);
                        _return.gamoa = _response.getReturnCode();
                    } catch (Exception e) {
                        _return.gamoa = -902;
                    }
                    callback.gamob(_return);
                }
            });
            _executor.shutdown();

        } catch (Exception e) {
            gamov _return = new gamov();
            _return.gamoa = -802;
            callback.gamoa(_return);
        }
    }

    public void forgotPassword(Object po, gamoan loginResult) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "FORGOT:-80";
        try {
            gamoa inData = (gamoa) po;

            MobileGateway.RecoveryPasswordRequest_Request _request = MobileGateway.RecoveryPasswordRequest_Request.newBuilder()
                    .setUserName(inData.gamob).setClientID(inData.gamog).setDeviceID(inData.gamoi)
                    .setGameID(inData.gamoj).setApkSignature(inData.gamol)
                    .setAppToken(inData.gamok).setNewPassword(inData.gamok())
                    .setChangeBy(inData.gamob()).setSignature(inData.gamod())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.RecoveryPasswordRequest_Response _response = _stub.recoveryPasswordRequest(_request);
                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "FORGOTRQSV:" + _response.getReturnCode();
                        if (_return.gamoa == 200) {
                            _return.gamoe = _response.getTransactionID();
                            _return.gamoj = _response.getOTP();
                            _return.gamoh = _response.getEmail();
                            _return.gamoi = _response.getPhoneNumber();
                            loginResult.gamob(_return);
                        }else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(FORGOTRQSV:" + _return.gamoa + ")";
                        loginResult.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            loginResult.gamoa(_return);
        }

    }

    public void recoveryPasswordSubmit(Object po, gamoan loginResult) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "FORGOT:-80";
        try {
            gamoa inData = (gamoa) po;
            MobileGateway.RecoveryPasswordSubmit_Request _request = MobileGateway.RecoveryPasswordSubmit_Request.newBuilder()
                    .setUserName(inData.gamob).setOTP(inData.gamot).setTransactionID(inData.gamop)
                    .setDeviceID(inData.gamoi).setClientID(inData.gamog).setSignature(inData.gamoe())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.Empty_Response _response = _stub.recoveryPasswordSubmit(_request);

                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "FORGOTSMSV:" + _response.getReturnCode();
                        if (_return.gamoa == 200) {
                            loginResult.gamob(_return);
                        }else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(FORGOTSMSV:" + _return.gamoa + ")";
                        loginResult.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();

        } catch (Exception ex) {
            loginResult.gamoa(_return);
        }

    }

    public void register(Object po, gamoan loginResult) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "REGISTER:-80";
        try {
            gamoa inData = (gamoa) po;

            MobileGateway.Register_Request _request = MobileGateway.Register_Request.newBuilder()
                    .setOpenIDPartner(inData.gamoa).setUserName(inData.gamob).setPassword(inData.gamok())
                    .setEmail(inData.gamoe)
                    .setClientID(inData.gamog).setDeviceID(inData.gamoi)
                    .setGameID(inData.gamoj).setAppToken(inData.gamok)
                    .setSdkSignature(inData.gamol).setAccountType(inData.gamom)
                    .setSecurityCode(inData.gamom())
                    .setAppToken(inData.gamon)
                    .setSignature(inData.gamon())
                    .build();
            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.Register_Response _response = _stub.register(_request);
                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "REGISTERSV:" + _response.getReturnCode();
                        if (_return.gamoa == 200) {
                            _return.gamoe = _response.getTransactionID();
                            _return.gamof = _response.getAccessToken();
                            loginResult.gamob(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(REGISTERSV:" + _return.gamoa + ")";
                        loginResult.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            _return.gamoc = ex.getMessage();
            loginResult.gamoa(_return);
        }
    }

    public void requestActive(Object po, gamoan loginResult) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "ACTIVE:-80";
        try {
            gamoa inData = (gamoa) po;

            MobileGateway.RequestActive_Request _request = MobileGateway.RequestActive_Request.newBuilder()
                    .setUserName(inData.gamob).setClientID(inData.gamog).setContentFlag(inData.gamoq)
                    .setAppToken(inData.gamok).setChangeBy(inData.gamob()).setEmail(inData.gamoe)
                    .setPhoneNumber(inData.gamof).setSignature(inData.gamoo())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.RequestActive_Response _response = _stub.requestActive(_request);
                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = ":" + _response.getReturnCode();
                        if (_return.gamoa == 200) {
                            _return.gamog = _response.getContentFlag();
                            _return.gamoh = _response.getEmail();
                            _return.gamoi = _response.getPhoneNumber();
                            _return.gamoe = _response.getTransactionID();
                            _return.gamoc = _response.getMsgCode();
                            loginResult.gamob(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(ACTIVERSV:" + _return.gamoa + ")";
                        loginResult.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();

        } catch (Exception ex) {
            loginResult.gamoa(_return);
        }
    }

    public void resendOtp(Object po, gamoan loginResult) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "SENDOTP:-80";
        try {
            gamoa inData = (gamoa) po;
            MobileGateway.ResendOTP_Request _request = MobileGateway.ResendOTP_Request.newBuilder()
                    .setUserName(inData.gamob).setClientID(inData.gamog).setTransactionID(inData.gamop)
                    .setGameID(inData.gamoj).setDeviceID(inData.gamoi)
                    .setContentFlag(inData.gamoq).setAppToken(inData.gamok)
                    .setChangeBy(inData.gamob()).setSignature(inData.gamop())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        MobileGateway.ResendOTP_Response _response = _stub.resendOTP(_request);
                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "SENDOTPSV:" + _response.getReturnCode();

                        if (_return.gamoa == 200) {
                            _return.gamog = _response.getContentFlag();
                            _return.gamoh = _response.getEmail();
                            _return.gamoi = _response.getPhoneNumber();
                            loginResult.gamob(_return);
                        } else {
                            throw new Exception("Đăng nhập thất bại");
                        }
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(SENDOTPSV:" + _return.gamoa + ")";
                        loginResult.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();

        } catch (Exception ex) {
            loginResult.gamoa(_return);
        }

    }

    public void iapInit(Context context, Object po, gamoan callback) {

        final gamor _return = new gamor();
        _return.gamoa(-99);
        _return.gamob("APPIAPINIT:-98");
        try {

            gamoz inData = (gamoz) po;
            MobileGateway.IAPInit_Request _request = MobileGateway.IAPInit_Request.newBuilder()
                    .setClientID(inData.clientID).setPartnerID(inData.partnerID)
                    .setUserName(inData.userName).setCustomerID(inData.customerId).setNationalID(inData.nationalId)
                    .setCharacterID(inData.roleId).setGameID(inData.gameId)
                    .setServerID(inData.serverId).setCurrencyUnit(inData.currencyUnit).setChannelID(inData.channelID)
                    .setPackageName(inData.packageName).setProductID(inData.productID).setProductName(inData.productName)
                    .setAmount(inData.amount).setPlatform(inData.platform).setExtraInfo(inData.extraInfo)
                    .setSignature(inData.gamoh()).setOrderID(inData.orderID).setAccessToken(inData.accessToken)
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
                        _return.gamoa(_response.getReturnCode());
                        _return.gamob("SVIAPINIT:" + _response.getReturnCode());
                        _return.gamoc(_response.getOrderID());
                        if (_response.getReturnCode() != 200) {
                            try {
                                JSONObject paramValue = new JSONObject();
                                paramValue.put("request", _request.toString());
                                paramValue.put("response", _response.toString() );

                                gamoy.gamob().gamoa(gamol.gamox, gamol.gamobg, paramValue.toString(), gamol.gamoal);
                                gamoi.gamoa(context).gamob(ErrCodeGroup.IAPInit, _response.getReturnCode(), _response.getMsgCode());

                            } catch(Exception e) {
                                gamoi.gamoa(context).gamob(ErrCodeGroup.IAPInit, 2, "");
                            }
                            // Reported above: the failure goes to the caller without a second report.
                            _return.gamoa(_response.getMsgCode() + "(SV" + _return.gamoa() + ")");
                            callback.gamoa(_return);
                        } else {
                            List<MobileGateway.grpcIAPInit> list = _response.getInitDataList();
                            if(_response.getOrderID().isEmpty() && (list == null || list.size() <= 0)) {
                                throw new Exception("InitData is empty");
                            } else {
                                ArrayList<gamor.gamoa> models = new ArrayList<gamor.gamoa>();
                                for (MobileGateway.grpcIAPInit obj : list) {
                                    gamor.gamoa iapInitModel = new gamor.gamoa();
                                    iapInitModel.gamob = obj.getA();
                                    iapInitModel.gamoc = obj.getB();
                                    iapInitModel.gamod = obj.getH();
                                    iapInitModel.gamoe = obj.getM();
                                    iapInitModel.gamof = obj.getS();
                                    iapInitModel.gamog = obj.getT();
                                    iapInitModel.gamoa = obj.getTransactionID();
                                    _return.gamoe.add(iapInitModel);
                                }
                            }
                            callback.gamob(_return);
                        }
                    } catch (Exception e) {
                        _return.gamoa(e.getMessage() + "(SV" + _return.gamoa() + ")");
                        callback.gamoa(_return);
                        gamoi.gamoa(context).gamob(ErrCodeGroup.IAPInit, 2, "");
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            ex.getMessage();
            ex.toString();
            _return.gamoa(ex.getMessage());
            callback.gamoa(_return);
        }
    }

    public void deleteAccount(Object po, gamoan callback) {

        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "DELETE:-80";
        try {
            gamoa inData = (gamoa) po;
            MobileGateway.DeleteAccount_Request _request = MobileGateway.DeleteAccount_Request.newBuilder()
                    .setUserName(inData.gamob).setClientID(inData.gamog)
                    .setAccessToken(inData.gamos).setSignature(inData.gamoc())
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
                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "DELETESV:" + _response.getReturnCode();

                        if (_return.gamoa == 200) {
                            _return.gamoc = _response.getMsgCode();
                            callback.gamob(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(DELETESV:" + _return.gamoa + ")";
                        callback.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            callback.gamoa(_return);
        }
    }

    public void activeAccount(Object po, gamoan callback) {
        final gamob _return = new gamob();
        _return.gamoa = -80;
        _return.gamob = "ACTIVE:-80";
        try {
            gamoa inData = (gamoa) po;
            MobileGateway.ActiveAccount_Request _request = MobileGateway.ActiveAccount_Request.newBuilder()
                    .setUserName(inData.gamob).setClientID(inData.gamog).setDeviceID(inData.gamoi)
                    .setGameID(inData.gamoj).setActiveCode(inData.gamoo).setTransactionID(inData.gamop)
                    .setSignature(inData.gamoa())
                    .build();

            final syroTorGrpc.syroTorBlockingStub _stub = syroTorGrpc.newBlockingStub(channel);
            final ExecutorService _executor = Executors.newSingleThreadExecutor();

            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobileGateway.ActiveAccount_Response _response = _stub.activeAccount(_request);
                        _return.gamoa = _response.getReturnCode();
                        _return.gamob = "ACTIVESV:" + _response.getReturnCode();

                        if (_return.gamoa == 200) {
                            _return.gamof = _response.getAccessToken();
                            callback.gamob(_return);
                        } else {
                            throw new Exception("Lỗi");
                        }
                    } catch (Exception e) {
                        _return.gamoc = e.getMessage() + "(ACTIVESV:" + _return.gamoa + ")";
                        callback.gamoa(_return);
                    }
                }
            });
            _executor.shutdown();
        } catch (Exception ex) {
            callback.gamoa(_return);
        }
    }

    public void gamoa(String clientID, String activeKey, String data) {
        gamoa(clientID, activeKey, data, "");
    }

    public void gamoa(String clientID, String activeKey, String data, String username) {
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
