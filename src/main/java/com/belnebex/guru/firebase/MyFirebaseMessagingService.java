/*
 * Logs incoming push messages. The data payload is turned into a string and logged only when the
 * app process is not in the foreground, and any notification body is logged in every case.
 * isAppIsInBackground makes the foreground check by scanning the running processes.
 */
package com.belnebex.guru.firebase;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
	@Override
	public void onMessageReceived(RemoteMessage message) {
		super.onMessageReceived(message);

		String messageBody = "";
		Log.e(" onMessageReceived ", message + "");
		if (message.getData().size() > 0) {
			// isForground is true only when isAppIsInBackground finds a foreground process named
			// after this package.
			boolean isForground = !isAppIsInBackground();
			if (!isForground) {
				messageBody = message.getData().toString();
				Log.e(" data " , "" + messageBody);
			}

		}

		if (message.getNotification() != null) {
			Log.e("MyFirebaseMessagingServ", "Message Notification Body: " + message.getNotification().getBody());
		}
	}

	/**
	 * Starts from true and flips to false only when a process with IMPORTANCE_FOREGROUND has this
	 * package's name. A null process list leaves it true.
	 */
	public boolean isAppIsInBackground() {
		boolean isInBackground = true;
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
		if (runningProcesses != null) {
			String packageName = getPackageName();
			for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
				if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					if (processInfo.processName.equals(packageName)) {
						isInBackground = false;
					}
				}
			}
		}

		return isInBackground;
	}

}
