/*
 * Backend replacement: stands in for the app's server (the web pages it serves under
 * BaseContent.baseUrl), which cannot be had here. Part of the in-process server in stubs/server.
 *
 * PagesArea: the pages the app opens in its web views: the agreements (api/Agreement/user|privacy|
 * vip|company/v1, and html/useragreement.html) and the media preview pages
 * (wap/preview/previewvideo.html?videourl=&playimage=, wap/preview/previewaudio.html?audiourl=).
 * The agreement texts are short placeholders written here.
 */
package server;

public class PagesArea implements Area {

    @Override
    public void register(Router r) {
        r.route("/api/Agreement/user/v1", req -> page("用户协议",                                    // USERAGREEMENT
                "欢迎使用本应用。注册或登录即表示您同意本协议。",
                "请遵守法律法规，文明交友，不得发布违法、虚假或侵犯他人权益的内容。",
                "我们可能根据服务调整更新本协议，更新后将在应用内公布。"));
        r.route("html/useragreement.html", req -> page("用户协议",
                "欢迎使用本应用。登录即表示您同意本协议。",
                "请妥善保管账号与密码，不得将账号转借他人使用。"));
        r.route("/api/Agreement/privacy/v1", req -> page("隐私协议",                                 // PRIVACYAGREEMENT
                "我们仅在提供服务所必需的范围内收集您的手机号、位置与资料信息。",
                "未经您同意，我们不会向第三方提供您的个人信息。",
                "您可以在设置中查看、修改或注销您的账号。"));
        r.route("api/Agreement/vip/v1", req -> page("会员服务协议",                                   // MEMBERAGREEMENT
                "会员权益自支付成功之时起生效，有效期以开通页面所示为准。",
                "虚拟商品一经开通不支持退款。"));
        r.route("api/Agreement/company/v1", req -> page("企业版隐私协议",                              // COMPANY
                "企业认证资料仅用于核实企业身份，不会用于其他用途。"));
        r.route("wap/preview/previewvideo.html", this::videoPage);
        r.route("wap/preview/previewaudio.html", this::audioPage);
    }

    private static Reply page(String title, String... paragraphs) {
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<title>").append(esc(title)).append("</title></head><body>")
                .append("<h2>").append(esc(title)).append("</h2>");
        for (String p : paragraphs) {
            sb.append("<p>").append(esc(p)).append("</p>");
        }
        sb.append("</body></html>");
        return Reply.html(sb.toString());
    }

    private Object videoPage(Request req) {
        String src = req.str("videourl", "");
        String poster = req.str("playimage", "");
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>视频预览</title></head><body>"
                + "<video id=\"player\" controls width=\"100%\" src=\"" + esc(src) + "\""
                + (poster.isEmpty() ? "" : " poster=\"" + esc(poster) + "\"") + "></video></body></html>");
    }

    private Object audioPage(Request req) {
        String src = req.str("audiourl", "");
        String poster = req.str("playimage", "");
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>音频预览</title></head><body>"
                + (poster.isEmpty() ? "" : "<img width=\"100%\" src=\"" + esc(poster) + "\">")
                + "<audio id=\"player\" controls src=\"" + esc(src) + "\"></audio></body></html>");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
