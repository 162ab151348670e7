/*
 * Stand-in for the syroTor account and payment gateway: a gRPC server on 127.0.0.1 that keeps
 * accounts, sessions and orders in memory and answers each call from its request. It knows one
 * game client (client ID and secret); request signatures are MD5(user name + client secret) and
 * passwords arrive as MD5 hex, as the SDK sends them. Every call is kept in {@link #received}.
 * Payments: products at their prices, a wallet per user and the orders IAPInit opens.
 * One-time codes (password recovery, e-mail activation) are "mailed": kept in {@link #mails}, where
 * the user reads them as from an e-mail.
 */
package stubs.gateway;

import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import syroTor.MobileGateway;
import syroTor.syroTorGrpc;

public class GatewayServer extends syroTorGrpc.syroTorImplBase {
    public static final Metadata.Key<String> DEVICE_INFO = Metadata.Key.of("device-info", Metadata.ASCII_STRING_MARSHALLER);

    /**
     * One account: password as MD5 hex (none for a partner's account), e-mail, customer ID, the
     * OpenID partner it was registered with ("" for none) and the scopes still to satisfy.
     */
    public static class Account {
        public final String userName, customerId;
        public String passwordHash, email, openIdPartner = "";
        public final List<String> scopes = new ArrayList<>();

        Account(String userName, String passwordHash, String email, String customerId) {
            this.userName = userName;
            this.passwordHash = passwordHash;
            this.email = email;
            this.customerId = customerId;
        }
    }

    /** One order: its user, price, the transaction ID of its wallet option and whether it is finalized. */
    public static class Order {
        public final String userName, walletTransaction;
        public final double price;
        public boolean finalized;

        Order(String userName, String walletTransaction, double price) {
            this.userName = userName;
            this.walletTransaction = walletTransaction;
            this.price = price;
        }
    }

    public final String clientId, clientSecret, gameId = "g-" + UUID.randomUUID().toString().substring(0, 8);
    public final Map<String, Account> accounts = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, String> sessions = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Each call: "<Rpc> <request fields>", and the device info header it came with. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    public final List<String> deviceInfos = Collections.synchronizedList(new ArrayList<>());
    public boolean facebookAllow = true;
    public final Map<String, Double> prices = new TreeMap<>(Map.of("gem.small", 20000.0, "gem.large", 100000.0));
    /** Wallet balance per user name; a user not listed has 50000. */
    public final Map<String, Double> wallets = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Order> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Each code mailed: "to <e-mail>: code <code>". */
    public final List<String> mails = Collections.synchronizedList(new ArrayList<>());
    /** Open one-time code transactions by transaction ID. */
    final Map<String, Otp> otps = Collections.synchronizedMap(new HashMap<>());
    private final Random random = new Random();
    private Server server;

    public GatewayServer(String clientId) {
        this.clientId = clientId;
        this.clientSecret = "secret-" + clientId;
    }

    public GatewayServer start() throws Exception {
        ServerInterceptor headers = new ServerInterceptor() {
            @Override
            public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata metadata, ServerCallHandler<Q, R> next) {
                deviceInfos.add(String.valueOf(metadata.get(DEVICE_INFO)));
                return next.startCall(call, metadata);
            }
        };
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0))
                .addService(ServerInterceptors.intercept(this, headers)).build().start();
        return this;
    }

    public int port() {
        return server.getPort();
    }

    public void stop() {
        server.shutdownNow();
    }

    public Account addAccount(String userName, String password, String email) {
        return add(userName, md5(password), email);
    }

    private Account add(String userName, String passwordHash, String email) {
        Account account = new Account(userName, passwordHash, email, String.valueOf(100001 + accounts.size()));
        accounts.put(userName, account);
        return account;
    }

    /** The received calls of one RPC. */
    public List<String> calls(String rpc) {
        List<String> calls = new ArrayList<>();
        synchronized (received) {
            for (String call : received) if (call.startsWith(rpc + " ")) calls.add(call);
        }
        return calls;
    }

    static String md5(String value) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256(String value) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(value.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void keep(String rpc, Object request) {
        received.add(rpc + " " + request.toString().replaceAll("# [^\\n]*\\n", "").replace('\n', ' ').trim());
    }

    private boolean signed(String userName, String signature) {
        return md5(userName + clientSecret).equals(signature);
    }

    /** The account a session token belongs to, or null. */
    private Account session(String token) {
        String userName = token == null ? null : sessions.get(token);
        return userName == null ? null : accounts.get(userName);
    }

    private static <T> void answer(StreamObserver<T> observer, T response) {
        observer.onNext(response);
        observer.onCompleted();
    }

    private static MobileGateway.Empty_Response empty(int code, String msg) {
        return MobileGateway.Empty_Response.newBuilder().setReturnCode(code).setMsgCode(msg).build();
    }

    @Override
    public void sdkInit(MobileGateway.SdkInit_Request request, StreamObserver<MobileGateway.SdkInit_Response> observer) {
        keep("SdkInit", request);
        if (!clientId.equals(request.getClientID())) {
            answer(observer, MobileGateway.SdkInit_Response.newBuilder().setReturnCode(201).setMsgCode("unknown client").build());
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("game_id", gameId).put("client_secret", clientSecret).put("sdk_language", "vi")
                    .put("product_ids", prices.isEmpty() ? null : String.join(";", prices.keySet())).put("currencyunit", "VND").put("partner_id", "p-" + clientId)
                    .put("facebookAllow", facebookAllow ? "1" : "0").put("environment", "sandbox")
                    .put("termpage", "https://127.0.0.1/terms").put("policypage", "https://127.0.0.1/policy");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        answer(observer, MobileGateway.SdkInit_Response.newBuilder().setReturnCode(200).setInitData(data.toString()).build());
    }

    @Override
    public void installGameLog(MobileGateway.InstallGameLog_Request request, StreamObserver<MobileGateway.Empty_Response> observer) {
        keep("InstallGameLog", request);
        answer(observer, empty(200, ""));
    }

    @Override
    public void openGameLog(MobileGateway.OpenGameLog_Request request, StreamObserver<MobileGateway.Empty_Response> observer) {
        keep("OpenGameLog", request);
        answer(observer, empty(200, ""));
    }

    @Override
    public void catchLogSDK(MobileGateway.CatchLogSDK_Request request, StreamObserver<MobileGateway.Empty_Response> observer) {
        keep("CatchLogSDK", request);
        answer(observer, empty(200, ""));
    }

    /**
     * 201 unknown account, 202 wrong password, 205 bad signature; else a new session token. With a
     * partner's token as SecurityCode it logs in an account of an OpenID partner (the stand-in
     * cannot ask the partner about the token).
     */
    @Override
    public void login(MobileGateway.Login_Request request, StreamObserver<MobileGateway.Login_Response> observer) {
        keep("Login", request);
        Account account = accounts.get(request.getUserName());
        int code = !signed(request.getUserName(), request.getSignature()) ? 205
                : account == null ? 201 : !request.getSecurityCode().isEmpty() ? (account.openIdPartner.isEmpty() ? 202 : 200)
                : !request.getPassword().equals(account.passwordHash) ? 202 : 200;
        MobileGateway.Login_Response.Builder response = MobileGateway.Login_Response.newBuilder().setReturnCode(code);
        if (code == 200) {
            String token = UUID.randomUUID().toString();
            sessions.put(token, account.userName);
            response.setAccessToken(token);
        }
        answer(observer, response.build());
    }

    /** A mailed code and what it confirms: a new password (passwordHash) or an e-mail (passwordHash null). */
    static class Otp {
        final String userName, email, passwordHash, code;
        int resends;

        Otp(String userName, String email, String passwordHash, String code) {
            this.userName = userName;
            this.email = email;
            this.passwordHash = passwordHash;
            this.code = code;
        }
    }

    /** Opens a transaction with a new code and mails the code; returns the transaction ID. */
    private String mail(String userName, String email, String passwordHash) {
        String id = UUID.randomUUID().toString(), code = String.format("%06d", random.nextInt(1000000));
        otps.put(id, new Otp(userName, email, passwordHash, code));
        mails.add("to " + email + ": code " + code);
        return id;
    }

    /** Whether another account has this e-mail. */
    private boolean taken(String email, String userName) {
        synchronized (accounts) {
            return accounts.values().stream().anyMatch(a -> !a.userName.equals(userName) && email.equalsIgnoreCase(a.email));
        }
    }

    /** 201 unknown account, 202 account without e-mail; else the new password waits for the mailed code. */
    @Override
    public void recoveryPasswordRequest(MobileGateway.RecoveryPasswordRequest_Request request, StreamObserver<MobileGateway.RecoveryPasswordRequest_Response> observer) {
        keep("RecoveryPasswordRequest", request);
        Account account = accounts.get(request.getUserName());
        int code = !signed(request.getUserName(), request.getSignature()) ? 205 : account == null ? 201 : account.email.isEmpty() ? 202 : 200;
        MobileGateway.RecoveryPasswordRequest_Response.Builder response = MobileGateway.RecoveryPasswordRequest_Response.newBuilder().setReturnCode(code);
        if (code == 200)
            response.setTransactionID(mail(account.userName, account.email, request.getNewPassword())).setEmail(account.email);
        answer(observer, response.build());
    }

    /** 201 wrong code, 202 no such recovery; else the account takes the new password. */
    @Override
    public void recoveryPasswordSubmit(MobileGateway.RecoveryPasswordSubmit_Request request, StreamObserver<MobileGateway.Empty_Response> observer) {
        keep("RecoveryPasswordSubmit", request);
        Otp otp = otps.get(request.getTransactionID());
        int code = !signed(request.getUserName(), request.getSignature()) ? 205
                : otp == null || otp.passwordHash == null || !otp.userName.equals(request.getUserName()) ? 202
                : !otp.code.equals(request.getOTP()) ? 201 : 200;
        if (code == 200) {
            accounts.get(otp.userName).passwordHash = otp.passwordHash;
            otps.remove(request.getTransactionID());
        }
        answer(observer, empty(code, ""));
    }

    /**
     * 201 account exists, 202 e-mail used; else a new account (no token). Its e-mail waits for
     * activation, unless the account is an OpenID partner's.
     */
    @Override
    public void register(MobileGateway.Register_Request request, StreamObserver<MobileGateway.Register_Response> observer) {
        keep("Register", request);
        String userName = request.getUserName(), email = request.getEmail();
        int code = !signed(userName, request.getSignature()) ? 205 : accounts.containsKey(userName) ? 201
                : !email.isEmpty() && taken(email, userName) ? 202 : 200;
        String partner = request.getOpenIDPartner();
        if (code == 200) {
            Account account = add(userName, partner.isEmpty() ? request.getPassword() : null, email);
            account.openIdPartner = partner;
            if (partner.isEmpty()) account.scopes.add("validation.email:req");
        }
        answer(observer, MobileGateway.Register_Response.newBuilder().setReturnCode(code).build());
    }

    /** 201 unknown account, 202 invalid e-mail, 203 e-mail used; else a code is mailed to the e-mail. */
    @Override
    public void requestActive(MobileGateway.RequestActive_Request request, StreamObserver<MobileGateway.RequestActive_Response> observer) {
        keep("RequestActive", request);
        String userName = request.getUserName(), email = request.getEmail();
        int code = !signed(userName, request.getSignature()) ? 205 : !accounts.containsKey(userName) ? 201
                : !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? 202 : taken(email, userName) ? 203 : 200;
        MobileGateway.RequestActive_Response.Builder response = MobileGateway.RequestActive_Response.newBuilder().setReturnCode(code);
        if (code == 200) response.setTransactionID(mail(userName, email, null)).setEmail(email);
        answer(observer, response.build());
    }

    /** 201 unknown account, 202 wrong code, 203 no such activation; else the e-mail is verified and a session opens. */
    @Override
    public void activeAccount(MobileGateway.ActiveAccount_Request request, StreamObserver<MobileGateway.ActiveAccount_Response> observer) {
        keep("ActiveAccount", request);
        Otp otp = otps.get(request.getTransactionID());
        Account account = accounts.get(request.getUserName());
        int code = !signed(request.getUserName(), request.getSignature()) ? 205
                : otp == null || otp.passwordHash != null || !otp.userName.equals(request.getUserName()) ? 203
                : account == null ? 201 : !otp.code.equals(request.getActiveCode()) ? 202 : 200;
        MobileGateway.ActiveAccount_Response.Builder response = MobileGateway.ActiveAccount_Response.newBuilder().setReturnCode(code);
        if (code == 200) {
            otps.remove(request.getTransactionID());
            account.email = otp.email;
            account.scopes.remove("validation.email:req");
            String token = UUID.randomUUID().toString();
            sessions.put(token, account.userName);
            response.setAccessToken(token);
        }
        answer(observer, response.build());
    }

    /** 201 after three resends, 202 no such transaction; else the code is mailed again. */
    @Override
    public void resendOTP(MobileGateway.ResendOTP_Request request, StreamObserver<MobileGateway.ResendOTP_Response> observer) {
        keep("ResendOTP", request);
        Otp otp = otps.get(request.getTransactionID());
        int code = !signed(request.getUserName(), request.getSignature()) ? 205
                : otp == null || !otp.userName.equals(request.getUserName()) ? 202 : ++otp.resends > 3 ? 201 : 200;
        MobileGateway.ResendOTP_Response.Builder response = MobileGateway.ResendOTP_Response.newBuilder().setReturnCode(code);
        if (code == 200) {
            mails.add("to " + otp.email + ": code " + otp.code);
            response.setEmail(otp.email);
        }
        answer(observer, response.build());
    }

    /** A session token of this user is swapped for a new one, with the account's scopes. */
    @Override
    public void loginByAccessToken(MobileGateway.LoginByAccessToken_Request request, StreamObserver<MobileGateway.LoginByAccessToken_Response> observer) {
        keep("LoginByAccessToken", request);
        Account account = session(request.getAccessToken());
        MobileGateway.LoginByAccessToken_Response.Builder response = MobileGateway.LoginByAccessToken_Response.newBuilder();
        if (account == null || !account.userName.equals(request.getUserName())) {
            answer(observer, response.setReturnCode(201).build());
            return;
        }
        String token = UUID.randomUUID().toString();
        sessions.remove(request.getAccessToken());
        sessions.put(token, account.userName);
        answer(observer, response.setReturnCode(200).setRefreshAccessToken(token).setScope(new JSONArray(account.scopes).toString()).build());
    }

    @Override
    public void getProfile(MobileGateway.GetProfile_Request request, StreamObserver<MobileGateway.GetProfile_Response> observer) {
        keep("GetProfile", request);
        Account account = session(request.getAccessToken());
        if (account == null) {
            answer(observer, MobileGateway.GetProfile_Response.newBuilder().setReturnCode(201).build());
            return;
        }
        answer(observer, MobileGateway.GetProfile_Response.newBuilder().setReturnCode(200).setUserName(account.userName)
                .setCustomerId(account.customerId).setStatus(1).setEmail(account.email)
                .setEmailStatus(account.scopes.contains("validation.email:req") ? 0 : 1).build());
    }

    /** Revokes the session; 201 when the token is not a session. */
    @Override
    public void logout(MobileGateway.Logout_Request request, StreamObserver<MobileGateway.Empty_Response> observer) {
        keep("Logout", request);
        answer(observer, empty(sessions.remove(request.getAccessToken()) == null ? 201 : 200, ""));
    }

    public double wallet(String userName) {
        return wallets.getOrDefault(userName, 50000.0);
    }

    /**
     * 203 not a session of this user, 204 signature (SHA-256 of user|game|product|character|amount|secret)
     * wrong, 201 unknown product, 202 amount not the product's price; else a new order with one
     * wallet option: price A, balance B, S 1 when the balance covers the price, else 0 with message T.
     */
    @Override
    public void iAPInit(MobileGateway.IAPInit_Request request, StreamObserver<MobileGateway.IAPInit_Response> observer) {
        keep("IAPInit", request);
        Account account = session(request.getAccessToken());
        Double price = prices.get(request.getProductID());
        String signature = sha256(String.join("|", request.getUserName(), request.getGameID(), request.getProductID(),
                request.getCharacterID(), request.getAmount(), clientSecret));
        int code = account == null || !account.userName.equals(request.getUserName()) ? 203
                : !signature.equals(request.getSignature()) ? 204 : price == null ? 201
                : !request.getAmount().matches("[0-9.]+") || Double.parseDouble(request.getAmount()) != price ? 202 : 200;
        MobileGateway.IAPInit_Response.Builder response = MobileGateway.IAPInit_Response.newBuilder().setReturnCode(code);
        if (code == 200) {
            String orderId;
            synchronized (orders) {
                orderId = "ord-" + (orders.size() + 1);
                orders.put(orderId, new Order(account.userName, "w-" + orderId, price));
            }
            double balance = wallet(account.userName);
            response.setOrderID(orderId).addInitData(MobileGateway.grpcIAPInit.newBuilder().setTransactionID("w-" + orderId)
                    .setA(price).setB(balance).setS(balance >= price ? 1 : 0)
                    .setT(balance >= price ? "" : String.format("Wallet balance %.0f is below the price %.0f", balance, price)));
        }
        answer(observer, response.build());
    }

    /**
     * The order's wallet transaction ID pays from the wallet (203 when it is too low); any other
     * is the store's purchase, paid when the result code is 0 with an order token (else 204).
     * 201 no such order of this user, 202 already finalized.
     */
    @Override
    public void finalizeIAP(MobileGateway.FinalizeIAP_Request request, StreamObserver<MobileGateway.Empty_Response> observer) {
        keep("FinalizeIAP", request);
        int code;
        synchronized (orders) {
            Order order = orders.get(request.getOrderID());
            boolean wallet = order != null && order.walletTransaction.equals(request.getTransactionID());
            code = order == null || !order.userName.equals(request.getUserName()) ? 201 : order.finalized ? 202
                    : wallet ? (wallet(order.userName) < order.price ? 203 : 200)
                    : request.getResultCode() != 0 || request.getOrderToken().isEmpty() ? 204 : 200;
            if (code == 200) {
                order.finalized = true;
                if (wallet) wallets.put(order.userName, wallet(order.userName) - order.price);
            }
        }
        answer(observer, empty(code, ""));
    }
}
