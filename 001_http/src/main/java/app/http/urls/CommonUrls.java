package app.http.urls;

// the message gateway that documents are shared through
public interface CommonUrls {

    public String MSG_GATEWAY = "https://msg-gateway.example/msg";
    public String MSG_UPLOAD = MSG_GATEWAY + "/upload";
    public String MSG_SEND = MSG_GATEWAY + "/send";
    public String MSG_EMAIL = MSG_GATEWAY + "/email";

}
