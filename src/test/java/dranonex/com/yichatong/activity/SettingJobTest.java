/*
 * Tests the settings screen: the version check and APK download, the privacy page, cache clearing,
 * log-out, and the crash-log mail. For the mail, a one-connection SMTP server listens on a
 * loopback port. The two shadows named in @Config send the mail client's connect to that port and
 * replace its TLS step with a plain STARTTLS command. The server thread appends every line it
 * receives to sSmtp, which the test reads afterwards. The test object is registered on EventBus
 * only around the log-out tap, so that onEvent collects the posted messages into mPosted.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.db.DataBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.net.SocketClient;
import org.apache.commons.net.smtp.SMTPReply;
import org.apache.commons.net.smtp.SMTPSClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings. The crash-log mail goes to an outside server; here its connection is turned to a plain fake SMTP
 * server on loopback (the shadows below), which answers the whole conversation, STARTTLS included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.apache.commons.net",
        shadows = {SettingJobTest.ShadowSocketClient.class, SettingJobTest.ShadowSMTPSClient.class})
public class SettingJobTest extends JobTest {

    // Written by the server thread, by the shadowed connect and by the test thread, hence
    // synchronized. Entry 0 is the host:port the client asked for; after it comes every line the
    // client sent, in order, or the text of an IOException.
    private static final List<String> sSmtp = Collections.synchronizedList(new ArrayList<String>());
    // The port the system picked when the server bound port 0. It is static so the shadow classes,
    // which hold no reference to the test, can read it.
    private static int sSmtpPort;
    // Messages posted on EventBus while this test object is registered, in posting order.
    private final List<String> mPosted = new ArrayList<>();

    @Test
    public void versionCheckDownloadsAndInstallsTheNewApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen opens, as the download writes to the external Download
        // directory checked at the end.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final SettingActivity setting = setting();
        // The screen shows the installed version, 1.0; the server reports 1.1 below.
        assertEquals("1.0", text(setting, R.id.version_size));

        setting.findViewById(R.id.pa_rl_check).performClick();
        waitFor("the new version", new Condition() {
            @Override
            public boolean met() {
                return "发现新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Lets the tasks due in the next two seconds run, so the upgrade dialog is showing by the
        // time getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals("最新版本：1.1", ((TextView) upgrade.findViewById(R.id.dialog_version)).getText().toString());
        upgrade.findViewById(R.id.dialog_btn_sure).performClick();
        // Confirming the upgrade first sends the user to the unknown-sources settings page, seen
        // here as the next started activity.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(setting).getNextStartedActivity().getAction());

        // the system's download manager fetches the file from the server and tells the app
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download was queued. Its URI is fetched directly, and the body starts with
        // "PK", the zip signature every APK carries.
        assertEquals(1, downloads.getRequestCount());
        assertTrue(fetch(shadowOf(downloads.getRequest(0)).getUri().toString()).startsWith("PK"));
        // The completion broadcast the system would send is sent here with download id 0; idling
        // the main looper then delivers it to the app.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent reaches the Download folder through the app's file provider, so the
        // APK is given as a content URI, not a file path.
        assertEquals("content://dranonex.com.yichatong.provider/external_files/Download/yichatong.apk", install.getDataString());
    }

    @Test
    public void privacyPageClearCacheAndLogOut() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // A 2048-byte file in the external cache gives the size line a known value: 2048 / 1024 =
        // 2.00K.
        File cached = new File(app.getExternalCacheDir(), "glide.bin");
        OutputStream out = new FileOutputStream(cached);
        out.write(new byte[2048]);
        out.close();
        // The file is written before the screen opens, and the screen already shows 2.00K when it
        // is checked below.
        SettingActivity setting = setting();

        setting.findViewById(R.id.pa_rl_yinsi).performClick();
        Intent privacy = next(setting, WebViewActivity.class);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        // The privacy URL is the web view's last loaded URL; fetching it checks that the server
        // answers with the agreement text.
        String url = shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl();
        assertTrue(url.startsWith(AppConfig.BASE_URL));
        assertTrue(fetch(url).contains("隐私协议"));

        assertEquals("2.00K", text(setting, R.id.cache_size));
        setting.findViewById(R.id.cache_size_layout).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the size reads 0.0B and the file is gone, so a second tap on the empty
        // cache gets a different toast.
        assertEquals("0.0B", text(setting, R.id.cache_size));
        assertFalse(cached.exists());
        // Runs the tasks the first clear posted before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.cache_size_layout).performClick();
        assertEquals("没有什么可以清理的了", ShadowToast.getTextOfLatestToast());

        // Registering lets onEvent collect posts. Unregistering in finally takes this object off
        // the default bus even when an assertion fails, so later tests don't feed it.
        EventBus.getDefault().register(this);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            setting.findViewById(R.id.btn_exit).performClick();
            AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确定退出吗?", shadowOf(sure).getMessage().toString());
            sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one event, "exitSystem", was posted during the log-out.
        assertEquals("[exitSystem]", mPosted.toString());
        Intent toLogin = next(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        // Log-out stops push, empties the stored user id, turns auto-login off and sets the
        // first-run flag; the login screen then opens with the save box unchecked.
        assertTrue(JPushInterface.isPushStopped(app));
        assertEquals("", DataBase.getString("userTid"));
        assertFalse(DataBase.getBoolean("isAutoLogin"));
        assertTrue(DataBase.getBoolean("isFirst"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        assertFalse(((CheckBox) login.findViewById(R.id.login_cb_save)).isChecked());
    }

    @Test
    public void crashLogMailIsSentFromTheCrashFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final SettingActivity setting = setting();
        setting.findViewById(R.id.send_error_layout).performClick();
        // No crash file exists yet, so the tap only shows a toast.
        assertEquals("暂无错误日志", ShadowToast.getTextOfLatestToast());

        // The uncaught exception on this thread goes to the process's default handler, and
        // afterwards the chooser lists one file named crash-…. join waits until the thread,
        // handler included, has finished.
        Thread crashing = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("测试崩溃");
            }
        });
        crashing.start();
        crashing.join();

        // Started before the tap, so sSmtpPort is set when the shadowed connect runs. It is closed
        // in finally so the listening socket does not outlive the test.
        ServerSocket mail = fakeSmtpServer();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            setting.findViewById(R.id.send_error_layout).performClick();
            // The file chooser's ListView is found by type, searching down from the dialog's decor
            // view.
            ListView files = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            assertEquals(1, files.getAdapter().getCount());
            assertTrue(files.getAdapter().getItem(0).toString().startsWith("crash-"));
            files.performItemClick(null, 0, 0);
            // QUIT is the last command the client sends, so once it is recorded the whole
            // conversation is in sSmtp. The toast is awaited separately because it may appear
            // later.
            waitFor("the mail sent", new Condition() {
                @Override
                public boolean met() {
                    return sSmtp.contains("QUIT");
                }
            });
            waitFor("the upload toast", new Condition() {
                @Override
                public boolean met() {
                    return "上传成功".equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } finally {
            mail.close();
        }
        // Entry 0 is what the shadowed connect recorded: the host and port the app asked for, not
        // the loopback port it was actually sent to.
        assertEquals("smtp.qq.com:25", sSmtp.get(0));
        // Entries 1–3 are the greeting, the TLS request and the start of the login. The two
        // credential lines that follow are not checked.
        assertEquals("[EHLO qq, STARTTLS, AUTH LOGIN]", sSmtp.subList(1, 4).toString());
        assertTrue(sSmtp.contains("MAIL FROM:<crashreport@mail.example>"));
        assertTrue(sSmtp.contains("RCPT TO:<crashreport@mail.example>"));
        assertTrue(sSmtp.contains("Subject: yct-crash-zhangsan"));
        // The empty line ends the mail headers, so the next line is the first line of the body. It
        // is base64-decoded, and the assertions require it to hold the start of the log.
        String body = sSmtp.get(sSmtp.indexOf("") + 1);
        String log = new String(Base64.decode(body, Base64.DEFAULT), Charset.defaultCharset());
        assertTrue(log, log.startsWith("time="));
        assertTrue(log, log.contains("java.lang.IllegalStateException: 测试崩溃"));
    }

    // EventBus calls this for each posted EventMsg while the test is registered.
    @Subscribe
    public void onEvent(EventMsg msg) {
        mPosted.add(msg.getMsg());
    }

    /** Logs in and opens the settings from the mine tab. */
    private static SettingActivity setting() {
        MainActivity main = mineTab("zhangsan", "123456");
        main.findViewById(R.id.my_iv_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return setting;
    }

    // Depth-first search: returns the view itself when it matches, otherwise the first match among
    // its children in order, and null when there is none. The loop re-checks instanceof, so a
    // non-group view ends the loop at once.
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A plain SMTP server for one conversation, recording each line the client sends. */
    private static ServerSocket fakeSmtpServer() throws IOException {
        sSmtp.clear();
        // Port 0 lets the system choose a free port, backlog 1 allows one waiting client, and the
        // address is loopback only.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        sSmtpPort = server.getLocalPort();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket s = server.accept();
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
                    OutputStream out = s.getOutputStream();
                    // In SMTP the server speaks first, and the client waits for this 220 greeting
                    // before sending EHLO.
                    out.write("220 fake ESMTP\r\n".getBytes("ISO-8859-1"));
                    // Counts the AUTH LOGIN lines still expected. Set to 2 by the command, which
                    // answers 334. The next line makes it 1 and gets 334 again. The line after
                    // makes it 0 and gets 235.
                    int auth = 0;
                    boolean data = false;
                    for (String line; (line = in.readLine()) != null; ) {
                        sSmtp.add(line);
                        String reply;
                        // Inside DATA, lines are recorded without any reply until a lone "." ends
                        // the message, which is answered 250.
                        if (data) {
                            data = !line.equals(".");
                            reply = data ? null : "250 queued";
                        } else if (auth > 0) {
                            reply = --auth > 0 ? "334 UGFzc3dvcmQ6" : "235 ok";
                        } else if (line.startsWith("EHLO")) {
                            // A multi-line EHLO reply: "250-" lines continue and the "250 " line
                            // ends it. Advertising STARTTLS and AUTH LOGIN leads the client to use
                            // both.
                            reply = "250-fake\r\n250-STARTTLS\r\n250 AUTH LOGIN";
                        } else if (line.equals("STARTTLS")) {
                            reply = "220 ready";
                        } else if (line.equals("AUTH LOGIN")) {
                            auth = 2;
                            reply = "334 VXNlcm5hbWU6";
                        } else if (line.equals("DATA")) {
                            data = true;
                            reply = "354 go on";
                        } else if (line.equals("QUIT")) {
                            // QUIT is answered 221 and the loop ends, so the socket is closed.
                            out.write("221 bye\r\n".getBytes("ISO-8859-1"));
                            break;
                        } else {
                            // Every other command, such as MAIL FROM and RCPT TO, is answered 250.
                            reply = "250 ok";
                        }
                        if (reply != null) {
                            out.write((reply + "\r\n").getBytes("ISO-8859-1"));
                        }
                    }
                    s.close();
                } catch (IOException e) {
                    // An I/O failure is recorded in sSmtp instead of being thrown on this thread,
                    // where it would not fail the test.
                    sSmtp.add(e.toString());
                }
            }
        }).start();
        return server;
    }

    /** Records where the mail client connects, and connects it to the fake server instead. */
    @Implements(value = SocketClient.class, isInAndroidSdk = false)
    public static class ShadowSocketClient {
        /**
         * The real client this shadow is attached to, so the shadow can call its real methods.
         */
        @RealObject
        SocketClient mReal;

        @Implementation
        protected void connect(String hostname, int port) throws IOException {
            sSmtp.add(hostname + ":" + port);
            // Calls the real overload that takes an InetAddress and a port, which this shadow does
            // not replace, so the call does not recurse.
            mReal.connect(InetAddress.getLoopbackAddress(), sSmtpPort);
        }
    }

    /** (The mail client's own shadow extends its base class's.) The fake server speaks plain SMTP: STARTTLS is asked for and accepted, with no handshake. */
    @Implements(value = SMTPSClient.class, isInAndroidSdk = false)
    public static class ShadowSMTPSClient extends ShadowSocketClient {

        @Implementation
        protected boolean execTLS() throws IOException {
            // Sends STARTTLS as a plain command and counts any 2xx reply, such as the server's
            // 220, as success. No handshake takes place, so the rest of the conversation stays in
            // plain text for the server to read.
            return SMTPReply.isPositiveCompletion(((SMTPSClient) mReal).sendCommand("STARTTLS"));
        }
    }
}
