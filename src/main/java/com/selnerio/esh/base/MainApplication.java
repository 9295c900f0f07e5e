/*
 * Sets up the app process: onCreate stores the singleton, initialises xUtils and Preferences, and
 * then calls initSdk. initSdk sets up push, map, trace and share services, but only when the
 * stored "first" flag is true. It builds the trace entity name from the stored space id and user
 * id, and builds the notification before handing it to the Trace object. The class also keeps
 * activities in several lists and a name map so that related screens can be finished together.
 */
package com.selnerio.esh.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.Preferences;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.xutils.x;
import com.selnerio.esh.R;

public class MainApplication extends MultiDexApplication {

	/**
	 * Assigned in onCreate, so getInstance returns null before the application object has been
	 * created.
	 */
	private static MainApplication mInstance = null;

	//方便获取应用的上下文
	public static MainApplication getInstance() {
		return mInstance;
	}

	/**
	 * Each list groups activities for its own close method; the close methods finish entries
	 * without removing them, and add methods accept duplicates.
	 */
	private List<Activity> activities = new ArrayList<Activity>();
	private List<Activity> registActivities = new ArrayList<Activity>();
	/**
	 * Keyed by caller-chosen name; adding under an existing name replaces the earlier activity.
	 */
	private Map<String, Activity> activityMap = new HashMap<>();
	private List<Activity> editConstracts = new ArrayList<Activity>();
	private List<Activity> detailActivity = new ArrayList<Activity>();
	private List<Activity> detailAccessoryUsed = new ArrayList<Activity>();

	private final static String TAG = "MainApplication";

	/**
	 * Backs getTag; the first call returns 1, then 2, 3 and so on, without repeats across threads.
	 */
	private AtomicInteger mSequenceGenerator = new AtomicInteger();

	public static int screenWidth;
	public static int screenHeight;
	public Context mContext = null;
	/**
	 * Passed with entityName to the Trace constructor in initSdk; entityName keeps "Entity" unless
	 * initSdk runs its gated branch.
	 */
	public long serviceId = 209049;
	public String entityName = "Entity";

	/**
	 * 信息缓存类
	 */
	public Preferences preferences;

	public static NotificationManager nm;

	public int getTag(){
		return mSequenceGenerator.incrementAndGet();
	}



	/**
	 * 用于轨迹服务的管理类
	 */
	public Trace mTrace = null;
	public LBSTraceClient mClient = null;
	boolean isNeedObjectStorage = false;

	/**
	 * Built by initNotification and handed to mTrace, so it is only set when the "first" branch
	 * runs.
	 */
	private Notification notification = null;


	@Override
	public void onCreate() {

		super.onCreate();
		// Set first so that code run from the later steps can reach the instance through
		// getInstance.
		mInstance = this;
		mContext = getApplicationContext();
		nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		x.Ext.init(this);
		x.Ext.setDebug(false);
		Log.e("gton", "onCreate: MainApplication");

		// Must exist before initSdk, which reads the "first" flag and the user ids from it.
		preferences = new Preferences(this);

		UMConfigure.preInit(getApplicationContext(),"YOUR_UMENG_APPKEY","Umeng");

		initSdk();

		handleSSLHandshake();

	}

	public void initSdk(){

		Log.e("gton", "initSdk: MainApplication" );

		// If the flag is false, no SDK is initialised and mClient and mTrace stay null.
		if(preferences.getBooleanByKey("first")){
			Log.e("gton", "first: MainApplication" );

			//各种sdk的初始化
			JPushInterface.setDebugMode(true);
			JPushInterface.init(this);

			// Computed before the Trace is constructed, because the constructor takes the name.
			entityName=getEntityName();
			SDKInitializer.initialize(mContext);
			// Must run before setNotification below, or the trace would receive a null
			// notification.
			initNotification();

			mClient = new LBSTraceClient(mContext);
			mTrace = new Trace(serviceId, entityName);

			mTrace.setNotification(notification);

			initUMShare();
		}


	}

	/**
	 * Only spaceId and userId reach the result; for example, spaceId "12" and userId "34" give
	 * "12_34", and a null value appears as the text "null".
	 */
	public String getEntityName(){

		String userName = preferences.getUserName();
		String unid = preferences.getOrganizationId();
		String spaceId=preferences.getServiceSpaceId();
		String userId=preferences.getUserId();

		return spaceId+"_"+userId;
	}

	/**
	 * Uses the same format as getEntityName but only updates mTrace, not the entityName field; it
	 * requires initSdk to have created mTrace.
	 */
	public void setEntityName(){
		String spaceId=preferences.getServiceSpaceId();
		String userId=preferences.getUserId();

		mTrace.setEntityName(spaceId+"_"+userId);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initNotification(){
		Intent nfIntent = new Intent(this, MainActivity.class);

		NotificationCompat.Builder nb = new NotificationCompat.Builder(this, "trace");
		Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		mIntent.setData(Uri.parse("package:" + getPackageName()));

		Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.esh_icon);

		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nb.setContentIntent(PendingIntent.getActivity(this, 0, mIntent, 0))
				.setContentTitle("塞上红管家")
				.setSmallIcon(R.mipmap.esh_icon_white)
				.setContentText("点击即可了解详情或停止应用")
				.setShowWhen(false);

		// From Android O on, notifications need a channel, so the builder is switched to a
		// minimum-importance "trace2" channel.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && null != manager) {
			NotificationChannel channel = new NotificationChannel(
					"trace2", "后台运行",  NotificationManager.IMPORTANCE_MIN);
			manager.createNotificationChannel(channel);
			channel.setSound(null, null);
			nb.setChannelId("trace2");
		}

		notification = nb.build();
	}

	public static void handleSSLHandshake(){
		try {
			TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
				@Override
				public X509Certificate[] getAcceptedIssuers() {
					return new X509Certificate[0];
				}
				@Override
				public void checkClientTrusted(X509Certificate[] certs, String authType) {
				}
				@Override
				public void checkServerTrusted(X509Certificate[] certs, String authType) {
				}
			}};
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, trustAllCerts, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
			HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
				@Override
				public boolean verify(String s, SSLSession sslSession) {
					return true;
				}
			});
		} catch (Exception ignored) {

		}
	}

	/**
	 * Finishes every activity in the general list, then ends the process.
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		for (Activity act : activities) {
			act.finish();
		}
		//强制停止应用
		System.exit(0);
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void addActivity(String name, Activity activity) {

		activityMap.put(name, activity);
	}

	/**
	 * Returns null when no activity was added under that name.
	 */
	public Activity getActivity(String name) {
		return activityMap.get(name);
	}

	/**
	 * Logs how many activities are held, then finishes each one.
	 */
	public void closeRegistActivity() {
		LogUtils.log("Application", "closeRegistActivity:" + registActivities.size());
		for (int i = 0; i < registActivities.size(); i++) {
			registActivities.get(i).finish();
		}
	}

	public void addRegistActivity(Activity activity) {
		registActivities.add(activity);
	}

	public void closeEditConstractActivity() {
		for (Activity activity : editConstracts) {
			activity.finish();
		}

	}

	public void addEditConstractActivity(Activity activity) {
		editConstracts.add(activity);
	}

	public void closeDetailActivity() {
		for (Activity activity : detailActivity) {
			activity.finish();
		}

	}

	public void addDetailActivity(Activity activity) {
		detailActivity.add(activity);
	}

	public void closeAllAccessoryActivity() {
		for (Activity activity : detailAccessoryUsed) {
			activity.finish();
		}
	}

	public void addAccessoryActivity(Activity activity) {
		detailAccessoryUsed.add(activity);
	}

	// 结束活动
	public void finishAllActivity() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	/**
	 * Only acts on activities held in the general list, removing the activity before finishing it.
	 */
	public void finishActivity(Activity activity) {
		if ((activity != null) && (activities.contains(activity))) {
			activities.remove(activity);
			activity.finish();
		}
	}

	/**
	 * Removes without finishing; does nothing if the activity is not in the list.
	 */
	public void removeActiivty(Activity activity) {
		activities.remove(activity);
	}


	/**
	 * Initialises the share SDK for the phone device type and registers the WeChat and QQ settings
	 * with the package's ".provider" file-provider authority.
	 */
	private void initUMShare(){

		UMConfigure.setLogEnabled(true);  //打印debug日志
		UMConfigure.init(this,"YOUR_UMENG_APPKEY"
				,"Umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
		/**
		 * 设置微信AppID和 Secret
		 */
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setWXFileProvider("com.selnerio.esh" + ".provider");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
		PlatformConfig.setQQFileProvider("com.selnerio.esh" + ".provider");
		Tencent.setIsPermissionGranted(true);


	}



}
