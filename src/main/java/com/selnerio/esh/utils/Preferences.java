/*
 * Wraps one private SharedPreferences file named "share" in typed getters and setters, each bound
 * to a fixed key, plus generic accessors that take the key from the caller. Every setter writes
 * through the instance's editor and calls commit at once, so the value is on disk before the
 * setter returns and no writes are batched. Getters read through the static preferences field,
 * with a default per key that stands for "never set": false for most flags, true for first-run
 * flags, -1 for most numbers, and "" or null for strings. Keys are case-sensitive and typed, so a
 * key must be read back with the type it was stored with.
 */
package com.selnerio.esh.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    /**
     * Static, so each constructor call reassigns it for all instances; the file name and mode are
     * fixed, so each assignment returns a handle to the same file.
     */
    private static SharedPreferences preferences;
    /**
     * Per-instance editor, reused for every write; each commit applies the put just made together
     * with anything else still pending on this editor.
     */
    private SharedPreferences.Editor editor;

    /**
     * Binds both fields, so it must run before any other method; MODE_PRIVATE limits the file to
     * this app.
     */
    public Preferences(Context context) {
        preferences = context.getSharedPreferences("share", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 是否删除了产品的存储文件
     * @return
     */
    public boolean isDeleteProductFile() {
        return preferences.getBoolean("isDeleteProductFile", false);
    }

    /**
     * 是否第一次进入主界面
     * @return
     */
    public boolean isFirstMain() {
        // Defaults to true, so a fresh install counts as a first entry until setFirstMainDone
        // stores false; the camera, storage and start flags below follow the same pattern.
        return preferences.getBoolean("ISFIRSTMAIN", true);
    }

    /**
     * 是否是相机界面第一次进入
     * @return
     */
    public boolean isFirstMainCamera(){
        return preferences.getBoolean("ISFIRSTMAINCAMER",true);
    }

    /**
     *  是否是存储界面第一次进入
     * @return
     */
    public boolean isFirstMainStorage(){
        return preferences.getBoolean("ISFIRSTMAINSTORAGE",true);
    }

    /**
     * 是否初次启动
     * @return
     */
    public boolean isFirstStart() {
        return preferences.getBoolean("ISFIRSTSTART", true);
    }

    /**
     * The NeedDenoise, NeedMapMatch and NeedVacuate flags read false until their setters further
     * down store a value.
     */
    public boolean isNeedDenoise() {
	    return preferences.getBoolean("NeedDenoise", false);
	}


    public boolean isNeedMapMatch() {
		return preferences.getBoolean("NeedMapMatch", false);
	}


    public boolean isNeedVacuate() {
	    return preferences.getBoolean("NeedVacuate", false);
	}

    public void setFirstMainDone() {
        // Writes false rather than removing the key, so once this runs the true default never
        // appears again.
        editor.putBoolean("ISFIRSTMAIN", false);
        editor.commit();
    }

    /**
     * 设置相机第一次进入
     */
    public void setFirstMainCameraDone(){
        editor.putBoolean("ISFIRSTMAINCAMER",false);
        editor.commit();
    }

    /**
     * 设置是否是存储界面第一次进入
     */
    public void setFirstMainStorageDone(){
        editor.putBoolean("ISFIRSTMAINSTORAGE",false);
        editor.commit();
    }

    public void setFirstStartDone() {
        editor.putBoolean("ISFIRSTSTART", false);
        editor.commit();
    }

    /**
     * Generic int write that accepts any key, including keys the typed setters use; PackInterval,
     * for example, has no typed getter and is read with getInt("PackInterval").
     */
    public void setInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }


    public int getInt(String key) {
        // -1 marks a missing key, so a stored -1 looks the same as no value; reading a key stored
        // with another type throws ClassCastException.
        return preferences.getInt(key, -1);
    }


    /**
     *  获取企业的电话号码
     * @return
     */
    public String getCompanyPhone() {
        // Returns "" rather than null when unset.
        return preferences.getString("companyPhone", "");
    }

    public void setPackInterval(int interval) {
        editor.putInt("PackInterval", interval);
        editor.commit();
    }


    public void setCreateNewCustomerFile(boolean isCreateNewCustomerFile) {
        editor.putBoolean("isCreateNewCustomerFile", isCreateNewCustomerFile);
        editor.commit();
    }

    public void setCreateNewProduct(boolean isCreateNewProduct) {
        editor.putBoolean("isCreateNewProduct", isCreateNewProduct);
        editor.commit();
    }


    /**
     * 删除用户的存储文件
     * @param isCreateNewCustomerFile
     */
    public void setDeleteCustomerFile(boolean isCreateNewCustomerFile) {
        // Stores the argument under isDeleteCustomerFile, the key that isDeleteCustomerFile reads.
        editor.putBoolean("isDeleteCustomerFile", isCreateNewCustomerFile);
        editor.commit();
    }

    /**
     * 删除产品的存储文件
     * @param isDeleteProductFile
     */
    public void setDeleteProductFile(boolean isDeleteProductFile) {
        editor.putBoolean("isDeleteProductFile", isDeleteProductFile);
        editor.commit();
    }

    /**
     * 是否已经登陆
     * @param logined
     */
    public void setLogined(boolean logined) {
        editor.putBoolean("logined", logined);
        editor.commit();
    }

    /**
     * 是否保存了上次登陆的密码
     * @param remember
     */
    public void setRemember(boolean remember) {
        editor.putBoolean("remember", remember);
        editor.commit();
    }

    public boolean isRemember() {
        return preferences.getBoolean("remember", false);
    }

    public void setCompanyPhone(String companyPhone) {
        editor.putString("companyPhone", companyPhone);
        editor.commit();
    }

    /**
     * des, email, sex, spe, wechat and title have no typed getter here; getStringByKey with the
     * same key reads them back.
     */
    public void setDes(String des) {
        editor.putString("des", des);
        editor.commit();
    }

    public void setEmail(String company) {
        editor.putString("email", company);
        editor.commit();
    }

    /**
     * 设置用户id
     * @param id
     */
    public void setUserId(String id) {
        editor.putString("userId", id);
        editor.commit();
    }

    public void setUserName(String name) {
        editor.putString("userName", name);
        editor.commit();
    }

    public void setUserPhoneNumber(String phone) {
        editor.putString("userPhoneNumber", phone);
        editor.commit();
    }

    public void setUserPsd(String psd) {
        // Stored exactly as passed; getUserPsd returns it, or "" when nothing was stored.
        editor.putString("userPsd", psd);
        editor.commit();
    }

    public void setSex(String company) {
        editor.putString("sex", company);
        editor.commit();
    }

    public void setSpe(String company) {
        editor.putString("spe", company);
        editor.commit();
    }

    public String getUserName() {
        return preferences.getString("userName", "");
    }

    public void setWechat(String company) {
        editor.putString("wechat", company);
        editor.commit();
    }

    public String getUserPsd() {
        return preferences.getString("userPsd", "");
    }

    public boolean isCreateNewCustomerFile() {
        return preferences.getBoolean("isCreateNewCustomerFile", false);
    }

    public boolean isCreateNewProduct() {
        return preferences.getBoolean("isCreateNewProduct", false);
    }

    public boolean isDeleteCustomerFile() {
        return preferences.getBoolean("isDeleteCustomerFile", false);
    }

    public Boolean getAutoLogin() {
        // Boxed from the primitive read, so the result is never null.
        return preferences.getBoolean("auto_login", false);
    }

    /**
     * getOfflineInterval reads this key back, with -1 when unset.
     */
    public void setOfflineInterval(int interval) {
        editor.putInt("OfflineInterval", interval);
        editor.commit();
    }

    public void setTitle(String title) {
        editor.putString("title", title);
        editor.commit();
    }

    /**
     * 是否是管理员
     * @return
     */
    public Boolean isAdmin() {
        // Boxed from a primitive, so the result is never null.
        return preferences.getBoolean("Admin", false);
    }

    public void setAutoLogin(Boolean autoLogin) {
        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException
        // before anything is written; setAdmin below behaves the same.
        editor.putBoolean("auto_login", autoLogin);
        editor.commit();
    }


    public void setNeedVacuate(boolean isNeedVacuate) {
	    editor.putBoolean("NeedVacuate", isNeedVacuate);
	    editor.commit();
	}

    /**
     * 服务类型
     * @param type
     */
    public void setServiceNetworkType(int type) {
        editor.putInt("ServiceNetworkType", type);
        editor.commit();
    }

    /**
     * 是否已经登陆
     * @return
     */
    public Boolean isLogined() {
        return preferences.getBoolean("logined", false);
    }

    /**
     * 服务id
     */
    public void setServiceNetworkId(String networkId) {
        // Key ServiceNetworkID, spelled with "ID"; getServiceNetworkId reads the same key and
        // returns null, not "", when unset.
        editor.putString("ServiceNetworkID", networkId);
        editor.commit();
    }

    public void setServiceNetworkIds(String networkIds) {
        // ServiceNetworkIDs is a different key from ServiceNetworkID and has no typed getter.
        editor.putString("ServiceNetworkIDs", networkIds);
        editor.commit();
    }

    public void setServiceSpaceId(String spaceId) {
        editor.putString("ServiceSpaceID", spaceId);
        editor.commit();
    }

    public float getRadiusThreshold() {
        // -1 means unset; the key must be written with putFloat, as setRadiusThreshold does,
        // because an int under this key makes getFloat throw.
        return preferences.getFloat("RadiusThreshold", -1);
    }

    public void setTodayDate(String endTime) {
        // The value goes to TodayDate whatever the parameter is called; getTodayDate reads it.
        editor.putString("TodayDate", endTime);
        editor.commit();
    }

    /**
     * The string getters in this group return null when unset, unlike the user getters, which
     * return "", so callers must check for null.
     */
    public String getServiceNetworkId() {
        return preferences.getString("ServiceNetworkID", null);
    }

    public int getServiceNetworkType() {
        return preferences.getInt("ServiceNetworkType", -1);
    }

    public String getServiceSpaceId() {
        return preferences.getString("ServiceSpaceID", null);
    }

    public String getStartTime() {
        return preferences.getString("StartTime", null);
    }

    public int getStayRadius() {
        return preferences.getInt("StayRadius", -1);
    }

    public int getStayTime() {
        return preferences.getInt("StayTime", -1);
    }

    public String getTodayDate() {
        return preferences.getString("TodayDate", null);
    }

    public int getTransportMode() {
        return preferences.getInt("TransportMode", -1);
    }

    /**
     * 获取用户id
     * @return
     */
    public String getUserId() {
        return preferences.getString("userId", "");
    }

    public String getUserPhoneNumber() {
        return preferences.getString("userPhoneNumber", "");
    }

    /**
     *  设置是否是管理员
     * @param admin
     */
    public void setAdmin(Boolean admin) {
        editor.putBoolean("Admin", admin);
        editor.commit();
    }

    public void setNeedMapMatch(boolean isNeedMapMatch) {
	    editor.putBoolean("NeedMapMatch", isNeedMapMatch);
	    editor.commit();
	}

    public void setOrganizationId(String organazationId) {
        editor.putString("OrganizationID", organazationId);
        editor.commit();
    }

    public void setStartTime(String willDate) {
        editor.putString("StartTime", willDate);
        editor.commit();
    }

    public void setLocationPackInterval(int interval) {
        // The key is spelled LoactionPackInterval both here and in getLocationPackInterval; if the
        // two ever differ, reads fall back to 300.
        editor.putInt("LoactionPackInterval", interval);
        editor.commit();
    }

    public void setEndTime(String willDate) {
        editor.putString("EndTime", willDate);
        editor.commit();
    }

    public boolean isGetLocation() {
        // Uses the same IsGetLoaction spelling that setGetLocation writes; an unset value reads as
        // true.
        return preferences.getBoolean("IsGetLoaction", true);
    }

    public int getLocationPackInterval() {
        // Defaults to 300 instead of -1, so an unset interval still gives a usable number.
        return preferences.getInt("LoactionPackInterval", 300);
    }


    public int getOfflineInterval() {
        return preferences.getInt("OfflineInterval", -1);
    }


    public String getOrganizationId() {
        return preferences.getString("OrganizationID", null);
    }


    /**
     * GatherInterval has no typed getter; read it with getInt("GatherInterval").
     */
    public void setGatherInterval(int interval) {
        editor.putInt("GatherInterval", interval);
        editor.commit();
    }

    public String getStringByKey(String key) {
        // Returns null when the key is missing, and throws ClassCastException if the key holds a
        // non-string value.
        return preferences.getString(key, null);
    }

    public void setFormatEndTime(String formatEndTime) {
        // FormatEndTime is stored apart from EndTime; setting one does not change the other.
        editor.putString("FormatEndTime", formatEndTime);
        editor.commit();
    }

    public void setStayRadius(int radius) {
        editor.putInt("StayRadius", radius);
        editor.commit();
    }

    public void setStayTime(int time) {
        editor.putInt("StayTime", time);
        editor.commit();
    }

    public void setTransportMode(int mode) {
        editor.putInt("TransportMode", mode);
        editor.commit();
    }

    public void setNeedDenoise(boolean isNeedDenoise) {
	    editor.putBoolean("NeedDenoise", isNeedDenoise);
	    editor.commit();
	}

    public String getEndTime() {
        return preferences.getString("EndTime", null);
    }

    public void setGetLocation(boolean mIsGetLocation) {
        editor.putBoolean("IsGetLoaction", mIsGetLocation);
        editor.commit();
    }

    public void setRadiusThreshold(float threshold) {
        editor.putFloat("RadiusThreshold", threshold);
        editor.commit();
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public boolean getBooleanByKey(String key) {
        // Generic boolean read that defaults to false, even for keys whose typed getter defaults
        // to true, such as ISFIRSTMAIN.
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // Shares keys with the typed setters: setBoolean("ISFIRSTMAIN", false) has the same effect
        // as setFirstMainDone.
        editor.putBoolean(key, value);
        editor.commit();
    }
}
