/*
 * Performs a blocking HTTP GET with 5-second connect and 10-second read timeouts and returns the
 * response body as a string. Any non-200 status, empty body or exception yields null, so callers
 * cannot tell the failures apart.
 */
package com.raldeno.social.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Util {
	
	public static String syncRequest(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection)(new URL(url).openConnection());
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5 * 1000);
	        conn.setReadTimeout(10 * 1000);
	        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
	        	return null;
	        // The content length only sizes the buffers. An unknown (−1) or zero length falls back
	        // to 16 KB, and reading continues past it to the end.
	        int len = conn.getContentLength();
	        if (len <= 0)
	        	len = 16 * 1024;
			InputStream is = conn.getInputStream();
			byte[] buf = new byte[len];
			// Reads until the end of the stream; the whole body goes into the string,
			// decoded with the platform charset.
			ByteArrayOutputStream out = new ByteArrayOutputStream(len);
			int n;
			while ((n = is.read(buf)) != -1)
				out.write(buf, 0, n);
			is.close();
			len = out.size();
			if (len <= 0)
				return null;
			return new String(out.toByteArray(), 0, len);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
