/*
 * Static helpers for the polling service and Setting: a network check, GET and form-encoded POST
 * requests that return the body as text or an empty string, reflective filling of @Parse fields
 * from JSON, a running-service lookup, and typed reads and writes to the private "gift"
 * preferences file. Failures are caught inside the helpers, so callers see empty strings or
 * unchanged objects instead of exceptions.
 */
package com.md.net;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
	public static final int CONNECTED_TIMEOUT = 10000;//连接时间的超时时间
	public static final int READ_TIMEOUT = 10000;//读取时间的超时时间 
	
	/**
	 * 检测网络是否可用
	 */
	public static boolean isNetAvalible(Context ctx) {
		// A null context or no active network both count as unavailable; only the active network
		// is checked.
		if (ctx != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}
	
	
    public static String getUrl(String address) {
		HttpURLConnection con = null;
		try {
			URL url = new URL(address);
			con = (HttpURLConnection) url.openConnection();
			con.setReadTimeout(READ_TIMEOUT);//读取时间的超时时间 
			con.setConnectTimeout(CONNECTED_TIMEOUT);//请求时间
			// Lines are decoded with the platform default charset and joined without separators,
			// so line breaks in the body are lost.
			BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			con.disconnect();
			reader.close();
			return sb.toString();
		} catch (Exception e) {
			// Any failure, such as an error status that makes getInputStream throw, ends in an
			// empty string.
			if (con != null) {
				con.disconnect();
			}
		}
		return "";
	}
    
    
    
	public static String PostUrl(Map<String,String> data,String address) {
		HttpURLConnection con = null;
		try {
			URL url = new URL(address);
			StringBuilder sb = new StringBuilder();
			// For {GameID=42} the loop builds "GameID=42&" and the substring below trims the
			// trailing & to give "GameID=42".
			for(Entry<String,String> entry : data.entrySet()){
				sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
			}
			// With an empty map there is no &, lastIndexOf returns -1 and substring throws, which
			// the catch turns into an empty result.
			String strData = sb.substring(0, sb.lastIndexOf("&"));
			
			// Content-Length is set from this byte count, not the string length, because non-ASCII
			// characters take more than one UTF-8 byte.
			byte[] postData = strData.getBytes(Charset.forName("UTF-8"));
			con = (HttpURLConnection) url.openConnection();
			con.setReadTimeout(READ_TIMEOUT);//读取时间的超时时间 
			con.setConnectTimeout(CONNECTED_TIMEOUT);//请求时间
			con.setRequestMethod("POST");
			// Output must be enabled before getOutputStream is called.
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			con.setRequestProperty("charset", "utf-8");
			con.setRequestProperty("Content-Length",
					Integer.toString(postData.length));
			DataOutputStream os = new DataOutputStream(con.getOutputStream());
			os.write(postData);
			os.flush();
			os.close();
			// Only status 200 returns the body; every other status, other 2xx codes included,
			// falls through to the empty string.
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(con.getInputStream()));
				StringBuilder responseData = new StringBuilder();
				String cache;
				while ((cache = reader.readLine()) != null) {
					responseData.append(cache);
				}
				reader.close();
				return responseData.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including the early return with the body.
			if (con != null) {
				con.disconnect();
			}
		}
		return "";
	}
	
	
	public static ParseAble parseJson(String str, ParseAble parseAble) {
		try {
			JSONObject jsonObject = new JSONObject(str);
			for (Field f : parseAble.getClass().getDeclaredFields()) {
				Parse p = f.getAnnotation(Parse.class);
				if (p == null) {
					continue;
				}
				String name = p.value();
				
                if(name == null){
                	name = f.getName();
                }
                parseValue(parseAble, f, jsonObject, name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parseAble;
	}

	private static void parseValue(ParseAble target, Field field, JSONObject jsonObject, String name) throws IllegalArgumentException, IllegalAccessException, JSONException {
		Class<?> type = field.getType();
		// Matching is on the simple type name, so only boxed Boolean, String, Integer, Long and
		// Double fields are filled; primitives such as boolean report lowercase names and are
		// skipped, as are other types.
		String simpleName = type.getSimpleName();
        // Needed because the annotated fields may be private.
        field.setAccessible(true);
        if (simpleName.equals("Boolean")) {
            field.set(target, jsonObject.getBoolean(name));
        } else if (simpleName.equals("String")) {
            field.set(target, jsonObject.getString(name));
        } else if (simpleName.equals("Integer")) {
            field.set(target, jsonObject.getInt(name));
        } else if (simpleName.equals("Long")) {
            field.set(target, jsonObject.getLong(name));
        } else if (simpleName.equals("Double")) {
            field.set(target, jsonObject.getDouble(name));
        }
	}
	
	/**
	 * 检测服务程序是否启动
	 */
	public static boolean isServiceAlive(Context ctx, Class clazz) {
		boolean isServiceAlive = false;
		ActivityManager activityManager = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningServiceInfo> runningServices = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		for (RunningServiceInfo service : runningServices) {
			if (clazz.getName().equals(service.service.getClassName())) {
				isServiceAlive = true;
			}
		}
		return isServiceAlive;
	}
	
	/**
	 * 保存
	 */
	public static  <T> void saveSharePreference(Context ctx, String name,
			Class<T> clazz, T val) {
		// Both preference helpers use the same "gift" file, so a value saved here is what
		// getSharePreference reads back under the same name.
		Editor editor = ctx.getSharedPreferences("gift", Context.MODE_PRIVATE)
				.edit();
		// Only Integer, Boolean, Float and Long are stored; for any other class nothing is put,
		// though apply still runs on the empty edit.
		if (clazz.equals(Integer.class)) {
			editor.putInt(name, (Integer) val);
		} else if (clazz.equals(Boolean.class)) {
			editor.putBoolean(name, (Boolean) val);
		} else if (clazz.equals(Float.class)) {
			editor.putFloat(name, (Float) val);
		} else if (clazz.equals(Long.class)) {
			editor.putLong(name, (Long) val);
		}
		// apply writes to disk in the background, while the new value is visible to readers in
		// this process at once.
		editor.apply();
	}
	
	/**
	 * 读取
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getSharePreference(Context ctx, String name,
			Class<T> clazz, T def) {
		SharedPreferences sp = ctx.getSharedPreferences("gift",
				Context.MODE_PRIVATE);
		// def is unboxed for the lookup, so a null default throws NullPointerException for these
		// four types.
		if (clazz.equals(Integer.class)) {
			return (T) new Integer(sp.getInt(name, (Integer) def));
		} else if (clazz.equals(Boolean.class)) {
			return (T) new Boolean(sp.getBoolean(name, (Boolean) def));
		} else if (clazz.equals(Float.class)) {
			return (T) new Float(sp.getFloat(name, (Float) def));
		} else if (clazz.equals(Long.class)) {
			return (T) new Long(sp.getLong(name, (Long) def));
		}
		// Any other class yields null whatever def is.
		return null;
	}
}
