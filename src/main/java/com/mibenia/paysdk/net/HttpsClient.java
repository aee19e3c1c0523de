/*
 * Sends a JSON body by HTTP POST and returns the response body as text. It installs a default TLS
 * socket factory, writes the JSON as UTF-8, then reads the body from the input stream on 200 or
 * from the error stream on selected error codes. I/O and TLS setup failures are printed, not
 * thrown, so callers get an empty or partly read string instead of an exception. The connection is
 * disconnected on every path.
 */
package com.mibenia.paysdk.net;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpsClient {
    public static String postJson(String url, String json) {

        // Starts empty so that a failure before any body is read returns "".
        String result = "";
        HttpURLConnection con = null;
        try {
            // 创建SSLContext对象，并使用系统默认的信任管理器初始化
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null arguments make the context use the default key managers, trust managers and
            // random source.
            sslContext.init(null, null, null);
            // This replaces the process-wide default factory for every HttpsURLConnection created
            // afterwards, not just this one, and it runs again on each call.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());

            // 设置连接属性
            con = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 8000 ms, and a timeout ends in the IOException
            // catch with whatever was read so far.
            con.setConnectTimeout(8000);
            con.setReadTimeout(8000);
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "application/json");

            // POST请求数据
            DataOutputStream out = new DataOutputStream(con.getOutputStream());
            // Encoded explicitly as UTF-8 to match the Charset header.
            byte[] data = json.getBytes("UTF-8");
            out.write(data, 0, data.length);
            out.close();

            // 读取返回数据
            int status = con.getResponseCode();
            BufferedReader in;
            String inputLine = null;
            if (status == HttpURLConnection.HTTP_OK) {
                in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                while ((inputLine = in.readLine()) != null) {
                    // Each line gets a trailing "\n", so a one-line body "ok" comes back as
                    // "ok\n", whatever line endings the server sent.
                    result += inputLine + "\n";
                }
                in.close();

            } else if (status == 400 || status == 401 || status == 402 || status == 500 || status == 502) {
                in = new BufferedReader(new InputStreamReader(con.getErrorStream()));
                while ((inputLine = in.readLine()) != null) {
                    result += inputLine + "\n";
                }
                in.close();

            } else {
                // getResponseCode gives -1 when the response is not valid HTTP; both branches
                // throw into the IOException catch, so any other status returns "".
                if (status == -1) {
                    throw new IOException(
                            "Could not retrieve response code from HttpUrlConnection.");
                } else {
                    throw new IOException("Unexpected response code " + status);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return result;
    }
}
