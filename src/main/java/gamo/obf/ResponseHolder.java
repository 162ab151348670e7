package gamo.obf;

public class ResponseHolder {
    // Public fields
    public boolean finished = false;
    public int code;
    public String message;
    public String payload;
    public String orderId;
    public String gameId;
    public String userId;
    public String url;
    public String title;
    public String token;
    
    // Listener reference
    public gamoab listener;
}
