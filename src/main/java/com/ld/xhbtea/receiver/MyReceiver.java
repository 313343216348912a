/*
 * Handles push broadcasts whose actions carry the cn.jpush.android prefix, and only two of those
 * actions do any work. For a received notification it parses the extra JSON into XXNumBean. Only
 * while the app and TeaClassroomActivity are both in front does it act: it restarts that activity
 * when the stored FragmentTag is "Inform", and otherwise posts a count through NotificationCenter
 * under NotificationKey.xxNum. For an opened notification it starts SplashActivity only when the
 * app is not in the foreground. The two isForeground overloads query ActivityManager, and
 * printBundle formats a Bundle's extras as text.
 */
package com.ld.xhbtea.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ld.xhbtea.activity.SplashActivity;
import com.ld.xhbtea.activity.TeaClassroomActivity;
import com.ld.xhbtea.bean.XXNumBean;
import com.ld.xhbtea.utils.Utils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @用处:极光推送机制接收器
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Log tag used by printBundle when the extra data is empty or is not valid JSON.
	 */
	private static final String TAG = "JIGUANG-Example";
	@Override
	public void onReceive(Context context, Intent intent) {
		try {

			Bundle bundle = intent.getExtras();
			// Only the NOTIFICATION_RECEIVED and NOTIFICATION_OPENED branches do any work; the
			// other matched actions are ignored.
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				//自定义消息得到
				String newJson = bundle.getString("cn.jpush.android.EXTRA");
				Gson gson = new Gson();
				//自定义接收的消息
				XXNumBean xxNumBean = gson.fromJson(newJson, XXNumBean.class);
				// Both counts must be numeric strings. A null or non-numeric value throws here,
				// the catch below swallows it, and nothing is posted.
				int newMsgFlag = Integer.parseInt(xxNumBean.getNewMsg());
				int passed = Integer.parseInt(xxNumBean.getPassed());
				//程序在前台运行
				if (isForeground(context) && isForeground(context,"com.ld.xhbtea.activity.TeaClassroomActivity")) {
					//获取当前界面
					String currentTag = Utils.getValue(context.getApplicationContext(), "FragmentTag");
					//该项目从界面消息界面跳转而来
					if ("Inform".equals(currentTag)) {
						// CLEAR_TASK only takes effect together with NEW_TASK, so the current task
						// is wiped and TeaClassroomActivity starts fresh from the application
						// context.
						Intent mIntent = new Intent();
						mIntent.setClass(context.getApplicationContext(), TeaClassroomActivity.class);
						mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(mIntent);
					} else {
						// newMsg wins: with newMsg "3" and passed "5" the value 3 is posted; with
						// "0" and "5" it is 5; with both "0" nothing is posted.
						if (newMsgFlag != 0) {
							//未读信息通知
							NotificationCenter.defaultCenter.postNotification(NotificationKey.xxNum, this, newMsgFlag);
						} else if (passed != 0) {
							NotificationCenter.defaultCenter.postNotification(NotificationKey.xxNum, this, passed);
						}
					}
				}

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				// When the app is already in front, opening the notification does nothing here.
				if (!isForeground(context)) {
					Intent myIntent = new Intent();
					myIntent.setClass(context.getApplicationContext(), SplashActivity.class);
					myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					context.startActivity(myIntent);
				}
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			}
		} catch (Exception e) {
			
		}
	}

	/**
	 * Builds one "\nkey:..., value:..." line per extra. The notification id is read as an int and
	 * the connection flag as a boolean. The EXTRA JSON gets one line per field, is skipped when
	 * empty, and is logged on a parse error.
	 */
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if(key.equals("cn.jpush.android.EXTRA")){
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Logger.i(TAG, "This message has no Extra data");
					continue;
				}
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();
					
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - "+ json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Logger.e(TAG, "Get message extra JSON error!");
				}
				
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	//判断当前界面
	public static boolean isForeground(Context context, String className) {
		// A null context or an empty class name gives false without asking the system.
		if (context == null || TextUtils.isEmpty(className)){
			return false;
		}

		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the most recent task is read, and its top activity's full class name must equal
		// className exactly.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName())) {
				return true;
			}
		}

		return false;
	}

	private boolean isForeground(Context context) {
		if (context != null) {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
			// True as soon as any process named after this package has foreground importance;
			// otherwise false, and also false for a null context.
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(context.getPackageName()) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}
}
