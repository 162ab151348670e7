/*
 * Base for a single gRPC call per instance. The constructor builds a channel to SdkConfig.host and
 * SdkConfig.port and starts the request at once. startRequest checks the network, may show a
 * progress dialog, and then executes a RequestTask whose doInBackground runs callStub. callStub
 * picks the blocking stub method from requestMethod and casts request to that method's type.
 * onPostExecute may close the dialog, then passes the result to the subclass's onResult and shuts
 * the channel down.
 */
package gamo.obf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;

import com.game.nsdk.network.RequestMethod;
import com.game.nsdk.utils.GameUtils;
import com.game.nsdk.utils.err.ErrCodeGroup;

import syroTor.MobileGateway;
import syroTor.syroTorGrpc;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

public abstract class BaseRequest {
    private ProgressDialog progressDialog;
    private RequestMethod requestMethod;
    private Context context;
    /**
     * Built in the constructor and shut down either on the no-network path or after onResult.
     */
    private ManagedChannel channel;
    /**
     * hasLoading shows the dialog before the call and hasCloseLoading closes it afterwards; if the
     * first is true and the second false, the dialog stays up after onResult.
     */
    private boolean hasLoading;
    private boolean hasCloseLoading;
    /**
     * Must be the MobileGateway request type that matches requestMethod, or the cast in callStub
     * throws.
     */
    private Object request;
    private String deviceInfo;

    /**
     * startRequest runs before any subclass constructor body. The no-network path and showProgress
     * therefore happen before the subclass fields are set.
     */
    public BaseRequest(Context context, Object request, RequestMethod requestMethod, boolean hasLoading, boolean hasCloseLoading) {
        this.context = context;
        this.request = request;
        this.requestMethod = requestMethod;
        this.hasLoading = hasLoading;
        this.hasCloseLoading = hasCloseLoading;
        // Read once here and attached to the call by DeviceInfoInterceptor.
        deviceInfo = GameUtils.getDeviceInfo(context);

        // SdkConfig.plaintext picks a plaintext channel; otherwise TLS is used.
        if (SdkConfig.plaintext) {
            channel = ManagedChannelBuilder.forAddress(SdkConfig.host, SdkConfig.port)
                    .usePlaintext()
                    .build();
        } else {
            channel = ManagedChannelBuilder.forAddress(SdkConfig.host, SdkConfig.port)
                    .useTransportSecurity()
                    .build();
        }

        startRequest();
    }

    private Object callStub() {
        // A new stub is made for each call, with the header interceptor and a deadline of
        // SdkConfig.deadlineSeconds seconds counted from here.
        syroTorGrpc.syroTorBlockingStub stub = syroTorGrpc.newBlockingStub(channel)
                .withInterceptors(new DeviceInfoInterceptor(deviceInfo))
                .withDeadlineAfter(SdkConfig.deadlineSeconds, TimeUnit.SECONDS);

        // Example: requestMethod Login with a Login_Request runs stub.login. A mismatched request
        // throws ClassCastException, which doInBackground turns into a String.
        switch (requestMethod) {
            case InstallGameLog:
                return stub.installGameLog((MobileGateway.InstallGameLog_Request) request);
            case OpenGameLog:
                return stub.openGameLog((MobileGateway.OpenGameLog_Request) request);
            case Login:
                return stub.login((MobileGateway.Login_Request) request);
            case Register:
                return stub.register((MobileGateway.Register_Request) request);
            case LinkAccount:
                return stub.linkAccount((MobileGateway.LinkAccount_Request) request);
            case RequestActive:
                return stub.requestActive((MobileGateway.RequestActive_Request) request);
            case ActiveAccount:
                return stub.activeAccount((MobileGateway.ActiveAccount_Request) request);
            case Logout:
                return stub.logout((MobileGateway.Logout_Request) request);
            case RecoveryPasswordRequest:
                return stub.recoveryPasswordRequest((MobileGateway.RecoveryPasswordRequest_Request) request);
            case RecoveryPasswordSubmit:
                return stub.recoveryPasswordSubmit((MobileGateway.RecoveryPasswordSubmit_Request) request);
            case IAPInit:
                return stub.iAPInit((MobileGateway.IAPInit_Request) request);
            case FinalizeIAP:
                return stub.finalizeIAP((MobileGateway.FinalizeIAP_Request) request);
            case GetProfile:
                return stub.getProfile((MobileGateway.GetProfile_Request) request);
            case LoginByAccessToken:
                return stub.loginByAccessToken((MobileGateway.LoginByAccessToken_Request) request);
            case SdkInit:
                return stub.sdkInit((MobileGateway.SdkInit_Request) request);
            case ResendOTP:
                return stub.resendOTP((MobileGateway.ResendOTP_Request) request);

        }
        // Reached for any RequestMethod value not listed above, so onResult gets null.
        return null;
    }

    public abstract void onError();

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public abstract void onResult(Object result);

    /**
     * Called only from the constructor.
     */
    private void startRequest() {
        // With no network, error code 5 of the Common group is reported and the channel is shut
        // down unused. Neither onResult nor onError is called.
        if (!GameUtils.isNetworkAvailable(context)) {
            ErrorMessageBuilder.getInstance(context).showError(ErrCodeGroup.Common, 5, "");
            channel.shutdown();
            return;
        }

        if (hasLoading) {
            showProgress();
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new RequestTask(context).execute();
            }
        };
        // start a new thread to process job
        new Thread(runnable).start();
    }

    /**
     * Touches outside are ignored and the back key's release is consumed, so the user cannot
     * cancel the dialog while the call runs.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIcon(0);
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
        progressDialog.show();
    }

    /**
     * Runs callStub off the calling thread and delivers its result; the constructor argument is
     * not stored.
     */
    public class RequestTask extends AsyncTask<String, Void, Object> {
        private RequestTask(Context activity) {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(String... strings) {
            // Any exception becomes a String result that holds its stack trace. onResult can
            // therefore get the response, null, or a String, and must check the type.
            try {
                return callStub();
            } catch (Exception ex) {
                return String.format("Failed... : %n%s", new Object[]{new StringWriter() {
                    {
                        ex.printStackTrace(new PrintWriter(this));
                    }
                }});
            }
        }

        @Override
        public void onPostExecute(final Object result) {
            // Closed before onResult, so the subclass finds the dialog already gone when it
            // handles the result.
            if (hasCloseLoading) dismissProgress();
            onResult(result);

            try {
                // Shut down after onResult returns, waiting at most one second for the channel to
                // finish. An interrupt restores the thread's interrupt flag instead of failing.
                channel.shutdown().awaitTermination(1, TimeUnit.SECONDS);
            } catch (InterruptedException e ) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
