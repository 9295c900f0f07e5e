package com.selnerio.esh.domain.mine;

/**
 * Reply of the Android version check: the newest version's code, name and APK download path.
 */
public class VersionInfo {

    private String ErrorMsg;
    private int ResultCode;
    private ViersionDetail ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public ViersionDetail getResultValue() {
        return ResultValue;
    }

    public static class ViersionDetail {
        private int VersionCode;
        private String VersionName;
        private String DownLoadPath;

        public int getVersionCode() {
            return VersionCode;
        }

        public String getVersionName() {
            return VersionName;
        }

        public String getDownLoadPath() {
            return DownLoadPath;
        }
    }
}
