/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * SmsCode: one verification code "sent" by MOBILECODESEND. There is no SMS gateway: the code goes to
 * the server log, and tests read it with BackendServer.lastSmsCode(phone).
 */
package server;

public class SmsCode {
    public final String phone;
    public final String code;
    public final String scene;
    public final long sentAt;
    public boolean used;

    public SmsCode(String phone, String code, String scene, long sentAt) {
        this.phone = phone;
        this.code = code;
        this.scene = scene;
        this.sentAt = sentAt;
    }
}
